/*
 * Binds the activity_invitation layout, a RelativeLayout root with ten required children: a
 * container, a header, three images and five text views. Both inflate overloads produce the tree
 * and call bind. bind resolves all ten in a fixed order and builds the binding only when every one
 * is present; the first absent id ends the lookup and is reported by resource name. Four fields
 * are typed as AlphaImageView or AlphaTextView, so those lookups also fail with a cast error if
 * the layout uses a plain widget there.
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
import com.belvetra.sfb.widget.AlphaImageView;
import com.belvetra.sfb.widget.AlphaTextView;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flInviteContainer;

  @NonNull
  public final ImageView imgAnchorIcon;

  @NonNull
  public final AlphaImageView imgDialogClose;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * rlHeader is a RelativeLayout nested inside the root; like the other children it is found by
   * id, not taken from the root.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final AlphaTextView txvBindCode;

  @NonNull
  public final TextView txvCode;

  @NonNull
  public final AlphaTextView txvInviteNow;

  @NonNull
  public final TextView txvInviteTips;

  @NonNull
  public final AlphaTextView txvMyInvitation;

  private ActivityInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flInviteContainer, @NonNull ImageView imgAnchorIcon,
      @NonNull AlphaImageView imgDialogClose, @NonNull ImageView imgQrCode,
      @NonNull RelativeLayout rlHeader, @NonNull AlphaTextView txvBindCode,
      @NonNull TextView txvCode, @NonNull AlphaTextView txvInviteNow,
      @NonNull TextView txvInviteTips, @NonNull AlphaTextView txvMyInvitation) {
    this.rootView = rootView;
    this.flInviteContainer = flInviteContainer;
    this.imgAnchorIcon = imgAnchorIcon;
    this.imgDialogClose = imgDialogClose;
    this.imgQrCode = imgQrCode;
    this.rlHeader = rlHeader;
    this.txvBindCode = txvBindCode;
    this.txvCode = txvCode;
    this.txvInviteNow = txvInviteNow;
    this.txvInviteTips = txvInviteTips;
    this.txvMyInvitation = txvMyInvitation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field order. If only txv_invite_now is missing, the seven lookups before it
    // succeed, the break skips the last two, and id still holds R.id.txv_invite_now for the
    // message.
    missingId: {
      id = R.id.fl_invite_container;
      FrameLayout flInviteContainer = ViewBindings.findChildViewById(rootView, id);
      if (flInviteContainer == null) {
        break missingId;
      }

      id = R.id.img_anchor_icon;
      ImageView imgAnchorIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAnchorIcon == null) {
        break missingId;
      }

      id = R.id.img_dialog_close;
      AlphaImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txv_bind_code;
      AlphaTextView txvBindCode = ViewBindings.findChildViewById(rootView, id);
      if (txvBindCode == null) {
        break missingId;
      }

      id = R.id.txv_code;
      TextView txvCode = ViewBindings.findChildViewById(rootView, id);
      if (txvCode == null) {
        break missingId;
      }

      id = R.id.txv_invite_now;
      AlphaTextView txvInviteNow = ViewBindings.findChildViewById(rootView, id);
      if (txvInviteNow == null) {
        break missingId;
      }

      id = R.id.txv_invite_tips;
      TextView txvInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (txvInviteTips == null) {
        break missingId;
      }

      id = R.id.txv_my_invitation;
      AlphaTextView txvMyInvitation = ViewBindings.findChildViewById(rootView, id);
      if (txvMyInvitation == null) {
        break missingId;
      }

      // The constructor takes the views in lookup order. Several arguments share a type, so
      // swapping two same-typed arguments here would compile but put views in the wrong fields.
      return new ActivityInvitationBinding((RelativeLayout) rootView, flInviteContainer,
          imgAnchorIcon, imgDialogClose, imgQrCode, rlHeader, txvBindCode, txvCode, txvInviteNow,
          txvInviteTips, txvMyInvitation);
    }
    // Reached only through a break, so id is always the child that was not found, never one that
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
