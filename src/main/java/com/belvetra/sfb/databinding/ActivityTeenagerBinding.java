/*
 * Wraps the activity_teenager layout, exposing a Button and a title TextView found under btn_open
 * and tv_title. inflate builds the tree, and bind checks both children before constructing the
 * binding, so neither field is ever null.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ActivityTeenagerBinding implements ViewBinding {
  @NonNull
  public final Button btnOpen;

  @NonNull
  public final TextView titleText;

  @NonNull
  private final LinearLayout rootView;

  private ActivityTeenagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; addView attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teenager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If btn_open is missing, the block is left at once with id set to R.id.btn_open and tv_title
    // is never looked up; if only tv_title is missing, id holds R.id.tv_title.
    missingId: {
      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityTeenagerBinding((LinearLayout) rootView, btnOpen, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the missing view by resource name, so a maintainer can tell which
    // id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
