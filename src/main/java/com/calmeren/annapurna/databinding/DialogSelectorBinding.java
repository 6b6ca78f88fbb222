/*
 * Holds direct references to the root and four child views of the dialog_selector layout, found
 * once by ID. Both inflate methods create the layout and hand it to bind, which looks up each
 * required child in turn and throws with the name of the first ID it cannot find.
 */
package com.calmeren.annapurna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeren.annapurna.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding class for the layout file dialog_selector.xml.
 *
 * <p>To get an instance of this class, call {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class DialogSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final TextInputEditText searchBar;

  @NonNull
  public final RecyclerView selectorRV;

  @NonNull
  public final TextView title;

  private DialogSelectorBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton done,
      @NonNull TextInputEditText searchBar, @NonNull RecyclerView selectorRV,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.done = done;
    this.searchBar = searchBar;
    this.selectorRV = selectorRV;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand; parent must be non-null whenever
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.dialog_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the code after the labeled block can name the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of the labeled block; reaching its return means all four views
    // exist.
    missingId: {
      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextInputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.selectorRV;
      RecyclerView selectorRV = ViewBindings.findChildViewById(rootView, id);
      if (selectorRV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogSelectorBinding((RelativeLayout) rootView, done, searchBar, selectorRV,
          title);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so a missing
    // search bar is reported by the name of R.id.search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
