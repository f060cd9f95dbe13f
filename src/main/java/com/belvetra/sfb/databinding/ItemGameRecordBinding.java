/*
 * Inflates item_game_record and binds its six TextViews under a LinearLayout root. Both inflate
 * overloads go through bind, which resolves the ids in order and constructs the binding only when
 * all six are present. Otherwise it throws, naming the first absent id.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemGameRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGameCoinScore;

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

  private ItemGameRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGameCoinScore, @NonNull TextView tvGameMode,
      @NonNull TextView tvGameMoney, @NonNull TextView tvGameRank, @NonNull TextView tvGameScore,
      @NonNull TextView tvGameTime) {
    this.rootView = rootView;
    this.tvGameCoinScore = tvGameCoinScore;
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
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams, because attachToRoot stays false;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_game_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return, so execution falls through to the exception
    // with id holding the lookup that failed.
    missingId: {
      // For example, if only tv_game_money is missing, tv_game_coin_score and tv_game_mode
      // resolve, the third lookup breaks, and the message names tv_game_money.
      id = R.id.tv_game_coin_score;
      TextView tvGameCoinScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCoinScore == null) {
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

      // The cast demands a LinearLayout root; any other root type throws ClassCastException.
      return new ItemGameRecordBinding((LinearLayout) rootView, tvGameCoinScore, tvGameMode,
          tvGameMoney, tvGameRank, tvGameScore, tvGameTime);
    }
    // Converts the integer id into its full resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
