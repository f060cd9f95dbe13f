/*
 * Binds the followed-user list row: inflate builds the tree from item_followed_user and passes its
 * root to bind, which looks up two pairs of image views and six text views by ID and wraps them
 * with the root LinearLayout. Every field is final and non-null once built, because bind either
 * finds all nine views or throws NullPointerException naming the first one it could not find.
 * Holding the binding keeps these lookups from being repeated each time the row's views are used.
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

/**
 * ViewBinding for {@code item_followed_user}
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ItemFollowedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvFollowRoom;

  @NonNull
  public final TextView tvFollowedSingle;

  // Reached only from bind, once all nine lookups have succeeded.
  private ItemFollowedUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView groupIcon,
      @NonNull TextView tvNickname,
      @NonNull TextView nameText,
      @NonNull ImageView genderIcon,
      @NonNull ImageView genderImage,
      @NonNull TextView tvOnlineStatus,
      @NonNull TextView statusText,
      @NonNull TextView tvFollowRoom,
      @NonNull TextView tvFollowedSingle) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
    this.tvNickname = tvNickname;
    this.nameText = nameText;
    this.genderIcon = genderIcon;
    this.genderImage = genderImage;
    this.tvOnlineStatus = tvOnlineStatus;
    this.statusText = statusText;
    this.tvFollowRoom = tvFollowRoom;
    this.tvFollowedSingle = tvFollowedSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is done by hand below, and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_followed_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowedUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, group_icon first and tv_followed_single last; with both
    // gender_image and status_text missing, id stops at gender_image, so only that name is
    // reported.
    missingId: {
      id = R.id.group_icon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.gender_icon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.gender_image;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_follow_room;
      TextView tvFollowRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowRoom == null) {
        break missingId;
      }

      id = R.id.tv_followed_single;
      TextView tvFollowedSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowedSingle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemFollowedUserBinding((LinearLayout) rootView, groupIcon, tvNickname, nameText, genderIcon, genderImage, tvOnlineStatus, statusText, tvFollowRoom, tvFollowedSingle);
    }
    // Reached only through a break, when id still holds the ID that was not found; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
