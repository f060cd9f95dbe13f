/*
 * Gives typed access to the twenty-three views of the user_info_view layout: image views,
 * containers, a progress bar, a StarView and text views. inflate builds the layout and hands its
 * root to bind, which looks up each required view by ID in turn and stops at the first one that is
 * absent. Only when all are found does bind call the private constructor. A returned binding
 * therefore has no null fields and, since the fields are final, keeps the same views for its whole
 * life.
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

public final class UserInfoViewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBorkeCard;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgRoomPopAvatar;

  @NonNull
  public final ImageView imgRoomPopDuanwei;

  @NonNull
  public final ImageView imgRoomPopGender;

  @NonNull
  public final LinearLayout liDuanwei;

  /**
   * Declared as FrameLayout, so the layout's view with ID li_id must be a FrameLayout or a
   * subclass of it. Any other type makes bind throw a ClassCastException at this lookup.
   */
  @NonNull
  public final FrameLayout liId;

  @NonNull
  public final LinearLayout liInfoValue;

  /**
   * Like liId, this must be a FrameLayout in the layout, not a LinearLayout, for bind to succeed.
   */
  @NonNull
  public final FrameLayout liLove;

  @NonNull
  public final LinearLayout liXingyong;

  @NonNull
  public final ProgressBar progressRoomUserDuanwai;

  /**
   * Typed as the project's StarView, so the view under star_view must be of that class for the
   * assignment in bind to hold.
   */
  @NonNull
  public final StarView starView;

  /**
   * These eleven TextView fields share one type, so nothing at compile time stops two of them from
   * being swapped in the constructor call. The argument order in bind must follow the parameter
   * order.
   */
  @NonNull
  public final TextView tvDialogUserInfoTotoalcount;

  @NonNull
  public final TextView tvDialogUserInfoTotoalponit;

  @NonNull
  public final TextView tvDialogUserInfoTwinner;

  @NonNull
  public final TextView tvRoomPopId;

  @NonNull
  public final TextView tvRoomPopName;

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

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * performs no checks of its own.
   */
  private UserInfoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBorkeCard,
      @NonNull ImageView imgEdit, @NonNull ImageView imgRoomPopAvatar,
      @NonNull ImageView imgRoomPopDuanwei, @NonNull ImageView imgRoomPopGender,
      @NonNull LinearLayout liDuanwei, @NonNull FrameLayout liId,
      @NonNull LinearLayout liInfoValue, @NonNull FrameLayout liLove,
      @NonNull LinearLayout liXingyong, @NonNull ProgressBar progressRoomUserDuanwai,
      @NonNull StarView starView, @NonNull TextView tvDialogUserInfoTotoalcount,
      @NonNull TextView tvDialogUserInfoTotoalponit, @NonNull TextView tvDialogUserInfoTwinner,
      @NonNull TextView tvRoomPopId, @NonNull TextView tvRoomPopName,
      @NonNull TextView tvRoomPopXingyong, @NonNull TextView tvRoomUserDuanweiMaxvalue,
      @NonNull TextView tvRoomUserDuanweiValue, @NonNull TextView tvRoomUserLoveValue,
      @NonNull TextView tvRoomUserScore, @NonNull TextView tvRoomUserStage) {
    this.rootView = rootView;
    this.imgBorkeCard = imgBorkeCard;
    this.imgEdit = imgEdit;
    this.imgRoomPopAvatar = imgRoomPopAvatar;
    this.imgRoomPopDuanwei = imgRoomPopDuanwei;
    this.imgRoomPopGender = imgRoomPopGender;
    this.liDuanwei = liDuanwei;
    this.liId = liId;
    this.liInfoValue = liInfoValue;
    this.liLove = liLove;
    this.liXingyong = liXingyong;
    this.progressRoomUserDuanwai = progressRoomUserDuanwai;
    this.starView = starView;
    this.tvDialogUserInfoTotoalcount = tvDialogUserInfoTotoalcount;
    this.tvDialogUserInfoTotoalponit = tvDialogUserInfoTotoalponit;
    this.tvDialogUserInfoTwinner = tvDialogUserInfoTwinner;
    this.tvRoomPopId = tvRoomPopId;
    this.tvRoomPopName = tvRoomPopName;
    this.tvRoomPopXingyong = tvRoomPopXingyong;
    this.tvRoomUserDuanweiMaxvalue = tvRoomUserDuanweiMaxvalue;
    this.tvRoomUserDuanweiValue = tvRoomUserDuanweiValue;
    this.tvRoomUserLoveValue = tvRoomUserLoveValue;
    this.tvRoomUserScore = tvRoomUserScore;
    this.tvRoomUserStage = tvRoomUserStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater does not add the view and parent only shapes its layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.user_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the twenty-three lookups, so a break leaves it naming the first
    // absent view. For example, if the five image views and li_duanwei are found but li_id is
    // missing, the error names li_id and the remaining sixteen lookups are skipped.
    missingId: {
      id = R.id.img_borke_card;
      ImageView imgBorkeCard = ViewBindings.findChildViewById(rootView, id);
      if (imgBorkeCard == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_room_pop_avatar;
      ImageView imgRoomPopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopAvatar == null) {
        break missingId;
      }

      id = R.id.img_room_pop_duanwei;
      ImageView imgRoomPopDuanwei = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopDuanwei == null) {
        break missingId;
      }

      id = R.id.img_room_pop_gender;
      ImageView imgRoomPopGender = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopGender == null) {
        break missingId;
      }

      id = R.id.li_duanwei;
      LinearLayout liDuanwei = ViewBindings.findChildViewById(rootView, id);
      if (liDuanwei == null) {
        break missingId;
      }

      id = R.id.li_id;
      FrameLayout liId = ViewBindings.findChildViewById(rootView, id);
      if (liId == null) {
        break missingId;
      }

      id = R.id.li_info_value;
      LinearLayout liInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (liInfoValue == null) {
        break missingId;
      }

      id = R.id.li_love;
      FrameLayout liLove = ViewBindings.findChildViewById(rootView, id);
      if (liLove == null) {
        break missingId;
      }

      id = R.id.li_xingyong;
      LinearLayout liXingyong = ViewBindings.findChildViewById(rootView, id);
      if (liXingyong == null) {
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

      id = R.id.tv_dialog_userInfo_totoalcount;
      // Each lookup assigns into a typed local, so a view of another type under the same ID throws
      // a ClassCastException here rather than being caught by the null check.
      TextView tvDialogUserInfoTotoalcount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUserInfoTotoalcount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_userInfo_totoalponit;
      TextView tvDialogUserInfoTotoalponit = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUserInfoTotoalponit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_userInfo_twinner;
      TextView tvDialogUserInfoTwinner = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUserInfoTwinner == null) {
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

      // The arguments follow the constructor's parameter order exactly. The root is cast to
      // LinearLayout only here, after every lookup, so a wrong root type shows up as a
      // ClassCastException rather than as the missing-view error.
      return new UserInfoViewBinding((LinearLayout) rootView, imgBorkeCard, imgEdit,
          imgRoomPopAvatar, imgRoomPopDuanwei, imgRoomPopGender, liDuanwei, liId, liInfoValue,
          liLove, liXingyong, progressRoomUserDuanwai, starView, tvDialogUserInfoTotoalcount,
          tvDialogUserInfoTotoalponit, tvDialogUserInfoTwinner, tvRoomPopId, tvRoomPopName,
          tvRoomPopXingyong, tvRoomUserDuanweiMaxvalue, tvRoomUserDuanweiValue,
          tvRoomUserLoveValue, tvRoomUserScore, tvRoomUserStage);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
