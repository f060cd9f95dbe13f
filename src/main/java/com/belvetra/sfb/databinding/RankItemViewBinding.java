/*
 * Binds the rank_item_view layout by finding eleven required descendants by id and holding them,
 * with the LinearLayout root, in final fields. Both inflate overloads end in bind, so each
 * instance comes from one full lookup pass. The lookups run in a fixed order inside a labeled
 * block. The first id that finds nothing stops the pass and is reported by name in a
 * NullPointerException, so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.StarView;

public final class RankItemViewBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot; bind fills it by casting the passed root, so it
   * is the same object the caller inflated or passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardRank;

  @NonNull
  public final ImageView imgRankAvatar;

  @NonNull
  public final ImageView imgRankGender;

  @NonNull
  public final ImageView imgRankIcon;

  @NonNull
  public final StarView starView;

  @NonNull
  public final TextView tvRankNickName;

  @NonNull
  public final TextView tvRankRank;

  @NonNull
  public final TextView tvRankStarClass;

  @NonNull
  public final TextView tvRankTotalCount;

  @NonNull
  public final TextView tvRankTotalPoint;

  @NonNull
  public final TextView tvRankTotalWinner;

  /**
   * Private, so bind is the only caller, and it calls this only after all eleven lookups have
   * returned non-null views.
   */
  private RankItemViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardRank,
      @NonNull ImageView imgRankAvatar, @NonNull ImageView imgRankGender,
      @NonNull ImageView imgRankIcon, @NonNull StarView starView, @NonNull TextView tvRankNickName,
      @NonNull TextView tvRankRank, @NonNull TextView tvRankStarClass,
      @NonNull TextView tvRankTotalCount, @NonNull TextView tvRankTotalPoint,
      @NonNull TextView tvRankTotalWinner) {
    this.rootView = rootView;
    this.cardRank = cardRank;
    this.imgRankAvatar = imgRankAvatar;
    this.imgRankGender = imgRankGender;
    this.imgRankIcon = imgRankIcon;
    this.starView = starView;
    this.tvRankNickName = tvRankNickName;
    this.tvRankRank = tvRankRank;
    this.tvRankStarClass = tvRankStarClass;
    this.tvRankTotalCount = tvRankTotalCount;
    this.tvRankTotalPoint = tvRankTotalPoint;
    this.tvRankTotalWinner = tvRankTotalWinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and any attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.rank_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // came back null.
    int id;
    missingId: {
      // Each id is stored before its lookup; e.g. if card_rank through star_view are found but
      // tv_rank_nick_name is not, id is R.id.tv_rank_nick_name at the break, and that is the name
      // reported.
      id = R.id.card_rank;
      CardView cardRank = ViewBindings.findChildViewById(rootView, id);
      if (cardRank == null) {
        break missingId;
      }

      id = R.id.img_rank_avatar;
      ImageView imgRankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRankAvatar == null) {
        break missingId;
      }

      id = R.id.img_rank_gender;
      ImageView imgRankGender = ViewBindings.findChildViewById(rootView, id);
      if (imgRankGender == null) {
        break missingId;
      }

      id = R.id.img_rank_icon;
      ImageView imgRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRankIcon == null) {
        break missingId;
      }

      id = R.id.star_view;
      // The lookup returns whatever type the variable asks for, so a view with this id that is not
      // a StarView fails here with a ClassCastException instead of reaching the null check.
      StarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.tv_rank_nick_name;
      TextView tvRankNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNickName == null) {
        break missingId;
      }

      id = R.id.tv_rank_rank;
      TextView tvRankRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_star_class;
      TextView tvRankStarClass = ViewBindings.findChildViewById(rootView, id);
      if (tvRankStarClass == null) {
        break missingId;
      }

      id = R.id.tv_rank_total_count;
      TextView tvRankTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_total_point;
      TextView tvRankTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTotalPoint == null) {
        break missingId;
      }

      id = R.id.tv_rank_total_winner;
      TextView tvRankTotalWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTotalWinner == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new RankItemViewBinding((LinearLayout) rootView, cardRank, imgRankAvatar, imgRankGender,
          imgRankIcon, starView, tvRankNickName, tvRankRank, tvRankStarClass, tvRankTotalCount,
          tvRankTotalPoint, tvRankTotalWinner);
    }
    // getResourceName yields the package:id/name form, so the message names the missing view
    // instead of its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
