/*
 * Binds the share_invite_view layout, rooted in a FrameLayout, to three ImageViews and three
 * TextViews. inflate always inflates unattached, optionally adds the root to the given parent, and
 * hands it to bind. bind looks up six child ids in order and either returns a binding holding them
 * or throws an exception naming the first id not found.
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

public final class ShareInviteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView inviteGenderImage;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView shareAvatarImage;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView inviteUserNameText;

  @NonNull
  public final TextView inviteUserTypeText;

  /**
   * Reached only from bind, so every argument is a view that its lookup found.
   */
  private ShareInviteViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView inviteGenderImage, @NonNull ImageView qrCodeImage,
      @NonNull ImageView shareAvatarImage, @NonNull TextView inviteCodeText,
      @NonNull TextView inviteUserNameText, @NonNull TextView inviteUserTypeText) {
    this.rootView = rootView;
    this.inviteGenderImage = inviteGenderImage;
    this.qrCodeImage = qrCodeImage;
    this.shareAvatarImage = shareAvatarImage;
    this.inviteCodeText = inviteCodeText;
    this.inviteUserNameText = inviteUserNameText;
    this.inviteUserTypeText = inviteUserTypeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareInviteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareInviteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because attachToRoot true would make LayoutInflater return the parent
    // instead of this FrameLayout root.
    View root = inflater.inflate(R.layout.share_invite_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the one-argument inflate passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareInviteViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id assignment comes before its lookup, so on break id names the view that was not
    // found; with img_qr_code absent, for instance, img_invite_gender passes, id is
    // R.id.img_qr_code and the message names it.
    missingId: {
      id = R.id.img_invite_gender;
      ImageView inviteGenderImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteGenderImage == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.img_share_avatar;
      ImageView shareAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (shareAvatarImage == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView inviteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.tv_invite_user_name;
      TextView inviteUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (inviteUserNameText == null) {
        break missingId;
      }

      id = R.id.tv_invite_user_type;
      TextView inviteUserTypeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteUserTypeText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups pass; a root of another class
      // throws ClassCastException here.
      return new ShareInviteViewBinding((FrameLayout) rootView, inviteGenderImage, qrCodeImage,
          shareAvatarImage, inviteCodeText, inviteUserNameText, inviteUserTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
