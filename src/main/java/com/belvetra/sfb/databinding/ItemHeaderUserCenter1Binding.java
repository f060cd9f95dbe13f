/*
 * Wraps the item_header_user_center_1 layout: a FrameLayout root with 24 required descendant
 * views, from plain ImageViews and TextViews to Banner, LottieAnimationView and several custom
 * view classes. Both inflate overloads end in bind, which resolves the 24 ids one after another
 * and holds each result in a local. Only after the last lookup succeeds is the 25-argument
 * constructor called, so a binding never exists with a null field. A missing id ends the search at
 * once and throws with that id's resource name.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvetra.lib.view.CustomIndicator;
import com.belvetra.lib.view.IdView;
import com.belvetra.lib.view.LevelView;
import com.belvetra.lib.view.MarqueeTextView;
import com.belvetra.lib.view.SexAgeView;
import com.belvetra.sfb.R;
import com.youth.banner.Banner;

public final class ItemHeaderUserCenter1Binding implements ViewBinding {
  /**
   * Held as the concrete FrameLayout so getRoot can return that type; it is the view given to
   * bind, not a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CustomIndicator customIndicator;

  @NonNull
  public final IdView idView;

  @NonNull
  public final ImageView imgCharmLevel;

  @NonNull
  public final ImageView imgIconInfo;

  @NonNull
  public final ImageView imgMoneyLevel;

  @NonNull
  public final ImageView ivUserinfoAvatar;

  @NonNull
  public final ImageView ivUserinfoOnline;

  @NonNull
  public final LottieAnimationView lavVoice;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LinearLayout liTitleCharm;

  @NonNull
  public final LinearLayout liTitleMoney;

  /**
   * Typed as plain View, so only the View API is reachable through it, and bind accepts a view of
   * any class under R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFollowAction;

  /**
   * Declared as HorizontalScrollView, so the view under R.id.ll_info must be one; otherwise bind
   * fails on a cast rather than on the missing-id path.
   */
  @NonNull
  public final HorizontalScrollView llInfo;

  @NonNull
  public final FrameLayout llValue;

  @NonNull
  public final RelativeLayout rlFollow;

  /**
   * Looked up under R.id.sav rather than an id matching the field name, so renaming that id in the
   * layout means changing bind as well.
   */
  @NonNull
  public final SexAgeView sexAgeView;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final MarqueeTextView tvLocation;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWealth;

  /**
   * Parameters are positional, and several share a type: five ImageViews, four LinearLayouts and
   * four TextViews. Swapping two of them in the call from bind still compiles but wires the wrong
   * view to a field.
   */
  private ItemHeaderUserCenter1Binding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull CustomIndicator customIndicator, @NonNull IdView idView,
      @NonNull ImageView imgCharmLevel, @NonNull ImageView imgIconInfo,
      @NonNull ImageView imgMoneyLevel, @NonNull ImageView ivUserinfoAvatar,
      @NonNull ImageView ivUserinfoOnline, @NonNull LottieAnimationView lavVoice,
      @NonNull LevelView levelView, @NonNull LinearLayout liTitleCharm,
      @NonNull LinearLayout liTitleMoney, @NonNull View line, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llFollowAction, @NonNull HorizontalScrollView llInfo,
      @NonNull FrameLayout llValue, @NonNull RelativeLayout rlFollow,
      @NonNull SexAgeView sexAgeView, @NonNull TextView tvCharm,
      @NonNull MarqueeTextView tvLocation, @NonNull TextView tvSign, @NonNull TextView tvUsername,
      @NonNull TextView tvWealth) {
    this.rootView = rootView;
    this.banner = banner;
    this.customIndicator = customIndicator;
    this.idView = idView;
    this.imgCharmLevel = imgCharmLevel;
    this.imgIconInfo = imgIconInfo;
    this.imgMoneyLevel = imgMoneyLevel;
    this.ivUserinfoAvatar = ivUserinfoAvatar;
    this.ivUserinfoOnline = ivUserinfoOnline;
    this.lavVoice = lavVoice;
    this.levelView = levelView;
    this.liTitleCharm = liTitleCharm;
    this.liTitleMoney = liTitleMoney;
    this.line = line;
    this.llFollow = llFollow;
    this.llFollowAction = llFollowAction;
    this.llInfo = llInfo;
    this.llValue = llValue;
    this.rlFollow = rlFollow;
    this.sexAgeView = sexAgeView;
    this.tvCharm = tvCharm;
    this.tvLocation = tvLocation;
    this.tvSign = tvSign;
    this.tvUsername = tvUsername;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root that was passed to bind, typed as FrameLayout through the covariant
    // override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ItemHeaderUserCenter1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderUserCenter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView below, so it needs a non-null parent; the
    // parent passed here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_header_user_center_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderUserCenter1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order. The first absent id breaks out of the block with id still
      // pointing at it, so the views after it are never searched.
      id = R.id.banner;
      // findChildViewById searches rootView's descendants, and its generic result is cast to the
      // declared type on assignment. A view of the wrong class under this id therefore fails with
      // ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.custom_indicator;
      CustomIndicator customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.id_view;
      IdView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.img_charm_level;
      ImageView imgCharmLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgCharmLevel == null) {
        break missingId;
      }

      id = R.id.img_icon_info;
      ImageView imgIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgIconInfo == null) {
        break missingId;
      }

      id = R.id.img_money_level;
      ImageView imgMoneyLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgMoneyLevel == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_avatar;
      ImageView ivUserinfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_online;
      ImageView ivUserinfoOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoOnline == null) {
        break missingId;
      }

      id = R.id.lav_voice;
      LottieAnimationView lavVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavVoice == null) {
        break missingId;
      }

      id = R.id.level_view;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.li_title_charm;
      LinearLayout liTitleCharm = ViewBindings.findChildViewById(rootView, id);
      if (liTitleCharm == null) {
        break missingId;
      }

      id = R.id.li_title_money;
      LinearLayout liTitleMoney = ViewBindings.findChildViewById(rootView, id);
      if (liTitleMoney == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_follow_action;
      LinearLayout llFollowAction = ViewBindings.findChildViewById(rootView, id);
      if (llFollowAction == null) {
        break missingId;
      }

      id = R.id.ll_info;
      HorizontalScrollView llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_value;
      FrameLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout rlFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.sav;
      SexAgeView sexAgeView = ViewBindings.findChildViewById(rootView, id);
      if (sexAgeView == null) {
        break missingId;
      }

      id = R.id.tv_charm;
      TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MarqueeTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_wealth;
      TextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      // Reached only when all 24 locals are non-null. The FrameLayout cast comes last, so a wrong
      // root type surfaces only after every child has been found.
      return new ItemHeaderUserCenter1Binding((FrameLayout) rootView, banner, customIndicator,
          idView, imgCharmLevel, imgIconInfo, imgMoneyLevel, ivUserinfoAvatar, ivUserinfoOnline,
          lavVoice, levelView, liTitleCharm, liTitleMoney, line, llFollow, llFollowAction, llInfo,
          llValue, rlFollow, sexAgeView, tvCharm, tvLocation, tvSign, tvUsername, tvWealth);
    }
    // For example, if every view up to tv_location is present but tv_sign is missing, id equals
    // R.id.tv_sign here and the message ends with id/tv_sign; tv_username and tv_wealth were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
