/*
 * Gives typed access to six child views of the game_gift_race_item layout. Both inflate overloads
 * build that layout and pass its root to bind, which looks each child up by ID and throws if any
 * is absent. The constructor is private and only bind calls it, so every instance has all six
 * fields set.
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

public final class GameGiftRaceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CardView cardBackUp;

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

  private GameGiftRaceItemBinding(@NonNull FrameLayout root, @NonNull CardView cardBackUp,
      @NonNull CardView cardDiamon, @NonNull ImageView imgGiftIcon,
      @NonNull ImageView imgRoomGameGift, @NonNull TextView tvBackUpCount,
      @NonNull TextView tvGiftGameDiamon) {
    this.root = root;
    this.cardBackUp = cardBackUp;
    this.cardDiamon = cardDiamon;
    this.imgGiftIcon = imgGiftIcon;
    this.imgRoomGameGift = imgRoomGameGift;
    this.tvBackUpCount = tvBackUpCount;
    this.tvGiftGameDiamon = tvGiftGameDiamon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameGiftRaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameGiftRaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build matching layout parameters. Attaching stays off here so the
    // inflater returns the layout's own root for bind. Because addView is called on parent
    // directly afterwards, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.game_gift_race_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameGiftRaceItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // A break skips the return and reaches the throw with id at the first lookup that failed, in
    // the order written. For example, if card_back_up is found but card_diamon is not, the message
    // names card_diamon and the four later IDs are never searched.
    missingId: {
      id = R.id.card_back_up;
      // The found view is assigned to the declared type, so a view of another class carrying this
      // ID makes bind throw ClassCastException rather than break out.
      CardView cardBackUp = ViewBindings.findChildViewById(rootView, id);
      if (cardBackUp == null) {
        break missingId;
      }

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

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new GameGiftRaceItemBinding((FrameLayout) rootView, cardBackUp, cardDiamon, imgGiftIcon,
          imgRoomGameGift, tvBackUpCount, tvGiftGameDiamon);
    }
    // getResourceName gives the ID's full package:type/entry name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
