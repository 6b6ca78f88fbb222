/*
 * Typed access to the activity_auth layout. All of the inflate and bind overloads end in
 * ViewDataBinding, which resolves the binding class through the DataBindingUtil mapper and hands
 * back its single nav_fragment view.
 */
package com.calmeren.annapurna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.FragmentContainerView;

import com.calmeren.annapurna.R;

/**
 * Abstract data binding for activity_auth (no variables): every view with an id is a final field.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navFragment;

  /**
   * Only subclasses call this, passing the view already found for nav_fragment; the field is
   * final, so it cannot be swapped later.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navFragment = navFragment;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree unattached, so the root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_auth tree, because the lookup goes by
   * R.layout.activity_auth.
   */
  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
