/*
 * Provides typed fields for the dialog_invite_code layout: a text field, two image views, a header
 * container and two text views. inflate builds the layout and passes its root to bind. bind looks
 * up edit_code, img_clear, img_dialog_close, rl_header, txv_cancel and txv_confirm in that order
 * and throws on the first that is missing. As a result, a returned binding never contains a null
 * view.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogInviteCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txvCancel;

  @NonNull
  public final TextView txvConfirm;

  private DialogInviteCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText editCode,
      @NonNull ImageView imgClear, @NonNull ImageView imgDialogClose,
      @NonNull RelativeLayout rlHeader, @NonNull TextView txvCancel, @NonNull TextView txvConfirm) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.imgClear = imgClear;
    this.imgDialogClose = imgDialogClose;
    this.rlHeader = rlHeader;
    this.txvCancel = txvCancel;
    this.txvConfirm = txvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView instead of the inflater, so that bind receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_invite_code, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCodeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so it always ends on the first id that failed.
    int id;
    missingId: {
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_dialog_close;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txv_cancel;
      TextView txvCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txv_confirm;
      TextView txvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txvConfirm == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogInviteCodeBinding((RelativeLayout) rootView, editCode, imgClear,
          imgDialogClose, rlHeader, txvCancel, txvConfirm);
    }
    // Example: with edit_code and img_clear present but img_dialog_close absent, id ends as
    // R.id.img_dialog_close. The message then reads "Missing required view with ID: " followed by
    // that id's full name in the form package:id/img_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
