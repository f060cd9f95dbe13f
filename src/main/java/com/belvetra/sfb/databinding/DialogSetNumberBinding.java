/*
 * Wraps the dialog_set_number layout: inflate builds the view tree and hands it to bind. bind
 * checks for five required children under a RelativeLayout root: a close icon, two RecyclerViews,
 * a LinearLayout and a title. The object is built only when all of them resolve, so every public
 * field is non-null once construction succeeds.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogSetNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvBtn;

  @NonNull
  public final RecyclerView rvNum;

  /**
   * Bound from R.id.sc rather than an ID matching the field name. Search for sc when editing the
   * XML.
   */
  @NonNull
  public final LinearLayout scLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogSetNumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvBtn, @NonNull RecyclerView rvNum, @NonNull LinearLayout scLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvBtn = rvBtn;
    this.rvNum = rvNum;
    this.scLayout = scLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is forced to false so that the explicit
    // addView below is the only attach path. A null parent with attachToParent true fails on that
    // call.
    View root = inflater.inflate(R.layout.dialog_set_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNumberBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, a break lands here with the ID of the first
    // missing view. Later views are not searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_btn;
      RecyclerView rvBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvBtn == null) {
        break missingId;
      }

      id = R.id.rv_num;
      RecyclerView rvNum = ViewBindings.findChildViewById(rootView, id);
      if (rvNum == null) {
        break missingId;
      }

      // The ID is sc while the field is scLayout, so renaming either side alone breaks the lookup.
      id = R.id.sc;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root in the layout XML, or the cast throws ClassCastException.
      return new DialogSetNumberBinding((RelativeLayout) rootView, ivClose, rvBtn, rvNum, scLayout,
          tvTitle);
    }
    // Example: a missing rv_num leaves id at R.id.rv_num, and the message reports it as
    // package:id/rv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
