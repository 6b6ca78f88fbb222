/*
 * Typed holder for the views of the fragment_home layout. Each view with an id is a non-null final
 * field, filled once by the constructor from the concrete subclass. The static inflate overloads
 * inflate R.layout.fragment_home through ViewDataBinding.inflateInternal, and bind wraps a view
 * that already holds that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take one.
 */
package com.calmeren.annapurna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.calmeren.annapurna.R;

/**
 * Abstract data binding for fragment_home (no variables): every view with an id is a final field.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addLead;

  @NonNull
  public final LinearLayout filterVertical;

  @NonNull
  public final LinearLayout forceSyncButton;

  @NonNull
  public final RecyclerView leadsRV;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView selectVertical;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView totalLead;

  @NonNull
  public final TextView totalSynced;

  /**
   * Subclasses pass the views in exactly this parameter order. _localFieldCount is the number of
   * observable fields the subclass tracks, and FragmentHomeBindingImpl passes 0.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addLead,
      LinearLayout filterVertical,
      LinearLayout forceSyncButton,
      RecyclerView leadsRV,
      ProgressBar loading,
      TextView nodata,
      ProgressBar progressbar,
      TextView selectVertical,
      TextView status,
      TextView totalLead,
      TextView totalSynced) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLead = addLead;
    this.filterVertical = filterVertical;
    this.forceSyncButton = forceSyncButton;
    this.leadsRV = leadsRV;
    this.loading = loading;
    this.nodata = nodata;
    this.progressbar = progressbar;
    this.selectVertical = selectVertical;
    this.status = status;
    this.totalLead = totalLead;
    this.totalSynced = totalSynced;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned binding's root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the cast target
    // FragmentHomeBinding fixes the return type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root gets no layout parameters from a container
    // until it is added to one.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for R.layout.fragment_home being a FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
