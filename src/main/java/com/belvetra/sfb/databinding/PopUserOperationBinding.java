/*
 * Wraps the pop_user_operation layout so callers reach its SharpLinearLayout root and six child
 * views through typed fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which resolves every child before any object is built, so an instance exists only when all six
 * views were found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.wedgit.SharpLinearLayout;
import com.belvetra.sfb.R;

public final class PopUserOperationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to SharpLinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final SharpLinearLayout rootView;

  @NonNull
  public final ImageView imgBlack;

  @NonNull
  public final LinearLayout liBlack;

  @NonNull
  public final LinearLayout liCancelFollow;

  @NonNull
  public final LinearLayout liClean;

  @NonNull
  public final LinearLayout liReport;

  @NonNull
  public final TextView tvBlack;

  /**
   * Private, so bind is the only way to create an instance; each field is assigned once here and
   * never changes.
   */
  private PopUserOperationBinding(@NonNull SharpLinearLayout rootView, @NonNull ImageView imgBlack,
      @NonNull LinearLayout liBlack, @NonNull LinearLayout liCancelFollow,
      @NonNull LinearLayout liClean, @NonNull LinearLayout liReport, @NonNull TextView tvBlack) {
    this.rootView = rootView;
    this.imgBlack = imgBlack;
    this.liBlack = liBlack;
    this.liCancelFollow = liCancelFollow;
    this.liClean = liClean;
    this.liReport = liReport;
    this.tvBlack = tvBlack;
  }

  @Override
  @NonNull
  public SharpLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUserOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUserOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs, while a given parent still supplies layout params. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_user_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUserOperationBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides the reported id: if img_black is found but
      // both li_black and tv_black are absent, the error names li_black.
      id = R.id.img_black;
      ImageView imgBlack = ViewBindings.findChildViewById(rootView, id);
      if (imgBlack == null) {
        break missingId;
      }

      id = R.id.li_black;
      LinearLayout liBlack = ViewBindings.findChildViewById(rootView, id);
      if (liBlack == null) {
        break missingId;
      }

      id = R.id.li_cancel_follow;
      LinearLayout liCancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (liCancelFollow == null) {
        break missingId;
      }

      id = R.id.li_clean;
      LinearLayout liClean = ViewBindings.findChildViewById(rootView, id);
      if (liClean == null) {
        break missingId;
      }

      id = R.id.li_report;
      LinearLayout liReport = ViewBindings.findChildViewById(rootView, id);
      if (liReport == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      // The cast runs only after all six children are found; a root of any other class throws
      // ClassCastException here.
      return new PopUserOperationBinding((SharpLinearLayout) rootView, imgBlack, liBlack,
          liCancelFollow, liClean, liReport, tvBlack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
