/*
 * Wraps one inflated point_rank_normal_view layout and holds a typed reference to each of its 18
 * required child views, plus the LinearLayout root. Both inflate overloads end in bind. bind looks
 * up the children one by one and either builds the object from all of them or throws on the first
 * id it cannot find. Callers therefore get a fully populated instance or an exception, never a
 * partly filled one. After construction nothing changes: every field is final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.StarView;

/**
 * The private constructor means bind is the only way to create an instance, so every public field
 * below is non-null once the caller has one.
 */
public final class PointRankNormalViewBinding implements ViewBinding {
  /**
   * The same LinearLayout that was passed to bind, cast from View; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardRank;

  /**
   * Looked up by R.id.im_card as a CardView here, while PointRankViewBinding reads the same id as
   * a FrameLayout; each binding has to match its own layout's view class.
   */
  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView pointInfoImage;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final StarView starView;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView dialogRankDay;

  @NonNull
  public final TextView dialogRankWeek;

  @NonNull
  public final TextView rankNickName;

  @NonNull
  public final TextView rankRank;

  @NonNull
  public final TextView rankStarClass;

  @NonNull
  public final TextView rankTotalCount;

  @NonNull
  public final TextView rankTotalPoint;

  @NonNull
  public final TextView rankTotalWinner;

  /**
   * bind passes the arguments in exactly this order. Several neighbours share a type (ten
   * TextViews in a row), so swapping two of them still compiles but wires the wrong view into a
   * field.
   */
  private PointRankNormalViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardRank,
      @NonNull CardView cardImage, @NonNull ImageView avatarImage, @NonNull ImageView genderImage,
      @NonNull ImageView iconImage, @NonNull ImageView pointInfoImage,
      @NonNull RecyclerView recyclerList, @NonNull StarView starView, @NonNull TextView tvOne,
      @NonNull TextView tvTwo, @NonNull TextView dialogRankDay, @NonNull TextView dialogRankWeek,
      @NonNull TextView rankNickName, @NonNull TextView rankRank,
      @NonNull TextView rankStarClass, @NonNull TextView rankTotalCount,
      @NonNull TextView rankTotalPoint, @NonNull TextView rankTotalWinner) {
    this.rootView = rootView;
    this.cardRank = cardRank;
    this.cardImage = cardImage;
    this.avatarImage = avatarImage;
    this.genderImage = genderImage;
    this.iconImage = iconImage;
    this.pointInfoImage = pointInfoImage;
    this.recyclerList = recyclerList;
    this.starView = starView;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.dialogRankDay = dialogRankDay;
    this.dialogRankWeek = dialogRankWeek;
    this.rankNickName = rankNickName;
    this.rankRank = rankRank;
    this.rankStarClass = rankStarClass;
    this.rankTotalCount = rankTotalCount;
    this.rankTotalPoint = rankTotalPoint;
    this.rankTotalWinner = rankTotalWinner;
  }

  /**
   * Satisfies ViewBinding, returning the LinearLayout type rather than plain View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PointRankNormalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only so the root's layout params can be generated from it.
   * Inflation itself never attaches (false), so when attachToParent is true the caller must supply
   * a non-null parent for the addView below.
   */
  @NonNull
  public static PointRankNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.point_rank_normal_view, parent, false);
    // Attaching here, rather than through the inflater, keeps root as the returned view, so bind
    // always receives the layout's own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view tree whose root is a LinearLayout and holds all 18 ids. It may be one
   * inflated above or one already in a hierarchy.
   */
  @NonNull
  public static PointRankNormalViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it holds the id of the view that was
    // just found missing.
    int id;
    // A labeled block used as a jump target: any break skips the return and falls through to the
    // error path below.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both im_card and
      // tv_rank_rank are absent, only im_card is reported.
      id = R.id.card_rank;
      // findChildViewById is generic, so the assignment casts the found view to CardView. A view
      // with the right id but the wrong class throws ClassCastException here instead of returning
      // null.
      CardView cardRank = ViewBindings.findChildViewById(rootView, id);
      if (cardRank == null) {
        break missingId;
      }

      id = R.id.im_card;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.img_rank_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.img_rank_gender;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.img_rank_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.img_rank_point_info;
      ImageView pointInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (pointInfoImage == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.star_view;
      StarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rank_day;
      TextView dialogRankDay = ViewBindings.findChildViewById(rootView, id);
      if (dialogRankDay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rank_week;
      TextView dialogRankWeek = ViewBindings.findChildViewById(rootView, id);
      if (dialogRankWeek == null) {
        break missingId;
      }

      id = R.id.tv_rank_nick_name;
      TextView rankNickName = ViewBindings.findChildViewById(rootView, id);
      if (rankNickName == null) {
        break missingId;
      }

      id = R.id.tv_rank_rank;
      TextView rankRank = ViewBindings.findChildViewById(rootView, id);
      if (rankRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_star_class;
      TextView rankStarClass = ViewBindings.findChildViewById(rootView, id);
      if (rankStarClass == null) {
        break missingId;
      }

      id = R.id.tv_rank_total_count;
      TextView rankTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (rankTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_total_point;
      TextView rankTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (rankTotalPoint == null) {
        break missingId;
      }

      id = R.id.tv_rank_total_winner;
      TextView rankTotalWinner = ViewBindings.findChildViewById(rootView, id);
      if (rankTotalWinner == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeeded. The cast requires the root itself to be a
      // LinearLayout, or a ClassCastException follows.
      return new PointRankNormalViewBinding((LinearLayout) rootView, cardRank, cardImage,
          avatarImage, genderImage, iconImage, pointInfoImage, recyclerList, starView, tvOne,
          tvTwo, dialogRankDay, dialogRankWeek, rankNickName, rankRank, rankStarClass,
          rankTotalCount, rankTotalPoint, rankTotalWinner);
    }
    // Gives the full resource name, e.g. "Missing required view with ID:
    // com.belvetra.sfb:id/card_rank".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout missing any required id fails at bind time
    // rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
