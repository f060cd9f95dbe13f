/*
 * Wraps the dialog_lib_pag layout, giving typed access to six named descendants of a FrameLayout
 * root. Both inflate overloads end in bind. bind checks each id in a fixed order and builds the
 * binding only after every view is found. Otherwise it throws, naming the first missing id.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogLibPagBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout to fill this field, so the root of the layout must be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final ImageView imgItemInfo;

  /**
   * This is a CardView, not a TextView, so it has no text of its own; any text sits in its
   * children, which this binding does not expose.
   */
  @NonNull
  public final CardView tvConfirmSend;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvItemInfoName;

  /**
   * The constructor is private, so instances come only from bind with every view already resolved.
   */
  private DialogLibPagBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDialogClose,
      @NonNull ImageView imgItemInfo, @NonNull CardView tvConfirmSend, @NonNull TextView tvDes,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvItemInfoName) {
    this.rootView = rootView;
    this.imgDialogClose = imgDialogClose;
    this.imgItemInfo = imgItemInfo;
    this.tvConfirmSend = tvConfirmSend;
    this.tvDes = tvDes;
    this.tvDialogTitle = tvDialogTitle;
    this.tvItemInfoName = tvItemInfoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLibPagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached, with parent used only for its layout params. It is added
   * to parent here when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static DialogLibPagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lib_pag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLibPagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labelled block past the return, with id still naming the
    // view that was searched for.
    missingId: {
      id = R.id.img_dialog_close;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, R.id.img_dialog_close);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.img_item_info;
      ImageView imgItemInfo = ViewBindings.findChildViewById(rootView, R.id.img_item_info);
      if (imgItemInfo == null) {
        break missingId;
      }

      id = R.id.tv_confirm_send;
      CardView tvConfirmSend = ViewBindings.findChildViewById(rootView, R.id.tv_confirm_send);
      if (tvConfirmSend == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, R.id.tv_dialog_title);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // If every earlier view exists but tv_item_info_name does not, id was last set to
      // R.id.tv_item_info_name, and that name appears in the exception.
      id = R.id.tv_item_info_name;
      TextView tvItemInfoName = ViewBindings.findChildViewById(rootView, R.id.tv_item_info_name);
      if (tvItemInfoName == null) {
        break missingId;
      }

      // The two ImageViews and the three TextViews share types, so a swapped argument would
      // compile; the order must match the constructor.
      return new DialogLibPagBinding((FrameLayout) rootView, imgDialogClose, imgItemInfo,
          tvConfirmSend, tvDes, tvDialogTitle, tvItemInfoName);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
