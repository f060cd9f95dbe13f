/*
 * Gives typed access to the views of the dialog_game_over_arena layout. inflate creates the tree
 * and always routes it through bind, which checks the ten required children in a fixed order. bind
 * builds the binding only when all ten are present; otherwise it throws a NullPointerException
 * naming the first absent id. Because the constructor is private and every field is final, a
 * binding can only come from bind and never holds null. getRoot hands back the same RelativeLayout
 * that was passed to bind.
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

public final class DialogGameOverArenaBinding implements ViewBinding {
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
   * Found by findChildViewById, which searches the root's children rather than the root itself, so
   * this is a different view from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout sc;

  @NonNull
  public final TextView tvBtnSure;

  @NonNull
  public final TextView tvTitle;

  private DialogGameOverArenaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnSure, @NonNull ImageView imgInfo, @NonNull ImageView ivClose,
      @NonNull LinearLayout liContent, @NonNull PAGView pagHand, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout sc, @NonNull TextView tvBtnSure,
      @NonNull TextView tvTitle) {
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
  public static DialogGameOverArenaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameOverArenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. With a parent, the inflater still gives the new root layout
    // params derived from that parent but returns the layout's own root, and attaching is then
    // done by hand. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_game_over_arena, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameOverArenaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor straight to the throw,
    // while id keeps the id that failed.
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

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new DialogGameOverArenaBinding((RelativeLayout) rootView, btnSure, imgInfo, ivClose,
          liContent, pagHand, rlTop, rootLayout, sc, tvBtnSure, tvTitle);
    }
    // Example: if btn_sure and img_info are found but iv_close is not, id is still R.id.iv_close.
    // The message then ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
