/*
 * Binds the dialog_guide_tips layout: two AlphaTextView buttons, an AlphaImageView and two
 * TextViews beneath a RelativeLayout root. Callers either inflate the layout through an inflate
 * overload or pass an existing root to bind. Both paths end in bind, which resolves the five
 * children by ID and returns a binding only if each one is present.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.widget.AlphaImageView;
import com.belvetra.sfb.widget.AlphaTextView;

public final class DialogGuideTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * AlphaTextView and AlphaImageView fields require the layout to declare views of those classes
   * at these IDs; a plain TextView at btn_cancel would make bind throw ClassCastException.
   */
  @NonNull
  public final AlphaTextView btnCancel;

  @NonNull
  public final AlphaTextView btnConfirm;

  @NonNull
  public final AlphaImageView imgClose;

  @NonNull
  public final TextView tvDialogTips;

  @NonNull
  public final TextView txvTitle;

  private DialogGuideTipsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AlphaTextView btnCancel, @NonNull AlphaTextView btnConfirm,
      @NonNull AlphaImageView imgClose, @NonNull TextView tvDialogTips,
      @NonNull TextView txvTitle) {
    this.rootLayout = rootLayout;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgClose = imgClose;
    this.tvDialogTips = tvDialogTips;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.dialog_guide_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // btn_cancel is checked first and txv_title last; if btn_confirm and img_close were both
      // missing, the exception names btn_confirm.
      id = R.id.btn_cancel;
      AlphaTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AlphaTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_close;
      AlphaImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tips;
      TextView tvDialogTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTips == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a RelativeLayout or this
      // cast throws.
      return new DialogGuideTipsBinding((RelativeLayout) rootView, btnCancel, btnConfirm, imgClose,
          tvDialogTips, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
