/*
 * Binds the views of the pop_room_user_info layout to typed, final fields so callers reach each
 * child without their own findViewById calls. Both inflate overloads build the tree from
 * R.layout.pop_room_user_info and pass its top view to bind; bind can also be called on a tree
 * inflated elsewhere. bind looks up every required child by id in a fixed order, stops at the
 * first one that is absent and throws with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, so a returned instance always holds non-null
 * references, all set once and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.StarView;

import org.libpag.PAGView;

/**
 * Each instance mirrors exactly one inflated tree; the fields keep references to live views, so an
 * instance held past the view's life also keeps that tree reachable.
 */
public final class PopRoomUserInfoBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the same object as rootFrame, only held
   * privately.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout faCharm;

  @NonNull
  public final FrameLayout faMeGift;

  @NonNull
  public final ImageView imgKick;

  @NonNull
  public final ImageView imgNormlCharmPic;

  @NonNull
  public final ImageView imgRoomPopAvatar;

  /**
   * Held as a TextView despite its img prefix, because bind looks it up into a TextView variable;
   * treat it as text, not as an image.
   */
  @NonNull
  public final TextView imgRoomPopChat;

  @NonNull
  public final ImageView imgRoomPopDuanwei;

  /**
   * Also a TextView, for the same reason as imgRoomPopChat.
   */
  @NonNull
  public final TextView imgRoomPopFollow;

  @NonNull
  public final ImageView imgRoomPopGender;

  @NonNull
  public final ImageView imgRoomPopMore;

  @NonNull
  public final LinearLayout liDuanwei;

  @NonNull
  public final LinearLayout liInfoValue;

  @NonNull
  public final LinearLayout liLocationAndFollowers;

  @NonNull
  public final FrameLayout liLove;

  @NonNull
  public final LinearLayout liOpeartionView;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout liXingyong;

  @NonNull
  public final LinearLayout liZhanji;

  /**
   * A view type from the org.libpag library, held as a PAGView.
   */
  @NonNull
  public final PAGView pagCharmView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ProgressBar progressRoomUserDuanwai;

  /**
   * The app's own StarView type; the generic lookup in bind casts to it, so a view with this id of
   * any other class throws ClassCastException rather than returning null.
   */
  @NonNull
  public final StarView starView;

  @NonNull
  public final TextView tvRemoteMic;

  @NonNull
  public final TextView tvRoomFollowers;

  @NonNull
  public final TextView tvRoomLastLocation;

  @NonNull
  public final TextView tvRoomPopGift;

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
  public final TextView tvRoomPopXingyong;

  @NonNull
  public final TextView tvRoomUserDuanweiMaxvalue;

  @NonNull
  public final TextView tvRoomUserDuanweiValue;

  @NonNull
  public final TextView tvRoomUserLoveValue;

  @NonNull
  public final TextView tvRoomUserScore;

  @NonNull
  public final TextView tvRoomUserStage;

  @NonNull
  public final TextView tvRoomUserTitle1;

  @NonNull
  public final TextView tvRoomUserTitle2;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null
   * annotations true; arguments are stored in the order bind passes them, so adding a view means
   * changing the parameter list, the assignments and the call in bind together.
   */
  private PopRoomUserInfoBinding(@NonNull FrameLayout root, @NonNull FrameLayout faCharm,
      @NonNull FrameLayout faMeGift, @NonNull ImageView imgKick,
      @NonNull ImageView imgNormlCharmPic, @NonNull ImageView imgRoomPopAvatar,
      @NonNull TextView imgRoomPopChat, @NonNull ImageView imgRoomPopDuanwei,
      @NonNull TextView imgRoomPopFollow, @NonNull ImageView imgRoomPopGender,
      @NonNull ImageView imgRoomPopMore, @NonNull LinearLayout liDuanwei,
      @NonNull LinearLayout liInfoValue, @NonNull LinearLayout liLocationAndFollowers,
      @NonNull FrameLayout liLove, @NonNull LinearLayout liOpeartionView,
      @NonNull FrameLayout rootFrame, @NonNull LinearLayout liXingyong,
      @NonNull LinearLayout liZhanji, @NonNull PAGView pagCharmView,
      @NonNull ProgressBar progressLoading, @NonNull ProgressBar progressRoomUserDuanwai,
      @NonNull StarView starView, @NonNull TextView tvRemoteMic,
      @NonNull TextView tvRoomFollowers, @NonNull TextView tvRoomLastLocation,
      @NonNull TextView tvRoomPopGift, @NonNull TextView tvRoomPopId,
      @NonNull TextView tvRoomPopName, @NonNull TextView tvRoomPopPlaycount,
      @NonNull TextView tvRoomPopPoint, @NonNull TextView tvRoomPopPosition,
      @NonNull TextView tvRoomPopWinnercount, @NonNull TextView tvRoomPopXingyong,
      @NonNull TextView tvRoomUserDuanweiMaxvalue, @NonNull TextView tvRoomUserDuanweiValue,
      @NonNull TextView tvRoomUserLoveValue, @NonNull TextView tvRoomUserScore,
      @NonNull TextView tvRoomUserStage, @NonNull TextView tvRoomUserTitle1,
      @NonNull TextView tvRoomUserTitle2) {
    this.root = root;
    this.faCharm = faCharm;
    this.faMeGift = faMeGift;
    this.imgKick = imgKick;
    this.imgNormlCharmPic = imgNormlCharmPic;
    this.imgRoomPopAvatar = imgRoomPopAvatar;
    this.imgRoomPopChat = imgRoomPopChat;
    this.imgRoomPopDuanwei = imgRoomPopDuanwei;
    this.imgRoomPopFollow = imgRoomPopFollow;
    this.imgRoomPopGender = imgRoomPopGender;
    this.imgRoomPopMore = imgRoomPopMore;
    this.liDuanwei = liDuanwei;
    this.liInfoValue = liInfoValue;
    this.liLocationAndFollowers = liLocationAndFollowers;
    this.liLove = liLove;
    this.liOpeartionView = liOpeartionView;
    this.rootFrame = rootFrame;
    this.liXingyong = liXingyong;
    this.liZhanji = liZhanji;
    this.pagCharmView = pagCharmView;
    this.progressLoading = progressLoading;
    this.progressRoomUserDuanwai = progressRoomUserDuanwai;
    this.starView = starView;
    this.tvRemoteMic = tvRemoteMic;
    this.tvRoomFollowers = tvRoomFollowers;
    this.tvRoomLastLocation = tvRoomLastLocation;
    this.tvRoomPopGift = tvRoomPopGift;
    this.tvRoomPopId = tvRoomPopId;
    this.tvRoomPopName = tvRoomPopName;
    this.tvRoomPopPlaycount = tvRoomPopPlaycount;
    this.tvRoomPopPoint = tvRoomPopPoint;
    this.tvRoomPopPosition = tvRoomPopPosition;
    this.tvRoomPopWinnercount = tvRoomPopWinnercount;
    this.tvRoomPopXingyong = tvRoomPopXingyong;
    this.tvRoomUserDuanweiMaxvalue = tvRoomUserDuanweiMaxvalue;
    this.tvRoomUserDuanweiValue = tvRoomUserDuanweiValue;
    this.tvRoomUserLoveValue = tvRoomUserLoveValue;
    this.tvRoomUserScore = tvRoomUserScore;
    this.tvRoomUserStage = tvRoomUserStage;
    this.tvRoomUserTitle1 = tvRoomUserTitle1;
    this.tvRoomUserTitle2 = tvRoomUserTitle2;
  }

  /**
   * Returns the top FrameLayout of the inflated layout, the view a caller adds to a window or
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller
   * supplies them when it adds the view.
   */
  @NonNull
  public static PopRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so the returned root is always the layout's own top view and not
    // the parent.
    View root = inflater.inflate(R.layout.pop_room_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added to it here
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing a required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and wraps them in a binding; rootView must be
   * a FrameLayout or the cast to rootFrame throws ClassCastException.
   */
  @NonNull
  public static PopRoomUserInfoBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Every failed check breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw below; success leaves only by the return inside it.
    missingId: {
      // Lookups run in the order below and stop at the first miss, so if both fa_me_gift and
      // tv_room_pop_id were absent only fa_me_gift would be reported.
      id = R.id.fa_charm;
      FrameLayout faCharm = ViewBindings.findChildViewById(rootView, id);
      if (faCharm == null) {
        break missingId;
      }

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

      id = R.id.img_norml_charm_pic;
      ImageView imgNormlCharmPic = ViewBindings.findChildViewById(rootView, id);
      if (imgNormlCharmPic == null) {
        break missingId;
      }

      id = R.id.img_room_pop_avatar;
      ImageView imgRoomPopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopAvatar == null) {
        break missingId;
      }

      id = R.id.img_room_pop_chat;
      TextView imgRoomPopChat = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopChat == null) {
        break missingId;
      }

      id = R.id.img_room_pop_duanwei;
      ImageView imgRoomPopDuanwei = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopDuanwei == null) {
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

      id = R.id.li_duanwei;
      LinearLayout liDuanwei = ViewBindings.findChildViewById(rootView, id);
      if (liDuanwei == null) {
        break missingId;
      }

      id = R.id.li_info_value;
      LinearLayout liInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (liInfoValue == null) {
        break missingId;
      }

      id = R.id.li_location_and_followers;
      LinearLayout liLocationAndFollowers = ViewBindings.findChildViewById(rootView, id);
      if (liLocationAndFollowers == null) {
        break missingId;
      }

      id = R.id.li_love;
      FrameLayout liLove = ViewBindings.findChildViewById(rootView, id);
      if (liLove == null) {
        break missingId;
      }

      id = R.id.li_opeartion_view;
      LinearLayout liOpeartionView = ViewBindings.findChildViewById(rootView, id);
      if (liOpeartionView == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so there is no null check; it sits in
      // this position only to match the constructor's parameter order.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.li_xingyong;
      LinearLayout liXingyong = ViewBindings.findChildViewById(rootView, id);
      if (liXingyong == null) {
        break missingId;
      }

      id = R.id.li_zhanji;
      LinearLayout liZhanji = ViewBindings.findChildViewById(rootView, id);
      if (liZhanji == null) {
        break missingId;
      }

      id = R.id.pag_charm_view;
      PAGView pagCharmView = ViewBindings.findChildViewById(rootView, id);
      if (pagCharmView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progress_room_user_duanwai;
      ProgressBar progressRoomUserDuanwai = ViewBindings.findChildViewById(rootView, id);
      if (progressRoomUserDuanwai == null) {
        break missingId;
      }

      id = R.id.star_view;
      StarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.tv_remote_mic;
      TextView tvRemoteMic = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteMic == null) {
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

      id = R.id.tv_room_pop_gift;
      TextView tvRoomPopGift = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopGift == null) {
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

      id = R.id.tv_room_pop_xingyong;
      TextView tvRoomPopXingyong = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopXingyong == null) {
        break missingId;
      }

      id = R.id.tv_room_user_duanwei_maxvalue;
      TextView tvRoomUserDuanweiMaxvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUserDuanweiMaxvalue == null) {
        break missingId;
      }

      id = R.id.tv_room_user_duanwei_value;
      TextView tvRoomUserDuanweiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUserDuanweiValue == null) {
        break missingId;
      }

      id = R.id.tv_room_user_love_value;
      TextView tvRoomUserLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUserLoveValue == null) {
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

      id = R.id.tv_room_user_title1;
      TextView tvRoomUserTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUserTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_room_user_title2;
      TextView tvRoomUserTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUserTitle2 == null) {
        break missingId;
      }

      // The same rootView is cast again for the private root field, so root and rootFrame always
      // refer to one object.
      return new PopRoomUserInfoBinding((FrameLayout) rootView, faCharm, faMeGift, imgKick,
          imgNormlCharmPic, imgRoomPopAvatar, imgRoomPopChat, imgRoomPopDuanwei, imgRoomPopFollow,
          imgRoomPopGender, imgRoomPopMore, liDuanwei, liInfoValue, liLocationAndFollowers, liLove,
          liOpeartionView, rootFrame, liXingyong, liZhanji, pagCharmView, progressLoading,
          progressRoomUserDuanwai, starView, tvRemoteMic, tvRoomFollowers, tvRoomLastLocation,
          tvRoomPopGift, tvRoomPopId, tvRoomPopName, tvRoomPopPlaycount, tvRoomPopPoint,
          tvRoomPopPosition, tvRoomPopWinnercount, tvRoomPopXingyong, tvRoomUserDuanweiMaxvalue,
          tvRoomUserDuanweiValue, tvRoomUserLoveValue, tvRoomUserScore, tvRoomUserStage,
          tvRoomUserTitle1, tvRoomUserTitle2);
    }
    // Reached only through a break; getResourceName turns the saved int id into its full name, for
    // example a missing star_view yields a message ending in the package's id/star_view name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that callers see a lookup failure rather than a later null
    // dereference on a field declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
