/*
 * Holds typed references to the views of the fragment_msg_tab layout, so callers avoid repeated id
 * lookups. Both inflate overloads create the view tree and end in bind. bind finds sixteen child
 * views by id and hands them, with the FrameLayout root, to the private constructor. Every field
 * is final and set once, so a binding stays tied to the one view tree it was built from; a new
 * tree needs a new binding. If any expected view is absent, bind throws instead of returning a
 * partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.sfb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMsgTabBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which narrows the
   * interface's return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout faTips;

  @NonNull
  public final ImageView imgChatMore;

  @NonNull
  public final ImageView imgGiftBtn;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView imgTipsClose;

  @NonNull
  public final LinearLayout liChatHeader;

  @NonNull
  public final LinearLayout liChatLayout;

  @NonNull
  public final LinearLayout liChatRoot;

  @NonNull
  public final LinearLayout liTipsGuide;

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
   * Private, so the only way to get an instance is through bind, after each of the sixteen views
   * has been found non-null.
   */
  private FragmentMsgTabBinding(@NonNull FrameLayout rootView, @NonNull ChatLayout chatLayout,
      @NonNull EmptyView emptyView, @NonNull LinearLayout faTips, @NonNull ImageView imgChatMore,
      @NonNull ImageView imgGiftBtn, @NonNull ImageView imgSex, @NonNull ImageView imgTipsClose,
      @NonNull LinearLayout liChatHeader, @NonNull LinearLayout liChatLayout,
      @NonNull LinearLayout liChatRoot, @NonNull LinearLayout liTipsGuide,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvChatNickname,
      @NonNull TextView tvLoveLove, @NonNull TextView tvOnlineStatue, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.emptyView = emptyView;
    this.faTips = faTips;
    this.imgChatMore = imgChatMore;
    this.imgGiftBtn = imgGiftBtn;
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

  /**
   * Returns the same root object on every call; the binding never inflates again.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The inflater then has no parent to build layout
   * params from, so the root's layout_ attributes are not applied until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static FragmentMsgTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it below.
   */
  @NonNull
  public static FragmentMsgTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false whatever attachToParent says. A non-null parent still supplies
    // layout params, and the inflater returns the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.fragment_msg_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order, and on the first null leaves the labelled block
   * with id still holding that view's id. Example: if both empty_view and view_pager are absent,
   * the exception names empty_view, because it is checked second.
   */
  @NonNull
  public static FragmentMsgTabBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so that after a break it names the view that failed.
      id = R.id.chat_layout;
      // findChildViewById returns its result through an unchecked generic cast, so a view of
      // another class under this id throws ClassCastException at this assignment rather than
      // returning null.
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

      // The cast requires the root itself to be a FrameLayout; any other root class throws
      // ClassCastException here, even when every child was found.
      return new FragmentMsgTabBinding((FrameLayout) rootView, chatLayout, emptyView, faTips,
          imgChatMore, imgGiftBtn, imgSex, imgTipsClose, liChatHeader, liChatLayout, liChatRoot,
          liTipsGuide, magicIndicator, tvChatNickname, tvLoveLove, tvOnlineStatue, viewPager);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller catching other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
