/*
 * Wraps the dialog_option_tips layout, exposing a close ImageView, two CardViews, a title TextView
 * and a CheckBox under a FrameLayout root. Both inflate overloads end in bind. bind builds the
 * binding only after finding every id beneath the root in a fixed order, and otherwise throws with
 * the first missing id's name.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

/**
 * 选择确认弹窗
 */
public final class DialogOptionTipsBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout to fill this field, so the root of the layout must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDialogClose;

  /**
   * This is a CardView with no text of its own; any label it shows sits in children that this
   * binding does not expose.
   */
  @NonNull
  public final CardView tvCancel;

  @NonNull
  public final CardView tvConfirmSend;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Despite the tv prefix, this is a CheckBox, so callers read and set its checked state as well
   * as its text.
   */
  @NonNull
  public final CheckBox tvItemInfoName;

  private DialogOptionTipsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDialogClose,
      @NonNull CardView tvCancel, @NonNull CardView tvConfirmSend,
      @NonNull TextView tvDialogTitle, @NonNull CheckBox tvItemInfoName) {
    this.rootView = rootView;
    this.imgDialogClose = imgDialogClose;
    this.tvCancel = tvCancel;
    this.tvConfirmSend = tvConfirmSend;
    this.tvDialogTitle = tvDialogTitle;
    this.tvItemInfoName = tvItemInfoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and added to parent only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static DialogOptionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_option_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labelled block past the return, with id still holding the
    // id that was searched for.
    missingId: {
      id = R.id.img_dialog_close;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, R.id.img_dialog_close);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CardView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_send;
      CardView tvConfirmSend = ViewBindings.findChildViewById(rootView, R.id.tv_confirm_send);
      if (tvConfirmSend == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, R.id.tv_dialog_title);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // If every other view exists but tv_item_info_name does not, id was last set to
      // R.id.tv_item_info_name, and that resource name is thrown.
      id = R.id.tv_item_info_name;
      CheckBox tvItemInfoName = ViewBindings.findChildViewById(rootView, R.id.tv_item_info_name);
      if (tvItemInfoName == null) {
        break missingId;
      }

      // tvCancel and tvConfirmSend are both CardViews, so swapping them would compile yet reverse
      // the two buttons; the order must match the constructor.
      return new DialogOptionTipsBinding((FrameLayout) rootView, imgDialogClose, tvCancel,
          tvConfirmSend, tvDialogTitle, tvItemInfoName);
    }
    // The message uses the resource name rather than the raw id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
