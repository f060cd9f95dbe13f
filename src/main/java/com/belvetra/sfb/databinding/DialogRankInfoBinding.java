/*
 * Gives callers typed references to the views of the dialog_rank_info layout, including a nested
 * binding for an included layout. inflate builds the layout and passes its root to bind, which
 * resolves each child by ID in order and throws a named error at the first one missing, so a
 * returned instance has every field set.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogRankInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * A nested binding rather than a view, so callers reach the included layout's own children
   * through it.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final FrameLayout faDialogContent;

  @NonNull
  public final LinearLayout liConfirmInfo;

  private DialogRankInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull DialogCommenBackgroundBinding commen,
      @NonNull FrameLayout faDialogContent, @NonNull LinearLayout liConfirmInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.commen = commen;
    this.faDialogContent = faDialogContent;
    this.liConfirmInfo = liConfirmInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_rank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.commen;
      // Fetched as a plain View because it is handed to the nested binding's bind, not stored
      // directly.
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // Called before the last two lookups, so whatever DialogCommenBackgroundBinding.bind throws
      // escapes here before fa_dialog_content and li_confirm_info are checked.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.fa_dialog_content;
      FrameLayout faDialogContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (faDialogContent == null) {
        break missingId;
      }

      id = R.id.li_confirm_info;
      LinearLayout liConfirmInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (liConfirmInfo == null) {
        break missingId;
      }

      return new DialogRankInfoBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          binding_commen, faDialogContent, liConfirmInfo);
    }
    // Example: if btn_confirm is missing, id still holds R.id.btn_confirm, whose resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
