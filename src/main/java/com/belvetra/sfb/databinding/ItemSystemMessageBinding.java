/*
 * Wraps the item_system_message layout, which is a RelativeLayout root with an image, a
 * LinearLayout, a nested RelativeLayout and four TextViews, each exposed as a public final field.
 * The inflate overloads create the view tree and pass it to bind, which can also take a tree
 * inflated elsewhere. bind looks up the children in a fixed order and builds the instance only
 * when all seven are present. A caller holding a binding therefore never sees a null child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemSystemMessageBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMsgCover;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLeepName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes references it has already checked for null.
   */
  private ItemSystemMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMsgCover,
      @NonNull LinearLayout llLink, @NonNull RelativeLayout rlDetail, @NonNull TextView tvDetail,
      @NonNull TextView tvLeepName, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMsgCover = ivMsgCover;
    this.llLink = llLink;
    this.rlDetail = rlDetail;
    this.tvDetail = tvDetail;
    this.tvLeepName = tvLeepName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root's layout params are not
    // built from any container and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually keeps one path into bind for both
    // cases. The parent still supplies layout params to the new root.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {

    // A missing view breaks out of the block with its id kept for the error message.
    int id;

    // Checks run in the listed order and stop at the first missing view. For example, if tv_detail
    // is absent, id holds R.id.tv_detail and tv_leep_name, tv_time and tv_title are never looked
    // up. The message then ends with the resource name in package:id/tv_detail form.
    missingId: {
      id = R.id.iv_msg_cover;
      ImageView ivMsgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgCover == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_leep_name;
      TextView tvLeepName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeepName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSystemMessageBinding((RelativeLayout) rootView, ivMsgCover, llLink, rlDetail,
          tvDetail, tvLeepName, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
