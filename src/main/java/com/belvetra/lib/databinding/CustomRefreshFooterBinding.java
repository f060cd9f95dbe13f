/*
 * View binding for the custom_refresh_footer layout: a FrameLayout root holding an SVGAImageView
 * animation, a LinearLayout container and a TextView. inflate creates the layout unattached and
 * optionally adds it to the parent; bind resolves the three children by ID in order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.belvetra.sfb.R;

public final class CustomRefreshFooterBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final SVGAImageView loadAnimation;

  @NonNull public final LinearLayout layoutLoad;

  @NonNull public final TextView loadText;

  private CustomRefreshFooterBinding(
      @NonNull FrameLayout rootView,
      @NonNull SVGAImageView loadAnimation,
      @NonNull LinearLayout layoutLoad,
      @NonNull TextView loadText) {
    this.rootView = rootView;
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
  public static CustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so a true value with a null parent
    // throws.
    View root = inflater.inflate(R.layout.custom_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRefreshFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The loadAnimation field is bound from the ID lav_load, the same ID the header binding uses
      // for its animation view.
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

      // All three children were found; the root is cast to FrameLayout, so a different root type
      // throws ClassCastException.
      return new CustomRefreshFooterBinding((FrameLayout) rootView, loadAnimation, layoutLoad,
          loadText);
    }
    // Only reached through a break, when id holds the failed lookup's ID for getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
