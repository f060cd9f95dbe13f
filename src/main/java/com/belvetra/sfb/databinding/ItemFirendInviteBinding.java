/*
 * Binds the friend-invite list row: inflate builds the view tree from item_firend_invite and
 * passes it to bind, which finds the avatar image and four text views by ID and wraps them with
 * the root LinearLayout. Callers either inflate a new row or bind an existing root. Either way,
 * every public field is non-null once an instance exists, because bind throws rather than return a
 * partial binding.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemFirendInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFriendAvatar;

  @NonNull
  public final TextView tvFriendNickname;

  @NonNull
  public final TextView tvFriendPlayCount;

  @NonNull
  public final TextView tvFriendStatus;

  @NonNull
  public final TextView tvFriendTime;

  /**
   * Private, so instances come only from bind after all five views have been found.
   */
  private ItemFirendInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFriendAvatar, @NonNull TextView tvFriendNickname, @NonNull TextView tvFriendPlayCount, @NonNull TextView tvFriendStatus, @NonNull TextView tvFriendTime) {
    this.rootView = rootView;
    this.imgFriendAvatar = imgFriendAvatar;
    this.tvFriendNickname = tvFriendNickname;
    this.tvFriendPlayCount = tvFriendPlayCount;
    this.tvFriendStatus = tvFriendStatus;
    this.tvFriendTime = tvFriendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirendInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and adds the view itself, so bind always gets the row root
    // rather than the parent; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_firend_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirendInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; the return inside the block runs only when all five were found.
    missingId: {
      id = R.id.img_friend_avatar;
      ImageView imgFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgFriendAvatar == null) {
        break missingId;
      }

      id = R.id.tv_friend_nickname;
      TextView tvFriendNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNickname == null) {
        break missingId;
      }

      id = R.id.tv_friend_play_count;
      TextView tvFriendPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_friend_status;
      TextView tvFriendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendStatus == null) {
        break missingId;
      }

      id = R.id.tv_friend_time;
      TextView tvFriendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFirendInviteBinding((LinearLayout) rootView, imgFriendAvatar, tvFriendNickname, tvFriendPlayCount, tvFriendStatus, tvFriendTime);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
