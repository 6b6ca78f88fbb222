/*
 * Wraps the layout_header layout, exposing its RelativeLayout root and four children: back and
 * options icons, an inner rel1 layout and a title text. Both inflate overloads inflate the layout
 * unattached and optionally add it to the parent before calling bind. bind resolves the children
 * in a fixed order and stops at the first missing one, throwing with that view's resource name.
 */
package com.calmeren.annapurna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeren.annapurna.R;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView options;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final TextView title;

  private LayoutHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView options, @NonNull RelativeLayout rel1, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.options = options;
    this.rel1 = rel1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the header comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the header itself; the manual addView below does the
    // attaching. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run back, options, rel_1, title; only the first absent view is reported even if
      // several are missing.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.rel_1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise ClassCastException
      // is thrown.
      return new LayoutHeaderBinding((RelativeLayout) rootView, back, options, rel1, title);
    }
    // id holds the ID of the view whose lookup returned null, e.g. R.id.rel_1 when back and
    // options were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
