/*
 * Holds typed references to the game_gift_item layout: a FrameLayout root, a CardView, two
 * ImageViews and two TextViews. inflate creates the tree and ends in bind. bind looks up the five
 * children by id in order, then either builds the binding through the private constructor or
 * throws naming the first absent view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class GameGiftItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed CardView. The view under card_diamon must be assignable to it, since the generic lookup
   * in bind casts to this type at the assignment.
   */
  @NonNull
  public final CardView cardDiamon;

  @NonNull
  public final ImageView imgGiftIcon;

  @NonNull
  public final ImageView imgRoomGameGift;

  @NonNull
  public final TextView tvBackUpCount;

  @NonNull
  public final TextView tvGiftGameDiamon;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private GameGiftItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardDiamon,
      @NonNull ImageView imgGiftIcon, @NonNull ImageView imgRoomGameGift,
      @NonNull TextView tvBackUpCount, @NonNull TextView tvGiftGameDiamon) {
    this.rootView = rootView;
    this.cardDiamon = cardDiamon;
    this.imgGiftIcon = imgGiftIcon;
    this.imgRoomGameGift = imgRoomGameGift;
    this.tvBackUpCount = tvBackUpCount;
    this.tvGiftGameDiamon = tvGiftGameDiamon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root-level layout_ attributes from the layout are not applied
    // by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false whatever attachToParent says. Attaching is done below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.game_gift_item, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameGiftItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // Example: if card_diamon exists but img_gift_icon does not, the second lookup breaks out and
    // id still holds img_gift_icon's id for the message.
    missingId: {
      id = R.id.card_diamon;
      CardView cardDiamon = ViewBindings.findChildViewById(rootView, id);
      if (cardDiamon == null) {
        break missingId;
      }

      id = R.id.img_gift_icon;
      ImageView imgGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.img_room_game_gift;
      ImageView imgRoomGameGift = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomGameGift == null) {
        break missingId;
      }

      id = R.id.tv_back_up_count;
      TextView tvBackUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUpCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_game_diamon;
      TextView tvGiftGameDiamon = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftGameDiamon == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or it throws ClassCastException after all lookups
      // have succeeded.
      return new GameGiftItemBinding((FrameLayout) rootView, cardDiamon, imgGiftIcon,
          imgRoomGameGift, tvBackUpCount, tvGiftGameDiamon);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, with its resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
