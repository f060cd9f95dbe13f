/*
 * Binds the sign_item_view layout, rooted in a FrameLayout, to two FrameLayouts, two ImageViews
 * and three TextViews. inflate always inflates unattached, optionally adds the root to a parent,
 * then calls bind. bind looks up seven child ids in order and returns a binding only when every
 * one is found; on the first miss it throws with that id's resource name.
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

public final class SignItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.fa_has_signed, which SignBoardViewBinding binds as a CardView; in this layout
   * the view must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout hasSignedLayout;

  @NonNull
  public final FrameLayout signingNowLayout;

  @NonNull
  public final ImageView signRewordImage;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final TextView giftNameText;

  @NonNull
  public final TextView signCountText;

  @NonNull
  public final TextView topButtonText;

  /**
   * Private, and bind is the only caller, so no field is ever null.
   */
  private SignItemViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout hasSignedLayout,
      @NonNull FrameLayout signingNowLayout, @NonNull ImageView signRewordImage,
      @NonNull ImageView starImage, @NonNull TextView giftNameText, @NonNull TextView signCountText,
      @NonNull TextView topButtonText) {
    this.rootView = rootView;
    this.hasSignedLayout = hasSignedLayout;
    this.signingNowLayout = signingNowLayout;
    this.signRewordImage = signRewordImage;
    this.starImage = starImage;
    this.giftNameText = giftNameText;
    this.signCountText = signCountText;
    this.topButtonText = topButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated FrameLayout as the return value, which
    // bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.sign_item_view, parent, false);
    // The caller must pass a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id at the failing view; if
    // fa_has_signingnow is missing, fa_has_signed passes, id is R.id.fa_has_signingnow, and the
    // thrown message names it.
    missingId: {
      id = R.id.fa_has_signed;
      FrameLayout hasSignedLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasSignedLayout == null) {
        break missingId;
      }

      id = R.id.fa_has_signingnow;
      FrameLayout signingNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (signingNowLayout == null) {
        break missingId;
      }

      id = R.id.img_sign_reword;
      ImageView signRewordImage = ViewBindings.findChildViewById(rootView, id);
      if (signRewordImage == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.tv_giftname;
      TextView giftNameText = ViewBindings.findChildViewById(rootView, id);
      if (giftNameText == null) {
        break missingId;
      }

      id = R.id.tv_sign_count;
      TextView signCountText = ViewBindings.findChildViewById(rootView, id);
      if (signCountText == null) {
        break missingId;
      }

      id = R.id.tv_top_btn;
      TextView topButtonText = ViewBindings.findChildViewById(rootView, id);
      if (topButtonText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has succeeded; a root of another type
      // throws ClassCastException.
      return new SignItemViewBinding((FrameLayout) rootView, hasSignedLayout, signingNowLayout,
          signRewordImage, starImage, giftNameText, signCountText, topButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
