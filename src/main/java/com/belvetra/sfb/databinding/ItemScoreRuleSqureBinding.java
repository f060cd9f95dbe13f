/*
 * Holds typed references to the two child views of the item_score_rule_squre layout, whose root
 * must be a LinearLayout. Both inflate overloads inflate that layout and pass it to bind. bind
 * finds the image first and then the point view, throwing a NullPointerException that names the
 * first id not found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemScoreRuleSqureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lightImage;

  /**
   * Typed as a plain View, so any widget class with id view_point is accepted. Only its presence
   * is checked.
   */
  @NonNull
  public final View pointView;

  private ItemScoreRuleSqureBinding(@NonNull LinearLayout rootView, @NonNull ImageView lightImage,
      @NonNull View pointView) {
    this.rootView = rootView;
    this.lightImage = lightImage;
    this.pointView = pointView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreRuleSqureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreRuleSqureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching is requested, the view joins the parent before bind, so a missing child
    // throws while it is already attached.
    View root = inflater.inflate(R.layout.item_score_rule_squre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreRuleSqureBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id on the first missing view, since each id is stored before its search:
    // ic_light first, then view_point.
    missingId: {
      id = R.id.ic_light;
      // The generic return is cast on assignment, so a view with id ic_light that is not an
      // ImageView throws a ClassCastException here.
      ImageView lightImage = ViewBindings.findChildViewById(rootView, id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.view_point;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so it only fails once both children have been found.
      return new ItemScoreRuleSqureBinding((LinearLayout) rootView, lightImage, pointView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
