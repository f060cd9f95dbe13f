/*
 * View binding for the custom_refresh_header layout: a FrameLayout root with an indicator
 * ImageView, an SVGAImageView animation, a LinearLayout container and a TextView. It matches the
 * footer binding apart from the added indicator. bind checks the four IDs in order, and the first
 * missing one ends the lookups with a NullPointerException naming that ID.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.belvetra.sfb.R;

public final class CustomRefreshHeaderBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView indicator;

  @NonNull public final SVGAImageView loadAnimation;

  @NonNull public final LinearLayout layoutLoad;

  @NonNull public final TextView loadText;

  private CustomRefreshHeaderBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView indicator,
      @NonNull SVGAImageView loadAnimation,
      @NonNull LinearLayout layoutLoad,
      @NonNull TextView loadText) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.loadAnimation = loadAnimation;
    this.layoutLoad = layoutLoad;
    this.loadText = loadText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.custom_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is checked first, so a layout lacking both it and lav_load reports
      // iv_indicator.
      id = R.id.iv_indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lav_load;
      SVGAImageView loadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimation == null) {
        break missingId;
      }

      id = R.id.layout_load;
      LinearLayout layoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoad == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here rather than a missing-ID error.
      return new CustomRefreshHeaderBinding((FrameLayout) rootView, indicator, loadAnimation,
          layoutLoad, loadText);
    }
    // id still holds the ID of the failed lookup, so the message names exactly one missing view
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
