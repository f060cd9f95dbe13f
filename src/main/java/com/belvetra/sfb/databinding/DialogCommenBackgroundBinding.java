/*
 * Holds the close AlphaImageView and title TextView of the dialog_commen_background layout under a
 * FrameLayout root. It can be inflated on its own, or bind can be called directly on an included
 * view, as the tips dialog bindings do. In that case its checks run as part of the enclosing
 * binding's lookup, and any exception from here propagates out of the outer bind.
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
import com.belvetra.sfb.widget.AlphaImageView;

public final class DialogCommenBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlphaImageView imgDialogClose;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private; bind supplies both views only after confirming neither is null.
   */
  private DialogCommenBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull AlphaImageView imgDialogClose, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.imgDialogClose = imgDialogClose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommenBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommenBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_commen_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommenBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // When rootView is an included section, these ids are searched only inside that section, so
      // the same ids elsewhere in the outer layout do not satisfy them.
      id = R.id.img_dialog_close;
      AlphaImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // An included view passed in must itself be a FrameLayout, or this cast throws
      // ClassCastException.
      return new DialogCommenBackgroundBinding((FrameLayout) rootView, imgDialogClose,
          tvDialogTitle);
    }
    // A failure reports the nested id, such as one ending in id/tv_dialog_title, even when the
    // call came from an outer binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
