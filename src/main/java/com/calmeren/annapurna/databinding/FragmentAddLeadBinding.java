/*
 * Declares the typed view fields of the add-lead form layout and the static entry points that
 * inflate or bind it. The constructor only hands the root, the binding component and the
 * observed-field count to ViewDataBinding, then stores the views it receives. Inflation and
 * binding go through ViewDataBinding with R.layout.fragment_add_lead, which returns the concrete
 * implementation; this abstract class cannot be constructed directly, and its protected
 * constructor is reached only through a subclass.
 */
package com.calmeren.annapurna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.calmeren.annapurna.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddLeadBinding extends ViewDataBinding {
  /**
   * Image view paired with the label below it; both are plain views exposed for the screen's code
   * to drive.
   */
  @NonNull
  public final ImageView addImageHolder;

  @NonNull
  public final TextView addImgLabel;

  /**
   * Each form field comes as a group of an edit text, an icon and its TextInputLayout; city,
   * services and vertical also carry a ProgressBar of their own.
   */
  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final ImageView cityImag;

  @NonNull
  public final ProgressBar cityProgressbar;

  @NonNull
  public final TextInputLayout cityTextInputLayout;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final ImageView commentImag;

  @NonNull
  public final TextInputLayout commentTextInputLayout;

  @NonNull
  public final TextInputEditText company;

  @NonNull
  public final ImageView companyImag;

  @NonNull
  public final TextInputLayout companyTextInputLayout;

  @NonNull
  public final TextInputEditText designation;

  @NonNull
  public final ImageView designationImag;

  @NonNull
  public final TextInputLayout designationTextInputLayout;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final ImageView emailImag;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  /**
   * Each yes/no choice is two separate CheckBox views; nothing in this class links their checked
   * states.
   */
  @NonNull
  public final CheckBox existingNo;

  @NonNull
  public final CheckBox existingYes;

  @NonNull
  public final CheckBox founderNo;

  @NonNull
  public final CheckBox founderYes;

  @NonNull
  public final ImageView mobileImag;

  @NonNull
  public final TextInputEditText mobileNo;

  @NonNull
  public final TextInputLayout mobileNoTextInputLayout;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final ImageView nameImag;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final TextInputEditText servicesInterestedIn;

  @NonNull
  public final ImageView servicesInterestedInImag;

  @NonNull
  public final ProgressBar servicesInterestedInProgressbar;

  @NonNull
  public final TextInputLayout servicesInterestedInTextInputLayout;

  /**
   * Exposed so the screen can attach its own adapter and layout manager; this class configures
   * none.
   */
  @NonNull
  public final RecyclerView servicesRV;

  /**
   * The submit button is a CircularProgressButton from the loading-button library, not a standard
   * Android button.
   */
  @NonNull
  public final CircularProgressButton submit;

  /**
   * Card container exposed like the other views, with no binding logic attached here.
   */
  @NonNull
  public final MaterialCardView textbox;

  @NonNull
  public final TextInputEditText vertical;

  @NonNull
  public final ImageView verticalImag;

  @NonNull
  public final ProgressBar verticalProgressbar;

  @NonNull
  public final TextInputLayout verticalTextInputLayout;

  @NonNull
  public final CheckBox whatsappNo;

  @NonNull
  public final CheckBox whatsappYes;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the concrete subclass
   * tracks; every view argument is stored unchanged.
   */
  protected FragmentAddLeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImageHolder, TextView addImgLabel, TextInputEditText city, ImageView cityImag,
      ProgressBar cityProgressbar, TextInputLayout cityTextInputLayout, TextInputEditText comment,
      ImageView commentImag, TextInputLayout commentTextInputLayout, TextInputEditText company,
      ImageView companyImag, TextInputLayout companyTextInputLayout,
      TextInputEditText designation, ImageView designationImag,
      TextInputLayout designationTextInputLayout, TextInputEditText email, ImageView emailImag,
      TextInputLayout emailTextInputLayout, CheckBox existingNo, CheckBox existingYes,
      CheckBox founderNo, CheckBox founderYes, ImageView mobileImag,
      TextInputEditText mobileNo, TextInputLayout mobileNoTextInputLayout, TextInputEditText name,
      ImageView nameImag, TextInputLayout nameTextInputLayout,
      TextInputEditText servicesInterestedIn, ImageView servicesInterestedInImag,
      ProgressBar servicesInterestedInProgressbar,
      TextInputLayout servicesInterestedInTextInputLayout, RecyclerView servicesRV,
      CircularProgressButton submit, MaterialCardView textbox, TextInputEditText vertical,
      ImageView verticalImag, ProgressBar verticalProgressbar,
      TextInputLayout verticalTextInputLayout, CheckBox whatsappNo, CheckBox whatsappYes) {
    // Java requires the super call first, so the base binding is set up before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageHolder = addImageHolder;
    this.addImgLabel = addImgLabel;
    this.city = city;
    this.cityImag = cityImag;
    this.cityProgressbar = cityProgressbar;
    this.cityTextInputLayout = cityTextInputLayout;
    this.comment = comment;
    this.commentImag = commentImag;
    this.commentTextInputLayout = commentTextInputLayout;
    this.company = company;
    this.companyImag = companyImag;
    this.companyTextInputLayout = companyTextInputLayout;
    this.designation = designation;
    this.designationImag = designationImag;
    this.designationTextInputLayout = designationTextInputLayout;
    this.email = email;
    this.emailImag = emailImag;
    this.emailTextInputLayout = emailTextInputLayout;
    this.existingNo = existingNo;
    this.existingYes = existingYes;
    this.founderNo = founderNo;
    this.founderYes = founderYes;
    this.mobileImag = mobileImag;
    this.mobileNo = mobileNo;
    this.mobileNoTextInputLayout = mobileNoTextInputLayout;
    this.name = name;
    this.nameImag = nameImag;
    this.nameTextInputLayout = nameTextInputLayout;
    this.servicesInterestedIn = servicesInterestedIn;
    this.servicesInterestedInImag = servicesInterestedInImag;
    this.servicesInterestedInProgressbar = servicesInterestedInProgressbar;
    this.servicesInterestedInTextInputLayout = servicesInterestedInTextInputLayout;
    this.servicesRV = servicesRV;
    this.submit = submit;
    this.textbox = textbox;
    this.vertical = vertical;
    this.verticalImag = verticalImag;
    this.verticalProgressbar = verticalProgressbar;
    this.verticalTextInputLayout = verticalTextInputLayout;
    this.whatsappNo = whatsappNo;
    this.whatsappYes = whatsappYes;
  }

  @NonNull
  public static FragmentAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, since the inflated view is otherwise added
    // to root.
    return ViewDataBinding.<FragmentAddLeadBinding>inflateInternal(inflater, R.layout.fragment_add_lead, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view gets no layout params from a container and
    // must be added by the caller.
    return ViewDataBinding.<FragmentAddLeadBinding>inflateInternal(inflater, R.layout.fragment_add_lead, null, false, component);
  }

  @NonNull
  public static FragmentAddLeadBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_add_lead; the layout ID is passed so
    // the matching implementation is chosen.
    return (FragmentAddLeadBinding)bind(component, view, R.layout.fragment_add_lead);
  }
}
