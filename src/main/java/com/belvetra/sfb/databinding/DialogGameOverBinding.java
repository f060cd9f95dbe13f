/*
 * Binds the views of the dialog_game_over layout to typed fields. Either inflate overload creates
 * the tree and delegates to bind, which looks up ten required children one after another and stops
 * at the first one missing. On success, the private constructor stores the root and every child in
 * final fields. On failure, a NullPointerException reports the missing id's resource name, so
 * callers never receive a partly filled binding.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

import org.libpag.PAGView;

public final class DialogGameOverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnSure;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout liContent;

  @NonNull
  public final PAGView pagHand;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Like every child here, this is located below the root by findChildViewById, so it is not the
   * root view itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout sc;

  @NonNull
  public final TextView tvBtnSure;

  @NonNull
  public final TextView tvTitle;

  private DialogGameOverBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnSure,
      @NonNull ImageView imgInfo, @NonNull ImageView ivClose, @NonNull LinearLayout liContent,
      @NonNull PAGView pagHand, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout sc, @NonNull TextView tvBtnSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.imgInfo = imgInfo;
    this.ivClose = ivClose;
    this.liContent = liContent;
    this.pagHand = pagHand;
    this.rlTop = rlTop;
    this.rootLayout = rootLayout;
    this.sc = sc;
    this.tvBtnSure = tvBtnSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root, not the parent, while
    // still applying the parent's layout params. attachToParent then adds the root manually, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameOverBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so that a break leaves the id of the view that failed.
    missingId: {
      id = R.id.btn_sure;
      FrameLayout btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.li_content;
      LinearLayout liContent = ViewBindings.findChildViewById(rootView, id);
      if (liContent == null) {
        break missingId;
      }

      id = R.id.pag_hand;
      PAGView pagHand = ViewBindings.findChildViewById(rootView, id);
      if (pagHand == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sc;
      LinearLayout sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.tv_btn_sure;
      TextView tvBtnSure = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise a ClassCastException is raised
      // after all lookups succeed.
      return new DialogGameOverBinding((RelativeLayout) rootView, btnSure, imgInfo, ivClose,
          liContent, pagHand, rlTop, rootLayout, sc, tvBtnSure, tvTitle);
    }
    // Example: for a root that is not a ViewGroup, findChildViewById returns null on the first
    // lookup, so id is R.id.btn_sure and the message names btn_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
