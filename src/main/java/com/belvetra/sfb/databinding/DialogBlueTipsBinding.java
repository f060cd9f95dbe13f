/*
 * Holds the views of the dialog_blue_tips layout: two AlphaTextView buttons, a tips TextView and
 * an included section wrapped in its own DialogCommenBackgroundBinding. Both inflate overloads end
 * in bind. bind looks up each required id in a fixed order and builds the holder only when every
 * view is present. Otherwise it throws, naming the first id it could not find. The included
 * section is bound as soon as its view turns up, so a fault inside it is reported before
 * tv_dialog_tips is checked.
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

public final class DialogBlueTipsBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which passes each view after its null check; every
   * public field is therefore non-null once the object exists.
   */
  private DialogBlueTipsBinding(@NonNull FrameLayout rootView,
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
  public static DialogBlueTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlueTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while parent
    // still supplies layout params; attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_blue_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlueTipsBinding bind(@NonNull View rootView) {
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
      // The nested bind runs its own lookups for the close image and title; if one is absent it
      // throws with that nested id, and tv_dialog_tips below is never looked up.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.tv_dialog_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogBlueTipsBinding((FrameLayout) rootView, cancelButton, confirmButton,
          binding_commen, tipsText);
    }
    // getResourceName yields the package:type/entry form, so a missing btn_confirm is reported
    // with a name ending in id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
