/*
 * Inflates item_gift_history_item and binds one ImageView and five TextViews under a LinearLayout
 * root. The five TextView ids are the same tv_game_* ids that item_game_record uses, and
 * img_gift_item is looked up first. bind resolves them in order and constructs the binding only
 * when all six exist.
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

public final class ItemGiftHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGiftItem;

  @NonNull
  public final TextView tvGameMode;

  @NonNull
  public final TextView tvGameMoney;

  @NonNull
  public final TextView tvGameRank;

  @NonNull
  public final TextView tvGameScore;

  @NonNull
  public final TextView tvGameTime;

  private ItemGiftHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGiftItem,
      @NonNull TextView tvGameMode, @NonNull TextView tvGameMoney, @NonNull TextView tvGameRank,
      @NonNull TextView tvGameScore, @NonNull TextView tvGameTime) {
    this.rootView = rootView;
    this.imgGiftItem = imgGiftItem;
    this.tvGameMode = tvGameMode;
    this.tvGameMoney = tvGameMoney;
    this.tvGameRank = tvGameRank;
    this.tvGameScore = tvGameScore;
    this.tvGameTime = tvGameTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the LayoutParams type, because attachToRoot is false; the inflater
    // returns the item view.
    View root = inflater.inflate(R.layout.item_gift_history_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftHistoryItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still holding the failing id, and the code after the
    // block turns it into an exception.
    missingId: {
      // Checked first, so a view tree that holds the five tv_game_* views but no img_gift_item
      // fails on this id before any TextView is searched.
      id = R.id.img_gift_item;
      ImageView imgGiftItem = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftItem == null) {
        break missingId;
      }

      id = R.id.tv_game_mode;
      TextView tvGameMode = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMode == null) {
        break missingId;
      }

      id = R.id.tv_game_money;
      TextView tvGameMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMoney == null) {
        break missingId;
      }

      id = R.id.tv_game_rank;
      TextView tvGameRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRank == null) {
        break missingId;
      }

      id = R.id.tv_game_score;
      TextView tvGameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGameScore == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of a different type throws ClassCastException
      // here.
      return new ItemGiftHistoryItemBinding((LinearLayout) rootView, imgGiftItem, tvGameMode,
          tvGameMoney, tvGameRank, tvGameScore, tvGameTime);
    }
    // Gives the message the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
