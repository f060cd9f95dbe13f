/*
 * Holds typed references to the views of the activity_user_detail layout so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind looks up each required child by id in a fixed order, wraps the included header in its
 * own binding, and passes everything to the private constructor. If a required child is absent,
 * bind stops at the first gap and throws with that view's resource name. All fields are final and
 * set once, so a binding reflects the views found at bind time.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.lib.view.IdView;
import com.belvetra.lib.view.SexAgeView;
import com.belvetra.sfb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final EmptyView etyView;

  /**
   * Not a view but a nested binding over the included header layout, built by bind from the view
   * with id ic_user1.
   */
  @NonNull
  public final ItemHeaderUserCenter1Binding icUser1;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollowIcon;

  @NonNull
  public final SexAgeView ivUserGender1;

  @NonNull
  public final LinearLayout llChatUser;

  @NonNull
  public final LinearLayout llFollowChat;

  @NonNull
  public final LinearLayout llFollowUser;

  @NonNull
  public final ConstraintLayout llTitleInfo;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SVGAImageView svgUserDetailBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFollowText;

  @NonNull
  public final IdView tvUserId1;

  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityUserDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnRight, @NonNull EmptyView etyView,
      @NonNull ItemHeaderUserCenter1Binding icUser1, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivBack, @NonNull ImageView ivFollowIcon,
      @NonNull SexAgeView ivUserGender1, @NonNull LinearLayout llChatUser,
      @NonNull LinearLayout llFollowChat, @NonNull LinearLayout llFollowUser,
      @NonNull ConstraintLayout llTitleInfo, @NonNull MagicIndicator magicIndicator,
      @NonNull SVGAImageView svgUserDetailBg, @NonNull Toolbar toolbar,
      @NonNull TextView tvFollowText, @NonNull IdView tvUserId1, @NonNull TextView tvUserName1,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.btnRight = btnRight;
    this.etyView = etyView;
    this.icUser1 = icUser1;
    this.ivAvatar1 = ivAvatar1;
    this.ivBack = ivBack;
    this.ivFollowIcon = ivFollowIcon;
    this.ivUserGender1 = ivUserGender1;
    this.llChatUser = llChatUser;
    this.llFollowChat = llFollowChat;
    this.llFollowUser = llFollowUser;
    this.llTitleInfo = llTitleInfo;
    this.magicIndicator = magicIndicator;
    this.svgUserDetailBg = svgUserDetailBg;
    this.toolbar = toolbar;
    this.tvFollowText = tvFollowText;
    this.tvUserId1 = tvUserId1;
    this.tvUserName1 = tvUserName1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // always false here, so inflate returns the layout's own root rather than the parent, and bind
    // can cast it.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is looked up with ViewBindings.findChildViewById, which searches below the
   * root. Lookups run in the order below, and a null result breaks out of the labeled block to the
   * throw, so only the first missing view is reported.
   */
  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every break missingId skips the return and lands on the throw, with id still set to the view
    // that was not found. For example, if the toolbar is absent but all views before it exist, id
    // is R.id.toolbar when the block is left.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ety_view;
      EmptyView etyView = ViewBindings.findChildViewById(rootView, id);
      if (etyView == null) {
        break missingId;
      }

      // icUser1 is fetched as a plain View because it is the root of an included layout. Its null
      // check comes before ItemHeaderUserCenter1Binding.bind, so that call never receives null.
      id = R.id.ic_user1;
      View icUser1;
      icUser1 = ViewBindings.findChildViewById(rootView, id);
      if (icUser1 == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so anything it throws propagates
      // out of this method before later views are checked.
      ItemHeaderUserCenter1Binding binding_icUser1 = ItemHeaderUserCenter1Binding.bind(icUser1);

      id = R.id.iv_avatar_1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_follow_icon;
      ImageView ivFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_gender_1;
      SexAgeView ivUserGender1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserGender1 == null) {
        break missingId;
      }

      id = R.id.ll_chat_user;
      LinearLayout llChatUser = ViewBindings.findChildViewById(rootView, id);
      if (llChatUser == null) {
        break missingId;
      }

      id = R.id.ll_follow_chat;
      LinearLayout llFollowChat = ViewBindings.findChildViewById(rootView, id);
      if (llFollowChat == null) {
        break missingId;
      }

      id = R.id.ll_follow_user;
      LinearLayout llFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUser == null) {
        break missingId;
      }

      id = R.id.ll_title_info;
      ConstraintLayout llTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleInfo == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.svg_user_detail_bg;
      SVGAImageView svgUserDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (svgUserDetailBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_follow_text;
      TextView tvFollowText = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowText == null) {
        break missingId;
      }

      id = R.id.tv_user_id_1;
      IdView tvUserId1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId1 == null) {
        break missingId;
      }

      id = R.id.tv_user_name_1;
      TextView tvUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast needs the layout root to be a
      // RelativeLayout; otherwise a ClassCastException is thrown instead of a binding.
      return new ActivityUserDetailBinding((RelativeLayout) rootView, appbarLayout, btnRight,
          etyView, binding_icUser1, ivAvatar1, ivBack, ivFollowIcon, ivUserGender1, llChatUser,
          llFollowChat, llFollowUser, llTitleInfo, magicIndicator, svgUserDetailBg, toolbar,
          tvFollowText, tvUserId1, tvUserName1, viewPager);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so for a
    // missing toolbar the message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
