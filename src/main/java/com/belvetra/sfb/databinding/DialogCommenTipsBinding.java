/*
 * Holds the views of the dialog_commen_tips layout: two AlphaTextView buttons, a tips TextView and
 * an included section wrapped in DialogCommenBackgroundBinding. Its fields and lookups mirror
 * DialogBlueTipsBinding; the only difference is the layout resource inflated. Both inflate
 * overloads end in bind. bind checks each id in turn and binds the included section as soon as it
 * is found. It either builds the holder or throws with the first missing id's resource name.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.widget.AlphaTextView;

public final class DialogCommenTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlphaTextView cancelButton;

  @NonNull
  public final AlphaTextView confirmButton;

  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final TextView tipsText;

  /**
   * Private so that only bind, after every null check, can create an instance with all fields set.
   */
  private DialogCommenTipsBinding(@NonNull FrameLayout rootView,
      @NonNull AlphaTextView cancelButton, @NonNull AlphaTextView confirmButton,
      @NonNull DialogCommenBackgroundBinding commen, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.commen = commen;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommenTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add the returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommenTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; the manual addView afterwards
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_commen_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommenTipsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AlphaTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AlphaTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.commen;
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // The nested bind checks img_dialog_close and tv_dialog_title inside the included view; a
      // miss there throws with the nested id before tv_dialog_tips is examined.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.tv_dialog_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new DialogCommenTipsBinding((FrameLayout) rootView, cancelButton, confirmButton,
          binding_commen, tipsText);
    }
    // The missing id is reported in package:type/entry form, for example one ending in
    // id/btn_cancel when that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
