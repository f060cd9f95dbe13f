/*
 * Binds the item_arena_game_gift layout, a FrameLayout root holding one CardView, two ImageViews
 * and two TextViews. inflate creates the tree and passes its root to bind, which finds each child
 * by id in a fixed order. Only when all five are present does it build the holder, whose public
 * final fields callers use directly; otherwise it throws a NullPointerException naming the first
 * absent id.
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

public final class ItemArenaGameGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CardView cardDiamond;

  @NonNull
  public final TextView backUpCount;

  @NonNull
  public final TextView giftGameDiamond;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView roomGameGift;

  private ItemArenaGameGiftBinding(@NonNull FrameLayout root, @NonNull CardView cardDiamond,
      @NonNull TextView backUpCount, @NonNull TextView giftGameDiamond,
      @NonNull ImageView giftIcon, @NonNull ImageView roomGameGift) {
    this.root = root;
    this.cardDiamond = cardDiamond;
    this.backUpCount = backUpCount;
    this.giftGameDiamond = giftGameDiamond;
    this.giftIcon = giftIcon;
    this.roomGameGift = roomGameGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArenaGameGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArenaGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately
    // below, so root is the inflated layout itself and not the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.item_arena_game_gift, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArenaGameGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // id that failed. If card_diamon and tv_back_up_count were both absent, the error names
    // card_diamon because it is checked first.
    missingId: {
      id = R.id.card_diamon;
      CardView cardDiamond = ViewBindings.findChildViewById(rootView, id);
      if (cardDiamond == null) {
        break missingId;
      }

      id = R.id.img_gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.img_room_game_gift;
      ImageView roomGameGift = ViewBindings.findChildViewById(rootView, id);
      if (roomGameGift == null) {
        break missingId;
      }

      id = R.id.tv_back_up_count;
      TextView backUpCount = ViewBindings.findChildViewById(rootView, id);
      if (backUpCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_game_diamon;
      TextView giftGameDiamond = ViewBindings.findChildViewById(rootView, id);
      if (giftGameDiamond == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above.
      return new ItemArenaGameGiftBinding((FrameLayout) rootView, cardDiamond, backUpCount,
          giftGameDiamond, giftIcon, roomGameGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
