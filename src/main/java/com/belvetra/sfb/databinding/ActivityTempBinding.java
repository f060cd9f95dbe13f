/*
 * Wraps the activity_temp layout, whose RelativeLayout root holds a header, a FrameLayout
 * container and several images and texts, some of them AlphaImageView and AlphaTextView widgets.
 * inflate builds the tree and hands it to bind. bind resolves all ten children by id in
 * declaration order and builds the binding only if every one is found, reporting the first id that
 * finds nothing in a NullPointerException. Each public field is therefore non-null, and getRoot
 * returns the root typed as RelativeLayout.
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

public final class ActivityTempBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final AlphaImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final AlphaTextView tvBindingCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final AlphaTextView tvInviteNow;

  @NonNull
  public final TextView tvInviteTip;

  @NonNull
  public final AlphaTextView tvMyInvitation;

  /**
   * Private, so the root is reached only through getRoot, which returns it typed as RelativeLayout
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  private ActivityTempBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivAnchor, @NonNull AlphaImageView ivBack,
      @NonNull ImageView ivCode, @NonNull RelativeLayout rlHeader, @NonNull AlphaTextView tvBindingCode,
      @NonNull TextView tvCode, @NonNull AlphaTextView tvInviteNow, @NonNull TextView tvInviteTip,
      @NonNull AlphaTextView tvMyInvitation) {
    this.rootView = rootView;
    this.container = container;
    this.ivAnchor = ivAnchor;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.rlHeader = rlHeader;
    this.tvBindingCode = tvBindingCode;
    this.tvCode = tvCode;
    this.tvInviteNow = tvInviteNow;
    this.tvInviteTip = tvInviteTip;
    this.tvMyInvitation = tvMyInvitation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but left detached unless attachToParent asks
    // for addView.
    View root = inflater.inflate(R.layout.activity_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Field names do not follow the ids: container comes from fl_invite_container, ivAnchor from
    // img_anchor_icon, ivBack from img_dialog_close, ivCode from img_qr_code and the tv fields
    // from txv ids. When renaming an id in the layout, search this method rather than the field
    // names.
    missingId: {
      id = R.id.fl_invite_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_anchor_icon;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.img_dialog_close;
      // The declared type must match the layout: AlphaImageView here and AlphaTextView for three
      // of the text views. A plain ImageView or TextView under these ids throws ClassCastException
      // at the assignment.
      AlphaImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txv_bind_code;
      AlphaTextView tvBindingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingCode == null) {
        break missingId;
      }

      id = R.id.txv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.txv_invite_now;
      AlphaTextView tvInviteNow = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNow == null) {
        break missingId;
      }

      id = R.id.txv_invite_tips;
      TextView tvInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTip == null) {
        break missingId;
      }

      id = R.id.txv_my_invitation;
      AlphaTextView tvMyInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInvitation == null) {
        break missingId;
      }

      // The ten children follow the root in constructor parameter order; the cast needs a
      // RelativeLayout root.
      return new ActivityTempBinding((RelativeLayout) rootView, container, ivAnchor,
          ivBack, ivCode, rlHeader, tvBindingCode, tvCode, tvInviteNow, tvInviteTip, tvMyInvitation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. if every view but txv_my_invitation is found, nine lookups succeed and the message ends
    // in id/txv_my_invitation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
