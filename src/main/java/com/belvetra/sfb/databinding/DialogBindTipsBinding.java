/*
 * Binds the dialog_bind_tips layout under a RelativeLayout root: a close image, a header, a main
 * text, and cancel and confirm texts. Both inflate overloads build the layout and hand its root to
 * bind. bind looks up all five children by ID and throws with the resource name of the first one
 * missing, so a returned binding never holds a null view.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogBindTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds img_dialog_close as a plain ImageView, while the other fields are plain TextView and
   * RelativeLayout, unlike the Alpha widgets DialogAnswerBinding uses for the same IDs.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private DialogBindTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull RelativeLayout headerLayout, @NonNull TextView majorText,
      @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.headerLayout = headerLayout;
    this.majorText = majorText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_bind_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindTipsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups run in the order img_dialog_close, rl_header, txv_cancel, txv_confirm, txv_major; id
    // is set before each one, so a break names the missing view.
    missingId: {
      id = R.id.img_dialog_close;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, R.id.img_dialog_close);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, R.id.rl_header);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txv_cancel;
      TextView txvCancel = ViewBindings.findChildViewById(rootView, R.id.txv_cancel);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txv_confirm;
      TextView txvConfirm = ViewBindings.findChildViewById(rootView, R.id.txv_confirm);
      if (txvConfirm == null) {
        break missingId;
      }

      id = R.id.txv_major;
      TextView txvMajor = ViewBindings.findChildViewById(rootView, R.id.txv_major);
      if (txvMajor == null) {
        break missingId;
      }

      // txvMajor moves ahead of txvCancel and txvConfirm to match the constructor; the cast
      // requires a RelativeLayout root.
      return new DialogBindTipsBinding((RelativeLayout) rootView, imgDialogClose, rlHeader,
          txvMajor, txvCancel, txvConfirm);
    }
    // Only reached via a break; getResourceName gives the readable ID name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
