/*
 * Gives callers typed, non-null references to the views of the dialog_pop_room_user layout: the
 * root FrameLayout, also exposed as container, plus eight image views, one linear layout and eight
 * text views. inflate builds the layout and hands the root to bind. bind resolves each child by ID
 * in a fixed order, stops at the first one missing and throws with its resource name, so an
 * instance is only ever built with every field set. Callers then reach the views directly through
 * the public final fields.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

/**
 * 房间里麦位玩家信息弹窗
 */
public final class DialogPopRoomUserBinding implements ViewBinding {
  /**
   * Same object as container; kept private and returned by getRoot for the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by ID: bind takes it from the root view itself, so it is the layout's top-level
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgKick;

  @NonNull
  public final ImageView imgRemoteMic;

  @NonNull
  public final ImageView imgRoomPopAvatar;

  @NonNull
  public final ImageView imgRoomPopChat;

  @NonNull
  public final ImageView imgRoomPopFollow;

  @NonNull
  public final ImageView imgRoomPopGender;

  @NonNull
  public final ImageView imgRoomPopGift;

  @NonNull
  public final ImageView imgRoomPopMore;

  @NonNull
  public final LinearLayout liXingyong;

  @NonNull
  public final TextView tvRoomPopId;

  @NonNull
  public final TextView tvRoomPopName;

  @NonNull
  public final TextView tvRoomPopPlaycount;

  @NonNull
  public final TextView tvRoomPopPoint;

  @NonNull
  public final TextView tvRoomPopPosition;

  @NonNull
  public final TextView tvRoomPopWinnercount;

  @NonNull
  public final TextView tvRoomPopXingyong;

  @NonNull
  public final TextView tvRoomUserScore;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   * Parameter order must match the call in bind exactly, since most neighbours share a type and a
   * swap would still compile.
   */
  private DialogPopRoomUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imgKick,
      @NonNull ImageView imgRemoteMic, @NonNull ImageView imgRoomPopAvatar,
      @NonNull ImageView imgRoomPopChat, @NonNull ImageView imgRoomPopFollow,
      @NonNull ImageView imgRoomPopGender, @NonNull ImageView imgRoomPopGift,
      @NonNull ImageView imgRoomPopMore, @NonNull LinearLayout liXingyong,
      @NonNull TextView tvRoomPopId, @NonNull TextView tvRoomPopName,
      @NonNull TextView tvRoomPopPlaycount, @NonNull TextView tvRoomPopPoint,
      @NonNull TextView tvRoomPopPosition, @NonNull TextView tvRoomPopWinnercount,
      @NonNull TextView tvRoomPopXingyong, @NonNull TextView tvRoomUserScore) {
    this.rootView = rootView;
    this.container = container;
    this.imgKick = imgKick;
    this.imgRemoteMic = imgRemoteMic;
    this.imgRoomPopAvatar = imgRoomPopAvatar;
    this.imgRoomPopChat = imgRoomPopChat;
    this.imgRoomPopFollow = imgRoomPopFollow;
    this.imgRoomPopGender = imgRoomPopGender;
    this.imgRoomPopGift = imgRoomPopGift;
    this.imgRoomPopMore = imgRoomPopMore;
    this.liXingyong = liXingyong;
    this.tvRoomPopId = tvRoomPopId;
    this.tvRoomPopName = tvRoomPopName;
    this.tvRoomPopPlaycount = tvRoomPopPlaycount;
    this.tvRoomPopPoint = tvRoomPopPoint;
    this.tvRoomPopPosition = tvRoomPopPosition;
    this.tvRoomPopWinnercount = tvRoomPopWinnercount;
    this.tvRoomPopXingyong = tvRoomPopXingyong;
    this.tvRoomUserScore = tvRoomUserScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the optional addView below does it, and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pop_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopRoomUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the container, so this cast runs before any lookup; a non-FrameLayout
      // root throws ClassCastException here, not the named missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      // From here each of the seventeen child IDs is tried in turn; a null result breaks out with
      // id still set to that ID.
      id = R.id.img_kick;
      ImageView imgKick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgKick == null) {
        break missingId;
      }

      id = R.id.img_remote_mic;
      ImageView imgRemoteMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRemoteMic == null) {
        break missingId;
      }

      id = R.id.img_room_pop_avatar;
      ImageView imgRoomPopAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopAvatar == null) {
        break missingId;
      }

      id = R.id.img_room_pop_chat;
      ImageView imgRoomPopChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopChat == null) {
        break missingId;
      }

      id = R.id.img_room_pop_follow;
      ImageView imgRoomPopFollow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopFollow == null) {
        break missingId;
      }

      id = R.id.img_room_pop_gender;
      ImageView imgRoomPopGender = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopGender == null) {
        break missingId;
      }

      id = R.id.img_room_pop_gift;
      ImageView imgRoomPopGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopGift == null) {
        break missingId;
      }

      id = R.id.img_room_pop_more;
      ImageView imgRoomPopMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopMore == null) {
        break missingId;
      }

      // Declared as LinearLayout, so the view with this ID must be one, unlike the image and text
      // views around it.
      id = R.id.li_xingyong;
      LinearLayout liXingyong = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (liXingyong == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_id;
      TextView tvRoomPopId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopId == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_name;
      TextView tvRoomPopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopName == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_playcount;
      TextView tvRoomPopPlaycount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopPlaycount == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_point;
      TextView tvRoomPopPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopPoint == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_position;
      TextView tvRoomPopPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopPosition == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_winnercount;
      TextView tvRoomPopWinnercount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopWinnercount == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_xingyong;
      TextView tvRoomPopXingyong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopXingyong == null) {
        break missingId;
      }

      id = R.id.tv_room_user_score;
      TextView tvRoomUserScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUserScore == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object as container.
      return new DialogPopRoomUserBinding((FrameLayout) rootView, container, imgKick,
          imgRemoteMic, imgRoomPopAvatar, imgRoomPopChat, imgRoomPopFollow, imgRoomPopGender,
          imgRoomPopGift, imgRoomPopMore, liXingyong, tvRoomPopId, tvRoomPopName,
          tvRoomPopPlaycount, tvRoomPopPoint, tvRoomPopPosition, tvRoomPopWinnercount,
          tvRoomPopXingyong, tvRoomUserScore);
    }
    // Example: with img_room_pop_gift absent but all earlier views present, id holds
    // R.id.img_room_pop_gift and the message ends with that resource name. A later missing view is
    // not reported until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
