/*
 * Typed access to the activity_main views plus the main view model slot. Subclasses supply the
 * five views once in the constructor. The static inflate and bind overloads go through
 * ViewDataBinding with R.layout.activity_main, so the matching implementation is built.
 */
package com.calmeren.annapurna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.calmeren.annapurna.R;
import com.calmeren.annapurna.framework.ui.main.MainViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract data binding for activity_main; ActivityMainBindingImpl binds the mainViewModel
 * variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStartUpdate;

  @NonNull
  public final RelativeLayout frameLayoutUpdateNotificationArea;

  /**
   * Not a view but the binding of the header layout, so the header's own views are reached through
   * its fields.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final FragmentContainerView navFragment;

  @NonNull
  public final MaterialTextView txtViewUpdateMessage;

  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStartUpdate, RelativeLayout frameLayoutUpdateNotificationArea,
      LayoutHeaderBinding header, FragmentContainerView navFragment,
      MaterialTextView txtViewUpdateMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartUpdate = btnStartUpdate;
    this.frameLayoutUpdateNotificationArea = frameLayoutUpdateNotificationArea;
    this.header = header;
    this.navFragment = navFragment;
    this.txtViewUpdateMessage = txtViewUpdateMessage;
  }

  /**
   * Implemented by the subclass, which decides how the model reaches the views.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  /**
   * Returns whatever mMainViewModel holds, which is null before any model is set.
   */
  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Inflates under root with the default component; attachToRoot picks whether the new tree is
   * added to root or only takes its layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an activity_main tree.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
