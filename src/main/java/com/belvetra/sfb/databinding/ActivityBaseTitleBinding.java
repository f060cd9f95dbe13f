/*
 * Binds the activity_base_title layout: a LinearLayout root holding a FrameLayout container and an
 * included title section. bind finds the container, reuses the root as layout, then finds the
 * title view and hands it to LayoutTitleBinding.bind, so this binding holds a nested binding
 * rather than a raw View. Lookups run in a fixed order, and the first missing id is reported by
 * resource name in the thrown exception.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout layout;

  /**
   * This is the nested binding over the included title view; reach the title's children through
   * this object, not through the root.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private ActivityBaseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout layout,
      @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.layout = layout;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      LinearLayout layout = (LinearLayout) rootView;

      // The title is looked up as a plain View because the nested binding, not this class, knows
      // its inner structure.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This line is reached only after layout_title was found, so the nested bind never receives
      // null.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      return new ActivityBaseTitleBinding((LinearLayout) rootView, flContainer, layout,
          binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
