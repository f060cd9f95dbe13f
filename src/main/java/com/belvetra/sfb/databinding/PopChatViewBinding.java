/*
 * Inflates or wraps pop_chat_view and gives typed access to seventeen child views. Besides
 * platform widgets these include a ChatLayout from the imported chat UI kit, a custom EmptyView, a
 * MagicIndicator and a ViewPager. Both inflate overloads end in bind, which looks up each ID in a
 * fixed order and builds the binding only when all of them are found. The first missing ID stops
 * the search and is thrown as a NullPointerException with its resource name. The binding only
 * holds references and does not link the indicator to the pager or configure the chat layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.sfb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PopChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires this view to be present, so a layout without chat_layout cannot be bound.
   */
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Declared as LinearLayout, so the view with ID fa_tips must be a LinearLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout faTips;

  @NonNull
  public final ImageView imgChatMore;

  @NonNull
  public final ImageView imgGiftBtn;

  @NonNull
  public final ImageView imgPopDismiss;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView imgTipsClose;

  @NonNull
  public final LinearLayout liChatHeader;

  @NonNull
  public final LinearLayout liChatLayout;

  /**
   * Found by ID beneath the root, so it is a different view from the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout liChatRoot;

  @NonNull
  public final LinearLayout liTipsGuide;

  /**
   * The indicator and the pager further down are looked up independently. No connection between
   * them is made here.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvChatNickname;

  @NonNull
  public final TextView tvLoveLove;

  @NonNull
  public final TextView tvOnlineStatue;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind, after all seventeen children were
   * found non-null.
   */
  private PopChatViewBinding(@NonNull LinearLayout rootView, @NonNull ChatLayout chatLayout,
      @NonNull EmptyView emptyView, @NonNull LinearLayout faTips, @NonNull ImageView imgChatMore,
      @NonNull ImageView imgGiftBtn, @NonNull ImageView imgPopDismiss, @NonNull ImageView imgSex,
      @NonNull ImageView imgTipsClose, @NonNull LinearLayout liChatHeader,
      @NonNull LinearLayout liChatLayout, @NonNull LinearLayout liChatRoot,
      @NonNull LinearLayout liTipsGuide, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvChatNickname, @NonNull TextView tvLoveLove,
      @NonNull TextView tvOnlineStatue, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.emptyView = emptyView;
    this.faTips = faTips;
    this.imgChatMore = imgChatMore;
    this.imgGiftBtn = imgGiftBtn;
    this.imgPopDismiss = imgPopDismiss;
    this.imgSex = imgSex;
    this.imgTipsClose = imgTipsClose;
    this.liChatHeader = liChatHeader;
    this.liChatLayout = liChatLayout;
    this.liChatRoot = liChatRoot;
    this.liTipsGuide = liTipsGuide;
    this.magicIndicator = magicIndicator;
    this.tvChatNickname = tvChatNickname;
    this.tvLoveLove = tvLoveLove;
    this.tvOnlineStatue = tvOnlineStatue;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.pop_chat_view, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each result is cast to its declared type on assignment. A matching ID on an incompatible
      // class throws ClassCastException instead of reaching the missing-view message.
      id = R.id.chat_layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fa_tips;
      LinearLayout faTips = ViewBindings.findChildViewById(rootView, id);
      if (faTips == null) {
        break missingId;
      }

      id = R.id.img_chat_more;
      ImageView imgChatMore = ViewBindings.findChildViewById(rootView, id);
      if (imgChatMore == null) {
        break missingId;
      }

      id = R.id.img_gift_btn;
      ImageView imgGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftBtn == null) {
        break missingId;
      }

      // id is reassigned before every lookup, keeping it on the view currently being checked for
      // the error message.
      id = R.id.img_pop_dismiss;
      ImageView imgPopDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgPopDismiss == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.img_tips_close;
      ImageView imgTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsClose == null) {
        break missingId;
      }

      id = R.id.li_chat_header;
      LinearLayout liChatHeader = ViewBindings.findChildViewById(rootView, id);
      if (liChatHeader == null) {
        break missingId;
      }

      id = R.id.li_chat_layout;
      LinearLayout liChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (liChatLayout == null) {
        break missingId;
      }

      id = R.id.li_chat_root;
      LinearLayout liChatRoot = ViewBindings.findChildViewById(rootView, id);
      if (liChatRoot == null) {
        break missingId;
      }

      id = R.id.li_tips_guide;
      LinearLayout liTipsGuide = ViewBindings.findChildViewById(rootView, id);
      if (liTipsGuide == null) {
        break missingId;
      }

      // MagicIndicator is a library widget. As with the other IDs, its absence ends the search
      // here.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_chat_nickname;
      TextView tvChatNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNickname == null) {
        break missingId;
      }

      id = R.id.tv_love_love;
      TextView tvLoveLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveLove == null) {
        break missingId;
      }

      id = R.id.tv_online_statue;
      TextView tvOnlineStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatue == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a wrong root type surfaces only after all
      // children are found.
      return new PopChatViewBinding((LinearLayout) rootView, chatLayout, emptyView, faTips,
          imgChatMore, imgGiftBtn, imgPopDismiss, imgSex, imgTipsClose, liChatHeader, liChatLayout,
          liChatRoot, liTipsGuide, magicIndicator, tvChatNickname, tvLoveLove, tvOnlineStatue,
          viewPager);
    }
    // If empty_view and view_pager are both missing, the search stops at empty_view, the second
    // lookup, and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
