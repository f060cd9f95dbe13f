/*
 * Holds typed references to the sixteen child views of the item_room layout, whose root must be a
 * PercentRelativeLayout. Both inflate overloads inflate the layout and pass the result to bind,
 * which can also be called on a view that is already inflated. bind looks up every child by id,
 * one at a time in a fixed order, and builds the holder only when every lookup succeeds. If any
 * lookup fails, it throws a NullPointerException naming the first id that was not found, and no
 * partial holder is ever returned.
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
import androidx.cardview.widget.CardView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemRoomBinding implements ViewBinding {
  /**
   * The PercentRelativeLayout passed to bind and returned by getRoot. It is a different object
   * from rootLayout.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final CardView cardRoomType;

  @NonNull
  public final ImageView charmLevelImage;

  @NonNull
  public final ImageView iconMicImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout gameTimeLayout;

  @NonNull
  public final LinearLayout modeLayout;

  /**
   * A LinearLayout child whose id is R.id.root. It is found beneath the root view and is not the
   * root view itself, so do not confuse it with getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView currentAudienceNumText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView idFlagText;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roomTypeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView topText;

  /**
   * Takes the views in the same order bind finds them. Callers outside this class cannot reach it
   * and must go through bind, which guarantees no argument is null.
   */
  private ItemRoomBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull CardView cardRoomType, @NonNull ImageView charmLevelImage,
      @NonNull ImageView iconMicImage, @NonNull ImageView avatarImage,
      @NonNull LinearLayout gameTimeLayout, @NonNull LinearLayout modeLayout,
      @NonNull LinearLayout rootLayout, @NonNull TextView currentAudienceNumText,
      @NonNull TextView idText, @NonNull TextView idFlagText, @NonNull TextView joinText,
      @NonNull TextView modeText, @NonNull TextView nameText, @NonNull TextView roomTypeText,
      @NonNull TextView timeText, @NonNull TextView topText) {
    this.rootView = rootView;
    this.cardRoomType = cardRoomType;
    this.charmLevelImage = charmLevelImage;
    this.iconMicImage = iconMicImage;
    this.avatarImage = avatarImage;
    this.gameTimeLayout = gameTimeLayout;
    this.modeLayout = modeLayout;
    this.rootLayout = rootLayout;
    this.currentAudienceNumText = currentAudienceNumText;
    this.idText = idText;
    this.idFlagText = idFlagText;
    this.joinText = joinText;
    this.modeText = modeText;
    this.nameText = nameText;
    this.roomTypeText = roomTypeText;
    this.timeText = timeText;
    this.topText = topText;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets the parent, when given, supply layout params without attaching the view
    // yet. The manual addView that follows is what attaches it. It runs before bind, so a missing
    // child throws after the view is already in the parent.
    View root = inflater.inflate(R.layout.item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, and the first null result breaks out of
    // this labeled block. id therefore holds the first missing view's id. For example, if both
    // tv_id and tv_name are absent, the message names tv_id, because it is searched earlier.
    missingId: {
      id = R.id.card_room_type;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with a ClassCastException at this assignment, not with the missing-view message.
      CardView cardRoomType = ViewBindings.findChildViewById(rootView, id);
      if (cardRoomType == null) {
        break missingId;
      }

      id = R.id.img_charm_level;
      ImageView charmLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelImage == null) {
        break missingId;
      }

      id = R.id.img_icon_mic;
      ImageView iconMicImage = ViewBindings.findChildViewById(rootView, id);
      if (iconMicImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_game_time;
      LinearLayout gameTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      // This searches for a child with id R.id.root. The root view itself is not checked against
      // this id, so the layout must contain a separate LinearLayout with that id.
      id = R.id.root;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_audience_num;
      TextView currentAudienceNumText = ViewBindings.findChildViewById(rootView, id);
      if (currentAudienceNumText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_id_flag;
      TextView idFlagText = ViewBindings.findChildViewById(rootView, id);
      if (idFlagText == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView joinText = ViewBindings.findChildViewById(rootView, id);
      if (joinText == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView roomTypeText = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed. A root of another type therefore
      // throws a ClassCastException here, after every child check has passed.
      return new ItemRoomBinding((PercentRelativeLayout) rootView, cardRoomType, charmLevelImage,
          iconMicImage, avatarImage, gameTimeLayout, modeLayout, rootLayout, currentAudienceNumText,
          idText, idFlagText, joinText, modeText, nameText, roomTypeText, timeText, topText);
    }
    // getResourceName turns the stored id into its full resource name. For example, a missing
    // tv_top yields a message ending in id/tv_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
