/*
 * Binds rank_item_charm_view, a LinearLayout root with twelve named descendants: a CardView, four
 * ImageViews, a StarView and six TextViews. Callers get the tree from either inflate overload or
 * hand an existing root to bind, and both paths check the twelve ids in field order, building the
 * binding in one step once all are found. Any absent id stops the work and raises a
 * NullPointerException carrying that id's resource name, so no partly bound instance is ever
 * returned.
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

public final class RankItemCharmViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardRank;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgRankAvatar;

  @NonNull
  public final ImageView imgRankGender;

  @NonNull
  public final ImageView imgRankIcon;

  /**
   * Typed as StarView, so the view with id star_view must be that class or a subclass; the
   * lookup's generic result is cast on assignment and throws ClassCastException otherwise.
   */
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
   * Thirteen parameters in field order; bind passes them by position, so reordering parameters
   * without changing the call would swap views of the same type, such as the six TextViews, with
   * no compile error.
   */
  private RankItemCharmViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardRank,
      @NonNull ImageView imgIcon, @NonNull ImageView imgRankAvatar,
      @NonNull ImageView imgRankGender, @NonNull ImageView imgRankIcon,
      @NonNull StarView starView, @NonNull TextView tvRankNickName, @NonNull TextView tvRankRank,
      @NonNull TextView tvRankStarClass, @NonNull TextView tvRankTotalCount,
      @NonNull TextView tvRankTotalPoint, @NonNull TextView tvRankTotalWinner) {
    this.rootView = rootView;
    this.cardRank = cardRank;
    this.imgIcon = imgIcon;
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
  public static RankItemCharmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemCharmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so bind gets this layout's root; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.rank_item_charm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemCharmViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      // card_rank is resolved first. Lookups search all of the root's descendants, so any view
      // nested inside the card is still found from rootView directly, without going through
      // cardRank.
      id = R.id.card_rank;
      CardView cardRank = ViewBindings.findChildViewById(rootView, id);
      if (cardRank == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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
      StarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.tv_rank_nick_name;
      TextView tvRankNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNickName == null) {
        break missingId;
      }

      // Worked case: with the first seven views present and tv_rank_rank absent, id holds
      // tv_rank_rank at the break and the message names it; the four later lookups never run.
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

      // Twelfth and last lookup; passing it means every field will be non-null, matching the
      // @NonNull annotations.
      id = R.id.tv_rank_total_winner;
      TextView tvRankTotalWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTotalWinner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException only here, after all twelve
      // lookups have run.
      return new RankItemCharmViewBinding((LinearLayout) rootView, cardRank, imgIcon, imgRankAvatar,
          imgRankGender, imgRankIcon, starView, tvRankNickName, tvRankRank, tvRankStarClass,
          tvRankTotalCount, tvRankTotalPoint, tvRankTotalWinner);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
