/*
 * Binds the dialog_item_info layout: a close image, an item image, a card with id tv_confirm_send,
 * and two text views. inflate builds the layout and passes its root to bind. bind resolves the
 * five ids in a fixed order and throws on the first absent one, so every field of a returned
 * binding is set.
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

public final class DialogItemInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final ImageView imgItemInfo;

  /**
   * Although its id begins with tv, this view is a CardView, not a TextView.
   */
  @NonNull
  public final CardView tvConfirmSend;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvItemInfoName;

  private DialogItemInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDialogClose,
      @NonNull ImageView imgItemInfo, @NonNull CardView tvConfirmSend,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvItemInfoName) {
    this.rootView = rootView;
    this.imgDialogClose = imgDialogClose;
    this.imgItemInfo = imgItemInfo;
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
  public static DialogItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value passed to bind; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_item_info, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemInfoBinding bind(@NonNull View rootView) {
    // id tracks the id of the current lookup, so it names the missing view after a break.
    int id;
    missingId: {
      id = R.id.img_dialog_close;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.img_item_info;
      ImageView imgItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgItemInfo == null) {
        break missingId;
      }

      id = R.id.tv_confirm_send;
      // The lookup is typed as CardView, so the view at this id must be a CardView.
      CardView tvConfirmSend = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSend == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_info_name;
      TextView tvItemInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfoName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
      return new DialogItemInfoBinding((FrameLayout) rootView, imgDialogClose, imgItemInfo,
          tvConfirmSend, tvDialogTitle, tvItemInfoName);
    }
    // Example: if only tv_item_info_name is missing, the four earlier lookups succeed, id ends at
    // R.id.tv_item_info_name, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
