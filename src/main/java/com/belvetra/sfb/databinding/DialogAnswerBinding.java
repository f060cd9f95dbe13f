/*
 * Binds the dialog_answer layout under a RelativeLayout root: a header with a title image and
 * text, a main text, a close image, and cancel, confirm and see-result texts, several of them
 * AlphaImageView or AlphaTextView. bind looks up the eight children by ID and throws with the
 * resource name of the first one missing; the inflate overloads build the layout and delegate to
 * it. Field names differ from the IDs, for example closeImage holds img_dialog_close and majorText
 * holds txv_major.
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
import com.belvetra.sfb.widget.AlphaImageView;
import com.belvetra.sfb.widget.AlphaTextView;

public final class DialogAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds img_dialog_close; because the field is an AlphaImageView, the view at that ID must be
   * one.
   */
  @NonNull
  public final AlphaImageView closeImage;

  @NonNull
  public final AlphaTextView cancelText;

  @NonNull
  public final AlphaTextView confirmText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView majorText;

  /**
   * Holds txv_see_result, a third action text beside cancel and confirm.
   */
  @NonNull
  public final AlphaTextView seeResultText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  private DialogAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaImageView closeImage, @NonNull AlphaTextView cancelText,
      @NonNull AlphaTextView confirmText, @NonNull RelativeLayout headerLayout,
      @NonNull TextView majorText, @NonNull AlphaTextView seeResultText,
      @NonNull ImageView titleImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.headerLayout = headerLayout;
    this.majorText = majorText;
    this.seeResultText = seeResultText;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, and it needs parent non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups go in ID order, img_dialog_close first and txv_title last, and each sets id first so
    // a break reports the view that was null.
    missingId: {
      id = R.id.img_dialog_close;
      // findChildViewById is generic, so the cast to AlphaImageView happens at this assignment and
      // throws ClassCastException if the layout holds another type.
      AlphaImageView imgDialogClose = ViewBindings.findChildViewById(rootView, R.id.img_dialog_close);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, R.id.img_title);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, R.id.rl_header);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txv_cancel;
      AlphaTextView txvCancel = ViewBindings.findChildViewById(rootView, R.id.txv_cancel);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txv_confirm;
      AlphaTextView txvConfirm = ViewBindings.findChildViewById(rootView, R.id.txv_confirm);
      if (txvConfirm == null) {
        break missingId;
      }

      id = R.id.txv_major;
      TextView txvMajor = ViewBindings.findChildViewById(rootView, R.id.txv_major);
      if (txvMajor == null) {
        break missingId;
      }

      id = R.id.txv_see_result;
      AlphaTextView txvSeeResult = ViewBindings.findChildViewById(rootView, R.id.txv_see_result);
      if (txvSeeResult == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, R.id.txv_title);
      if (txvTitle == null) {
        break missingId;
      }

      // Arguments are rearranged from lookup order to constructor order, for example txvCancel
      // follows imgDialogClose; swapping parameters of the same type would still compile.
      return new DialogAnswerBinding((RelativeLayout) rootView, imgDialogClose, txvCancel,
          txvConfirm, rlHeader, txvMajor, txvSeeResult, imgTitle, txvTitle);
    }
    // Reached only when a lookup was null; the ID becomes a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
