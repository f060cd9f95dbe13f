/*
 * Holds the pop_room_user_big layout root with final references to its twenty-nine required child
 * views: text, image, layout, progress and list views, plus a PAGView from the libpag library. The
 * inflate overloads inflate without attaching, optionally add the root to a parent, and pass it to
 * bind. bind checks every child by id in a fixed order, throws on the first one that is absent,
 * and otherwise builds the instance. The fields never change after construction.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

import org.libpag.PAGView;

/**
 * Only bind creates instances, via the private constructor, so each public field holds a view that
 * was found in the layout.
 */
public final class PopRoomUserBigBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * tvXingyongValue and tvBustNumber are declared first and come first in the constructor, but
   * bind looks them up last.
   */
  @NonNull
  public final TextView tvXingyongValue;

  @NonNull
  public final TextView tvBustNumber;

  @NonNull
  public final FrameLayout faMeGift;

  @NonNull
  public final ImageView imgKick;

  /**
   * Declared as TextView, and bind's assignment casts the found view, so the element with id
   * img_remote_mic must be a TextView or subclass; otherwise ClassCastException is raised instead
   * of the missing-view exception. The same holds for imgRoomPopFollow.
   */
  @NonNull
  public final TextView imgRemoteMic;

  @NonNull
  public final ImageView imgRoomPopAvatar;

  @NonNull
  public final TextView imgRoomPopFollow;

  @NonNull
  public final ImageView imgRoomPopGender;

  @NonNull
  public final ImageView imgRoomPopMore;

  @NonNull
  public final LinearLayout liLocationAndFollowers;

  @NonNull
  public final LinearLayout liRoot;

  @NonNull
  public final LinearLayout liUserOpreation;

  /**
   * PAGView comes from org.libpag; the layout must contain one under pag_charm_view, or bind
   * reports that id as missing.
   */
  @NonNull
  public final PAGView pagCharmView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerGiftView;

  @NonNull
  public final TextView tvGiftSend;

  @NonNull
  public final TextView tvRongyuDuanwaiValue;

  @NonNull
  public final TextView tvRoomFollowers;

  @NonNull
  public final TextView tvRoomLastLocation;

  @NonNull
  public final TextView tvRoomPopId;

  @NonNull
  public final TextView tvRoomPopName;

  @NonNull
  public final TextView tvRoomPopPlaycount;

  @NonNull
  public final TextView tvRoomPopPoint;

  @NonNull
  public final TextView tvRoomPopPosition;

  @NonNull
  public final TextView tvRoomPopWinnercount;

  @NonNull
  public final TextView tvRoomUserCharm;

  @NonNull
  public final TextView tvRoomUserScore;

  @NonNull
  public final TextView tvRoomUserStage;

  @NonNull
  public final TextView tvXingyongDes;

  /**
   * Parameters are positional and eighteen of the twenty-nine children are TextViews, so passing
   * two TextViews in swapped order compiles and quietly binds the wrong field; keep this list in
   * step with the call at the end of bind.
   */
  private PopRoomUserBigBinding(@NonNull FrameLayout rootView, @NonNull TextView tvXingyongValue, @NonNull TextView tvBustNumber, @NonNull FrameLayout faMeGift,
      @NonNull ImageView imgKick, @NonNull TextView imgRemoteMic, @NonNull ImageView imgRoomPopAvatar,
      @NonNull TextView imgRoomPopFollow, @NonNull ImageView imgRoomPopGender,
      @NonNull ImageView imgRoomPopMore, @NonNull LinearLayout liLocationAndFollowers,
      @NonNull LinearLayout liRoot, @NonNull LinearLayout liUserOpreation,
      @NonNull PAGView pagCharmView, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerGiftView, @NonNull TextView tvGiftSend,
      @NonNull TextView tvRongyuDuanwaiValue, @NonNull TextView tvRoomFollowers,
      @NonNull TextView tvRoomLastLocation, @NonNull TextView tvRoomPopId,
      @NonNull TextView tvRoomPopName, @NonNull TextView tvRoomPopPlaycount,
      @NonNull TextView tvRoomPopPoint, @NonNull TextView tvRoomPopPosition,
      @NonNull TextView tvRoomPopWinnercount, @NonNull TextView tvRoomUserCharm,
      @NonNull TextView tvRoomUserScore, @NonNull TextView tvRoomUserStage,
      @NonNull TextView tvXingyongDes) {
    // Assigns without checks; the non-null guarantee holds only because bind tested every lookup
    // first.
    this.rootView = rootView;
    this.tvXingyongValue = tvXingyongValue;
    this.tvBustNumber = tvBustNumber;
    this.faMeGift = faMeGift;
    this.imgKick = imgKick;
    this.imgRemoteMic = imgRemoteMic;
    this.imgRoomPopAvatar = imgRoomPopAvatar;
    this.imgRoomPopFollow = imgRoomPopFollow;
    this.imgRoomPopGender = imgRoomPopGender;
    this.imgRoomPopMore = imgRoomPopMore;
    this.liLocationAndFollowers = liLocationAndFollowers;
    this.liRoot = liRoot;
    this.liUserOpreation = liUserOpreation;
    this.pagCharmView = pagCharmView;
    this.progressLoading = progressLoading;
    this.recyclerGiftView = recyclerGiftView;
    this.tvGiftSend = tvGiftSend;
    this.tvRongyuDuanwaiValue = tvRongyuDuanwaiValue;
    this.tvRoomFollowers = tvRoomFollowers;
    this.tvRoomLastLocation = tvRoomLastLocation;
    this.tvRoomPopId = tvRoomPopId;
    this.tvRoomPopName = tvRoomPopName;
    this.tvRoomPopPlaycount = tvRoomPopPlaycount;
    this.tvRoomPopPoint = tvRoomPopPoint;
    this.tvRoomPopPosition = tvRoomPopPosition;
    this.tvRoomPopWinnercount = tvRoomPopWinnercount;
    this.tvRoomUserCharm = tvRoomUserCharm;
    this.tvRoomUserScore = tvRoomUserScore;
    this.tvRoomUserStage = tvRoomUserStage;
    this.tvXingyongDes = tvXingyongDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRoomUserBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoomUserBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout root, not the parent, and
    // bind searches and casts the right view.
    View root = inflater.inflate(R.layout.pop_room_user_big, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRoomUserBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block with id holding the id that failed, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.fa_me_gift;
      FrameLayout faMeGift = ViewBindings.findChildViewById(rootView, id);
      if (faMeGift == null) {
        break missingId;
      }

      id = R.id.img_kick;
      ImageView imgKick = ViewBindings.findChildViewById(rootView, id);
      if (imgKick == null) {
        break missingId;
      }

      id = R.id.img_remote_mic;
      // The assignment to TextView casts the generic result, so a view of another type under this
      // id fails with ClassCastException here.
      TextView imgRemoteMic = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoteMic == null) {
        break missingId;
      }

      id = R.id.img_room_pop_avatar;
      ImageView imgRoomPopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopAvatar == null) {
        break missingId;
      }

      id = R.id.img_room_pop_follow;
      TextView imgRoomPopFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopFollow == null) {
        break missingId;
      }

      id = R.id.img_room_pop_gender;
      ImageView imgRoomPopGender = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopGender == null) {
        break missingId;
      }

      id = R.id.img_room_pop_more;
      ImageView imgRoomPopMore = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopMore == null) {
        break missingId;
      }

      id = R.id.li_location_and_followers;
      LinearLayout liLocationAndFollowers = ViewBindings.findChildViewById(rootView, id);
      if (liLocationAndFollowers == null) {
        break missingId;
      }

      id = R.id.li_root;
      LinearLayout liRoot = ViewBindings.findChildViewById(rootView, id);
      if (liRoot == null) {
        break missingId;
      }

      id = R.id.li_user_opreation;
      LinearLayout liUserOpreation = ViewBindings.findChildViewById(rootView, id);
      if (liUserOpreation == null) {
        break missingId;
      }

      id = R.id.pag_charm_view;
      // A missing PAGView is treated like any other missing view, and the exception names
      // pag_charm_view.
      PAGView pagCharmView = ViewBindings.findChildViewById(rootView, id);
      if (pagCharmView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_gift_view;
      RecyclerView recyclerGiftView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiftView == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      TextView tvGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tv_rongyu_duanwai_value;
      TextView tvRongyuDuanwaiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRongyuDuanwaiValue == null) {
        break missingId;
      }

      id = R.id.tv_room_followers;
      TextView tvRoomFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomFollowers == null) {
        break missingId;
      }

      id = R.id.tv_room_last_location;
      TextView tvRoomLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLastLocation == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_id;
      TextView tvRoomPopId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopId == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_name;
      TextView tvRoomPopName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopName == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_playcount;
      TextView tvRoomPopPlaycount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopPlaycount == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_point;
      TextView tvRoomPopPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopPoint == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_position;
      TextView tvRoomPopPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopPosition == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_winnercount;
      TextView tvRoomPopWinnercount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopWinnercount == null) {
        break missingId;
      }

      id = R.id.tv_room_user_charm;
      TextView tvRoomUserCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUserCharm == null) {
        break missingId;
      }

      id = R.id.tv_room_user_score;
      TextView tvRoomUserScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUserScore == null) {
        break missingId;
      }

      id = R.id.tv_room_user_stage;
      TextView tvRoomUserStage = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUserStage == null) {
        break missingId;
      }

      id = R.id.tv_xingyong_des;
      TextView tvXingyongDes = ViewBindings.findChildViewById(rootView, id);
      if (tvXingyongDes == null) {
        break missingId;
      }
      // tv_bust_number and tv_xingyong_value are checked after all the others, so if one of them
      // and an earlier view are both missing, the earlier id is the one reported.
      id = R.id.tv_bust_number;
      TextView tvBustNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBustNumber == null) {
        break missingId;
      }
      id = R.id.tv_xingyong_value;
      TextView tvXingyongValue = ViewBindings.findChildViewById(rootView, id);
      if (tvXingyongValue == null) {
        break missingId;
      }



      // Arguments follow the constructor's order, which differs from the lookup order: the last
      // two lookups, tvXingyongValue then tvBustNumber, go first after the root. The root cast
      // happens only after all twenty-nine lookups succeed.
      return new PopRoomUserBigBinding((FrameLayout) rootView, tvXingyongValue, tvBustNumber, faMeGift, imgKick, imgRemoteMic,
          imgRoomPopAvatar, imgRoomPopFollow, imgRoomPopGender, imgRoomPopMore,
          liLocationAndFollowers, liRoot, liUserOpreation, pagCharmView, progressLoading,
          recyclerGiftView, tvGiftSend, tvRongyuDuanwaiValue, tvRoomFollowers, tvRoomLastLocation,
          tvRoomPopId, tvRoomPopName, tvRoomPopPlaycount, tvRoomPopPoint, tvRoomPopPosition,
          tvRoomPopWinnercount, tvRoomUserCharm, tvRoomUserScore, tvRoomUserStage, tvXingyongDes);
    }
    // Gives the full resource name, such as "com.belvetra.sfb:id/tv_xingyong_des". The exception type
    // is NullPointerException, so callers catching by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds only one id, so when several views are absent they show up one run at a
    // time, in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
