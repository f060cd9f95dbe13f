/*
 * Binds the game_chat_layout tree: a ConstraintLayout root plus twenty-one named children (icons,
 * cards, texts, a Flow helper and layout containers), held in final public fields. inflate builds
 * the tree and hands it to bind. bind resolves every child by id, one after another, and either
 * builds the binding or throws naming the first id it could not find. Instances only hold view
 * references and keep no other state. GameViewBinding reuses bind for the chat view nested in its
 * own layout.
 */
package com.belvetra.sfb.libgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class GameChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references, and it is looked up
   * like any other child.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView downloadProgressIcon;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView micQueueIcon;

  @NonNull
  public final ImageView moreOperateIcon;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView roomGiftIcon;

  @NonNull
  public final ImageView roomMsgIcon;

  @NonNull
  public final TextView cancelReadyText;

  @NonNull
  public final CardView cancelReserveCard;

  @NonNull
  public final FrameLayout downloadLayout;

  /**
   * Field types follow what the layout declares for each id, not the id's prefix: layout_keyboard
   * and layout_setting are ImageViews, and layout_cancel_ready is a TextView.
   */
  @NonNull
  public final ImageView keyboardIcon;

  @NonNull
  public final CardView readyCard;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Declared as a plain View, so the lookup accepts whatever view class the layout uses for
   * msg_red_point.
   */
  @NonNull
  public final View msgRedPoint;

  @NonNull
  public final RelativeLayout roomMsgLayout;

  @NonNull
  public final TextView reserveCancelTimeText;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final TextView readyText;

  @NonNull
  public final TextView speakText;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; no field
   * is ever null.
   */
  private GameChatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull ImageView downloadProgressIcon, @NonNull ImageView micIcon,
      @NonNull ImageView micQueueIcon, @NonNull ImageView moreOperateIcon,
      @NonNull ImageView muteIcon, @NonNull ImageView roomGiftIcon,
      @NonNull ImageView roomMsgIcon, @NonNull TextView cancelReadyText,
      @NonNull CardView cancelReserveCard, @NonNull FrameLayout downloadLayout,
      @NonNull ImageView keyboardIcon, @NonNull CardView readyCard, @NonNull ImageView settingIcon,
      @NonNull LinearLayout buttonsLayout, @NonNull View msgRedPoint,
      @NonNull RelativeLayout roomMsgLayout, @NonNull TextView reserveCancelTimeText,
      @NonNull TextView downloadProgressText, @NonNull TextView readyText,
      @NonNull TextView speakText) {
    this.rootView = rootView;
    this.flow = flow;
    this.downloadProgressIcon = downloadProgressIcon;
    this.micIcon = micIcon;
    this.micQueueIcon = micQueueIcon;
    this.moreOperateIcon = moreOperateIcon;
    this.muteIcon = muteIcon;
    this.roomGiftIcon = roomGiftIcon;
    this.roomMsgIcon = roomMsgIcon;
    this.cancelReadyText = cancelReadyText;
    this.cancelReserveCard = cancelReserveCard;
    this.downloadLayout = downloadLayout;
    this.keyboardIcon = keyboardIcon;
    this.readyCard = readyCard;
    this.settingIcon = settingIcon;
    this.buttonsLayout = buttonsLayout;
    this.msgRedPoint = msgRedPoint;
    this.roomMsgLayout = roomMsgLayout;
    this.reserveCancelTimeText = reserveCancelTimeText;
    this.downloadProgressText = downloadProgressText;
    this.readyText = readyText;
    this.speakText = speakText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so
    // they are dropped until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_chat_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception escapes with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static GameChatLayoutBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with the id that failed.
    int id;
    // A break jumps past the block to the throw. The return at the end is the only normal exit, so
    // reaching the code after the block means a lookup failed.
    missingId: {
      id = R.id.flow_temp1;
      // findChildViewById is generic and casts to the variable's type. A view with this id but a
      // different class throws ClassCastException here instead of reaching the null check.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, which decides which id is reported when
      // several are missing. If both iv_mic and tv_speak are absent, the message names iv_mic.
      id = R.id.iv_download_progress;
      ImageView downloadProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressIcon == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.iv_mic_queue;
      ImageView micQueueIcon = ViewBindings.findChildViewById(rootView, id);
      if (micQueueIcon == null) {
        break missingId;
      }

      id = R.id.iv_more_operate;
      ImageView moreOperateIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreOperateIcon == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_gift;
      ImageView roomGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_msg;
      ImageView roomMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomMsgIcon == null) {
        break missingId;
      }

      id = R.id.layout_cancel_ready;
      TextView cancelReadyText = ViewBindings.findChildViewById(rootView, id);
      if (cancelReadyText == null) {
        break missingId;
      }

      id = R.id.layout_cancel_reserve;
      CardView cancelReserveCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelReserveCard == null) {
        break missingId;
      }

      id = R.id.layout_download;
      FrameLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      ImageView keyboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIcon == null) {
        break missingId;
      }

      id = R.id.layout_ready;
      CardView readyCard = ViewBindings.findChildViewById(rootView, id);
      if (readyCard == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.msg_red_point;
      View msgRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (msgRedPoint == null) {
        break missingId;
      }

      id = R.id.rl_room_msg;
      RelativeLayout roomMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomMsgLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_reserve_cancel_time;
      TextView reserveCancelTimeText = ViewBindings.findChildViewById(rootView, id);
      if (reserveCancelTimeText == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.tv_ready;
      TextView readyText = ViewBindings.findChildViewById(rootView, id);
      if (readyText == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView speakText = ViewBindings.findChildViewById(rootView, id);
      if (speakText == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new GameChatLayoutBinding((ConstraintLayout) rootView, flow, downloadProgressIcon,
          micIcon, micQueueIcon, moreOperateIcon, muteIcon, roomGiftIcon, roomMsgIcon,
          cancelReadyText, cancelReserveCard, downloadLayout, keyboardIcon, readyCard, settingIcon,
          buttonsLayout, msgRedPoint, roomMsgLayout, reserveCancelTimeText, downloadProgressText,
          readyText, speakText);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full resource name, for example one ending in id/iv_mic, and throws
    // Resources.NotFoundException for an id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
