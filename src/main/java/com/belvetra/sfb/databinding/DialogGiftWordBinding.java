/*
 * Binds the views of the dialog_gift_word layout, one EditText with its ImageViews and TextViews,
 * to typed final fields. Either inflate overload creates the tree and calls bind on its root. bind
 * looks up ten required children in order and builds the binding through the private constructor
 * only after all are found. The first missing child ends the search with a NullPointerException
 * naming its resource id, so a returned binding never has a null field. getRoot returns the same
 * FrameLayout that was given to bind.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogGiftWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editGiftSend;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final ImageView imgWordGiftIcon;

  @NonNull
  public final ImageView imgWordUserName;

  @NonNull
  public final TextView tvConfirmSend;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvWordGiftName;

  @NonNull
  public final TextView tvWordInputCount;

  @NonNull
  public final TextView tvWordInputMaxCount;

  @NonNull
  public final TextView tvWordSendName;

  /**
   * Private, so a binding can only be created by bind, after all ten lookups have succeeded.
   */
  private DialogGiftWordBinding(@NonNull FrameLayout rootView, @NonNull EditText editGiftSend,
      @NonNull ImageView imgDialogClose, @NonNull ImageView imgWordGiftIcon,
      @NonNull ImageView imgWordUserName, @NonNull TextView tvConfirmSend,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvWordGiftName,
      @NonNull TextView tvWordInputCount, @NonNull TextView tvWordInputMaxCount,
      @NonNull TextView tvWordSendName) {
    this.rootView = rootView;
    this.editGiftSend = editGiftSend;
    this.imgDialogClose = imgDialogClose;
    this.imgWordGiftIcon = imgWordGiftIcon;
    this.imgWordUserName = imgWordUserName;
    this.tvConfirmSend = tvConfirmSend;
    this.tvDialogTitle = tvDialogTitle;
    this.tvWordGiftName = tvWordGiftName;
    this.tvWordInputCount = tvWordInputCount;
    this.tvWordInputMaxCount = tvWordInputMaxCount;
    this.tvWordSendName = tvWordSendName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root, with layout params
    // taken from the parent if there is one. Attaching then happens manually, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gift_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftWordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one stores its id before searching the root's
    // children, so a break reports exactly the view that was missing.
    missingId: {
      id = R.id.edit_gift_send;
      EditText editGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (editGiftSend == null) {
        break missingId;
      }

      id = R.id.img_dialog_close;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.img_word_gift_icon;
      ImageView imgWordGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWordGiftIcon == null) {
        break missingId;
      }

      id = R.id.img_word_user_name;
      ImageView imgWordUserName = ViewBindings.findChildViewById(rootView, id);
      if (imgWordUserName == null) {
        break missingId;
      }

      id = R.id.tv_confirm_send;
      TextView tvConfirmSend = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSend == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_gift_name;
      TextView tvWordGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordGiftName == null) {
        break missingId;
      }

      id = R.id.tv_word_input_count;
      TextView tvWordInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordInputCount == null) {
        break missingId;
      }

      id = R.id.tv_word_input_max_count;
      TextView tvWordInputMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordInputMaxCount == null) {
        break missingId;
      }

      id = R.id.tv_word_send_name;
      TextView tvWordSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSendName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new DialogGiftWordBinding((FrameLayout) rootView, editGiftSend, imgDialogClose,
          imgWordGiftIcon, imgWordUserName, tvConfirmSend, tvDialogTitle, tvWordGiftName,
          tvWordInputCount, tvWordInputMaxCount, tvWordSendName);
    }
    // Example: if every lookup up to tv_word_input_count succeeds but tv_word_input_max_count is
    // absent, the exception message names tv_word_input_max_count and tv_word_send_name is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
