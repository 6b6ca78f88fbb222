/*
 * Typed access to the fragment_auth layout. Subclasses pass in its seven views once, as final
 * fields. The inflate and bind overloads hand the layout id to ViewDataBinding, which returns the
 * matching implementation.
 */
package com.calmeren.annapurna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.calmeren.annapurna.R;

/**
 * Abstract data binding for fragment_auth (no variables): every view with an id is a final field.
 */
public abstract class FragmentAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mobileImag;

  /**
   * Read the typed text here; setting an error or hint is done on a TextInputLayout field instead.
   */
  @NonNull
  public final TextInputEditText mobileNo;

  @NonNull
  public final TextInputLayout mobileNoTextInputLayout;

  @NonNull
  public final ImageView passImag;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  /**
   * A CircularProgressButton, not a plain Button.
   */
  @NonNull
  public final CircularProgressButton submit;

  /**
   * The seven views arrive in the order the fields are declared; FragmentAuthBindingImpl passes
   * them from slots 1 to 7.
   */
  protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mobileImag,
      TextInputEditText mobileNo,
      TextInputLayout mobileNoTextInputLayout,
      ImageView passImag,
      TextInputEditText password,
      TextInputLayout passwordTextInputLayout,
      CircularProgressButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mobileImag = mobileImag;
    this.mobileNo = mobileNo;
    this.mobileNoTextInputLayout = mobileNoTextInputLayout;
    this.passImag = passImag;
    this.password = password;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.submit = submit;
  }

  /**
   * attachToRoot false keeps the tree out of root but still uses root for layout params.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take any component object; the non-deprecated ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the tree is returned unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
  }

  public static FragmentAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup goes by R.layout.fragment_auth, so view should be that layout's root.
   */
  @Deprecated
  public static FragmentAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
  }
}
