/*
 * Binds the dialog_guide_mascot_common layout, exposing three child views and the root itself.
 * bind resolves container, img_mascot and txv_confirm by ID. It reuses the root view for the
 * rootView field instead of looking it up, then hands everything to the private constructor.
 * inflate reaches the same path by inflating the layout first.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogGuideMascotCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgMascot;

  /**
   * Holds the same object as rootLayout, because bind casts the root passed in rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txvConfirm;

  private DialogGuideMascotCommonBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout container, @NonNull ImageView imgMascot,
      @NonNull RelativeLayout rootView, @NonNull TextView txvConfirm) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.imgMascot = imgMascot;
    this.rootView = rootView;
    this.txvConfirm = txvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGuideMascotCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideMascotCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; in every
    // case bind receives the inflated layout root.
    View root = inflater.inflate(R.layout.dialog_guide_mascot_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideMascotCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // container is checked first and txv_confirm last, so with both container and img_mascot
      // absent the message names container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_mascot;
      ImageView imgMascot = ViewBindings.findChildViewById(rootView, id);
      if (imgMascot == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // the root is taken directly; this cast runs before txv_confirm is checked and throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.txv_confirm;
      TextView txvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txvConfirm == null) {
        break missingId;
      }

      return new DialogGuideMascotCommonBinding((RelativeLayout) rootView, container, imgMascot,
          rootView_, txvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
