/*
 * Gives typed access to every view of the point_rank_money_view layout that bind requires: a card,
 * image views, PAGView views from org.libpag, a RecyclerView, a StarView and many text views, all
 * under a LinearLayout root. inflate builds the layout and passes its root to bind. bind searches
 * for each child by ID in a fixed order and constructs the holder only when every search succeeds.
 * Any missing view ends binding with a NullPointerException naming that view, so the layout file
 * and the lookups here must change together.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import org.libpag.PAGView;

public final class PointRankMoneyViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the root to this type without checking it
   * first.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.card_rank; as the first lookup, it is the one reported when it and other views
   * are all missing.
   */
  @NonNull
  public final CardView cardRank;

  /**
   * Found by R.id.im_card; the field type must match the tag in the layout, or the assignment from
   * findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout imCard;

  /**
   * The suffixes 1, 2 and 3 recur in the avatar, gender, nickname, value and PAG fields; bind
   * finds each by its own ID, so nothing ties a suffix group together beyond the names.
   */
  @NonNull
  public final ImageView imgAvatorNumber1;

  @NonNull
  public final ImageView imgAvatorNumber2;

  @NonNull
  public final ImageView imgAvatorNumber3;

  /**
   * Only a reference is held; no listener is set here, so click handling must be wired by the
   * caller.
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * Renaming the layout ID img_dialog_dateselect leaves R.id.img_dialog_dateselect undefined, so
   * the lookup in bind no longer builds until it is updated.
   */
  @NonNull
  public final ImageView imgDialogDateselect;

  @NonNull
  public final ImageView imgGenderNumber1;

  @NonNull
  public final ImageView imgGenderNumber2;

  @NonNull
  public final ImageView imgGenderNumber3;

  @NonNull
  public final ImageView imgRankAvatar;

  @NonNull
  public final ImageView imgRankGender;

  @NonNull
  public final ImageView imgRankIcon;

  @NonNull
  public final ImageView imgRankPointInfo;

  /**
   * A LinearLayout found by R.id.li_date; like every field here, it is non-null once bind returns.
   */
  @NonNull
  public final LinearLayout liDate;

  /**
   * PAGView comes from org.libpag; only the reference is stored, and no file is loaded or played
   * by this class.
   */
  @NonNull
  public final PAGView pagRank1;

  @NonNull
  public final PAGView pagRank2;

  @NonNull
  public final PAGView pagRank3;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * A StarView from com.belvetra.sfb.view, found by R.id.star_view; the layout must declare it
   * with that type.
   */
  @NonNull
  public final StarView starView;

  /**
   * Bound from R.id.tv_2; the underscore in the ID is dropped in the field name.
   */
  @NonNull
  public final TextView tv2;

  /**
   * The five tv_dialog_rank_* text views are separate lookups; showing, hiding or filling them as
   * a group is left to callers.
   */
  @NonNull
  public final TextView tvDialogRankDate;

  @NonNull
  public final TextView tvDialogRankDay;

  @NonNull
  public final TextView tvDialogRankMonth;

  @NonNull
  public final TextView tvDialogRankTotal;

  @NonNull
  public final TextView tvDialogRankWeek;

  @NonNull
  public final TextView tvRankNickName;

  @NonNull
  public final TextView tvRankNickNameNumber1;

  @NonNull
  public final TextView tvRankNickNameNumber2;

  @NonNull
  public final TextView tvRankNickNameNumber3;

  /**
   * Found by R.id.tv_rank_number1_value; these IDs put the digit before _value, while the PAG IDs
   * put it after an underscore, as in pag_rank_1.
   */
  @NonNull
  public final TextView tvRankNumber1Value;

  @NonNull
  public final TextView tvRankNumber2Value;

  @NonNull
  public final TextView tvRankNumber3Value;

  /**
   * Found by R.id.tv_rank_rank, a lookup separate from the numbered nickname and value views.
   */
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
   * Private and called only from bind after every lookup has succeeded, so no field is ever null.
   * The argument order must match the call in bind, because most parameters share a type and a
   * swap would still build.
   */
  private PointRankMoneyViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardRank, @NonNull FrameLayout imCard,
      @NonNull ImageView imgAvatorNumber1, @NonNull ImageView imgAvatorNumber2,
      @NonNull ImageView imgAvatorNumber3, @NonNull ImageView imgClose,
      @NonNull ImageView imgDialogDateselect, @NonNull ImageView imgGenderNumber1,
      @NonNull ImageView imgGenderNumber2, @NonNull ImageView imgGenderNumber3,
      @NonNull ImageView imgRankAvatar, @NonNull ImageView imgRankGender,
      @NonNull ImageView imgRankIcon, @NonNull ImageView imgRankPointInfo,
      @NonNull LinearLayout liDate, @NonNull PAGView pagRank1, @NonNull PAGView pagRank2,
      @NonNull PAGView pagRank3, @NonNull RecyclerView recyclerList, @NonNull StarView starView,
      @NonNull TextView tv2, @NonNull TextView tvDialogRankDate,
      @NonNull TextView tvDialogRankDay, @NonNull TextView tvDialogRankMonth,
      @NonNull TextView tvDialogRankTotal, @NonNull TextView tvDialogRankWeek,
      @NonNull TextView tvRankNickName, @NonNull TextView tvRankNickNameNumber1,
      @NonNull TextView tvRankNickNameNumber2, @NonNull TextView tvRankNickNameNumber3,
      @NonNull TextView tvRankNumber1Value, @NonNull TextView tvRankNumber2Value,
      @NonNull TextView tvRankNumber3Value, @NonNull TextView tvRankRank,
      @NonNull TextView tvRankStarClass, @NonNull TextView tvRankTotalCount,
      @NonNull TextView tvRankTotalPoint, @NonNull TextView tvRankTotalWinner) {
    this.rootView = rootView;
    this.cardRank = cardRank;
    this.imCard = imCard;
    this.imgAvatorNumber1 = imgAvatorNumber1;
    this.imgAvatorNumber2 = imgAvatorNumber2;
    this.imgAvatorNumber3 = imgAvatorNumber3;
    this.imgClose = imgClose;
    this.imgDialogDateselect = imgDialogDateselect;
    this.imgGenderNumber1 = imgGenderNumber1;
    this.imgGenderNumber2 = imgGenderNumber2;
    this.imgGenderNumber3 = imgGenderNumber3;
    this.imgRankAvatar = imgRankAvatar;
    this.imgRankGender = imgRankGender;
    this.imgRankIcon = imgRankIcon;
    this.imgRankPointInfo = imgRankPointInfo;
    this.liDate = liDate;
    this.pagRank1 = pagRank1;
    this.pagRank2 = pagRank2;
    this.pagRank3 = pagRank3;
    this.recyclerList = recyclerList;
    this.starView = starView;
    this.tv2 = tv2;
    this.tvDialogRankDate = tvDialogRankDate;
    this.tvDialogRankDay = tvDialogRankDay;
    this.tvDialogRankMonth = tvDialogRankMonth;
    this.tvDialogRankTotal = tvDialogRankTotal;
    this.tvDialogRankWeek = tvDialogRankWeek;
    this.tvRankNickName = tvRankNickName;
    this.tvRankNickNameNumber1 = tvRankNickNameNumber1;
    this.tvRankNickNameNumber2 = tvRankNickNameNumber2;
    this.tvRankNickNameNumber3 = tvRankNickNameNumber3;
    this.tvRankNumber1Value = tvRankNumber1Value;
    this.tvRankNumber2Value = tvRankNumber2Value;
    this.tvRankNumber3Value = tvRankNumber3Value;
    this.tvRankRank = tvRankRank;
    this.tvRankStarClass = tvRankStarClass;
    this.tvRankTotalCount = tvRankTotalCount;
    this.tvRankTotalPoint = tvRankTotalPoint;
    this.tvRankTotalWinner = tvRankTotalWinner;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointRankMoneyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointRankMoneyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout parameters from it
    // without adding the view; the addView step below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.point_rank_money_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PointRankMoneyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters; that order decides which ID is
      // reported when several views are absent.
      id = R.id.card_rank;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID.
      CardView cardRank = ViewBindings.findChildViewById(rootView, id);
      if (cardRank == null) {
        break missingId;
      }

      id = R.id.im_card;
      FrameLayout imCard = ViewBindings.findChildViewById(rootView, id);
      if (imCard == null) {
        break missingId;
      }

      id = R.id.img_avator_number1;
      ImageView imgAvatorNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatorNumber1 == null) {
        break missingId;
      }

      id = R.id.img_avator_number2;
      ImageView imgAvatorNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatorNumber2 == null) {
        break missingId;
      }

      id = R.id.img_avator_number3;
      ImageView imgAvatorNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatorNumber3 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_dialog_dateselect;
      ImageView imgDialogDateselect = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogDateselect == null) {
        break missingId;
      }

      id = R.id.img_gender_number1;
      ImageView imgGenderNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGenderNumber1 == null) {
        break missingId;
      }

      id = R.id.img_gender_number2;
      ImageView imgGenderNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGenderNumber2 == null) {
        break missingId;
      }

      id = R.id.img_gender_number3;
      ImageView imgGenderNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (imgGenderNumber3 == null) {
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

      id = R.id.img_rank_point_info;
      ImageView imgRankPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgRankPointInfo == null) {
        break missingId;
      }

      id = R.id.li_date;
      LinearLayout liDate = ViewBindings.findChildViewById(rootView, id);
      if (liDate == null) {
        break missingId;
      }

      id = R.id.pag_rank_1;
      // A PAGView is looked up like any other view; no animation setup happens during binding.
      PAGView pagRank1 = ViewBindings.findChildViewById(rootView, id);
      if (pagRank1 == null) {
        break missingId;
      }

      id = R.id.pag_rank_2;
      PAGView pagRank2 = ViewBindings.findChildViewById(rootView, id);
      if (pagRank2 == null) {
        break missingId;
      }

      id = R.id.pag_rank_3;
      PAGView pagRank3 = ViewBindings.findChildViewById(rootView, id);
      if (pagRank3 == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.star_view;
      // The StarView type comes from the local variable's declared type, so a different tag for
      // star_view in the layout fails here with ClassCastException.
      StarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rank_date;
      TextView tvDialogRankDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRankDate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rank_day;
      TextView tvDialogRankDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRankDay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rank_month;
      TextView tvDialogRankMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRankMonth == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rank_total;
      TextView tvDialogRankTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRankTotal == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rank_week;
      TextView tvDialogRankWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRankWeek == null) {
        break missingId;
      }

      id = R.id.tv_rank_nick_name;
      TextView tvRankNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNickName == null) {
        break missingId;
      }

      id = R.id.tv_rank_nick_name_number1;
      TextView tvRankNickNameNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNickNameNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_rank_nick_name_number2;
      TextView tvRankNickNameNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNickNameNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_rank_nick_name_number3;
      TextView tvRankNickNameNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNickNameNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_rank_number1_value;
      TextView tvRankNumber1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber1Value == null) {
        break missingId;
      }

      id = R.id.tv_rank_number2_value;
      TextView tvRankNumber2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber2Value == null) {
        break missingId;
      }

      id = R.id.tv_rank_number3_value;
      TextView tvRankNumber3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber3Value == null) {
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

      // Reached only after all searches found a view; the root is cast to LinearLayout here, which
      // throws ClassCastException for any other root type.
      return new PointRankMoneyViewBinding((LinearLayout) rootView, cardRank, imCard,
          imgAvatorNumber1, imgAvatorNumber2, imgAvatorNumber3, imgClose, imgDialogDateselect,
          imgGenderNumber1, imgGenderNumber2, imgGenderNumber3, imgRankAvatar, imgRankGender,
          imgRankIcon, imgRankPointInfo, liDate, pagRank1, pagRank2, pagRank3, recyclerList,
          starView, tv2, tvDialogRankDate, tvDialogRankDay, tvDialogRankMonth, tvDialogRankTotal,
          tvDialogRankWeek, tvRankNickName, tvRankNickNameNumber1, tvRankNickNameNumber2,
          tvRankNickNameNumber3, tvRankNumber1Value, tvRankNumber2Value, tvRankNumber3Value,
          tvRankRank, tvRankStarClass, tvRankTotalCount, tvRankTotalPoint, tvRankTotalWinner);
    }
    // id keeps the value of the failed search; if only tv_rank_total_winner is absent, every
    // earlier lookup passes and the message names that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the full resource name, such as the package-qualified
    // id/card_rank when card_rank is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
