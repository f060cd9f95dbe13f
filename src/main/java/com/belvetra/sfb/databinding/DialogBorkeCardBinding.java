/*
 * Holds the views of the dialog_borke_card layout: a close ImageView and six TextViews under a
 * FrameLayout root. Both inflate overloads end in bind. bind looks up the seven ids in a fixed
 * order and constructs the holder only when all are present; otherwise it throws with the resource
 * name of the first absent id. getRoot returns the concrete FrameLayout type, so callers can add
 * the root to a dialog or container without a cast.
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

public final class DialogBorkeCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView borkeCountText;

  @NonNull
  public final TextView borkeDesText;

  @NonNull
  public final TextView borkeGoToBuyText;

  @NonNull
  public final TextView borkeSubAllText;

  @NonNull
  public final TextView borkeSubOneText;

  @NonNull
  public final TextView dialogTitleText;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the seven view fields can
   * be null.
   */
  private DialogBorkeCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView borkeCountText, @NonNull TextView borkeDesText,
      @NonNull TextView borkeGoToBuyText, @NonNull TextView borkeSubAllText,
      @NonNull TextView borkeSubOneText, @NonNull TextView dialogTitleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.borkeCountText = borkeCountText;
    this.borkeDesText = borkeDesText;
    this.borkeGoToBuyText = borkeGoToBuyText;
    this.borkeSubAllText = borkeSubAllText;
    this.borkeSubOneText = borkeSubOneText;
    this.dialogTitleText = dialogTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBorkeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBorkeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_borke_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBorkeCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout lacking both the close image and the title
      // reports only img_dialog_close, because it is checked first.
      id = R.id.img_dialog_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_borke_count;
      TextView borkeCountText = ViewBindings.findChildViewById(rootView, id);
      if (borkeCountText == null) {
        break missingId;
      }

      id = R.id.tv_borke_des;
      TextView borkeDesText = ViewBindings.findChildViewById(rootView, id);
      if (borkeDesText == null) {
        break missingId;
      }

      id = R.id.tv_borke_go_to_buy;
      TextView borkeGoToBuyText = ViewBindings.findChildViewById(rootView, id);
      if (borkeGoToBuyText == null) {
        break missingId;
      }

      id = R.id.tv_borke_sub_all;
      TextView borkeSubAllText = ViewBindings.findChildViewById(rootView, id);
      if (borkeSubAllText == null) {
        break missingId;
      }

      id = R.id.tv_borke_sub_one;
      TextView borkeSubOneText = ViewBindings.findChildViewById(rootView, id);
      if (borkeSubOneText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new DialogBorkeCardBinding((FrameLayout) rootView, closeImage, borkeCountText,
          borkeDesText, borkeGoToBuyText, borkeSubAllText, borkeSubOneText, dialogTitleText);
    }
    // The message carries the full resource name, for example one ending in id/tv_borke_sub_one
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
