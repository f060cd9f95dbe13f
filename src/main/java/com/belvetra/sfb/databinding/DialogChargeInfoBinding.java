/*
 * Holds the views of the dialog_charge_info layout: two TextView buttons, two ImageViews and four
 * more TextViews under a FrameLayout root. Both inflate overloads end in bind. bind resolves eight
 * ids one after another and creates the holder only if none is missing. If one is missing, it
 * throws with the first missing id's resource name instead. Callers reach the views through the
 * public fields and attach the layout through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogChargeInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView diamondImg;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final TextView needCountTex;

  @NonNull
  public final TextView realDiamonTex;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvRechargeTitle;

  private DialogChargeInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull ImageView diamondImg,
      @NonNull ImageView imgDialogClose, @NonNull TextView needCountTex,
      @NonNull TextView realDiamonTex, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvRechargeTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.diamondImg = diamondImg;
    this.imgDialogClose = imgDialogClose;
    this.needCountTex = needCountTex;
    this.realDiamonTex = realDiamonTex;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent; attaching happens by
    // hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_charge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // btn_cancel and btn_confirm are the same ids the tips dialogs look up as AlphaTextView;
      // here the search runs only under this layout's root and the results are typed as plain
      // TextView.
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.img_charge_info_diamon;
      ImageView diamondImg = ViewBindings.findChildViewById(rootView, id);
      if (diamondImg == null) {
        break missingId;
      }

      id = R.id.img_dialog_close;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      // The ids are looked up in the order written here; a layout missing both
      // tv_chaege_need_count and tv_recharge_title reports only tv_chaege_need_count.
      id = R.id.tv_chaege_need_count;
      TextView needCountTex = ViewBindings.findChildViewById(rootView, id);
      if (needCountTex == null) {
        break missingId;
      }

      id = R.id.tv_charge_info_realdiamon;
      TextView realDiamonTex = ViewBindings.findChildViewById(rootView, id);
      if (realDiamonTex == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      // All eight views were found by now; the cast throws ClassCastException if the layout root
      // is not a FrameLayout.
      return new DialogChargeInfoBinding((FrameLayout) rootView, cancelButton, confirmButton,
          diamondImg, imgDialogClose, needCountTex, realDiamonTex, tvDialogTitle, tvRechargeTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message
    // points at the exact view to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
