/*
 * Wraps the item_services layout so callers get typed references to its card root, a clear icon
 * and a selected-title text. The inflate overloads inflate the layout unattached, add it to the
 * parent themselves if asked, then pass the root to bind. bind looks up both children and throws,
 * naming the missing ID's resource, if either is absent.
 */
package com.calmeren.annapurna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeren.annapurna.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemServicesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView selectedTitle;

  private ItemServicesBinding(@NonNull MaterialCardView rootView, @NonNull ImageView clear,
      @NonNull TextView selectedTitle) {
    this.rootView = rootView;
    this.clear = clear;
    this.selectedTitle = selectedTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent; attaching is done
    // below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.selectedTitle;
      TextView selectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new ItemServicesBinding((MaterialCardView) rootView, clear, selectedTitle);
    }
    // Reached only by break, so id still holds the lookup that failed, e.g. R.id.selectedTitle
    // when clear was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
