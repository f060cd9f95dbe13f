/*
 * Binds the view_room_user layout, whose root is a ConstraintLayout, to typed fields. It holds
 * twenty-seven child views found by id, among them text, image, frame and layout views and three
 * PAGView animation views, plus the root under a second name. The inflate overloads inflate the
 * layout and pass its root to bind, and bind also accepts a root inflated elsewhere. bind looks up
 * each child in a fixed order and throws on the first that is absent, so a returned binding never
 * has a null field.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

import org.libpag.PAGView;

public final class ViewRoomUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, taken from the same cast in bind as rootView, not a child lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Found by id fa_avatar. It is a different view from avatarContainer, which comes from
   * rl_avatar, although both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final FrameLayout leftPricePop;

  @NonNull
  public final FrameLayout rightPricePop;

  /**
   * A nested ConstraintLayout found by id head_avatar, separate from the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout headAvatarLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView micCloseIcon;

  @NonNull
  public final ImageView ownerIcon;

  @NonNull
  public final ImageView putCardFlagIcon;

  @NonNull
  public final LinearLayout goldLayout;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * PAGView comes from the imported org.libpag library. This class only locates the three
   * animation views and does not load or start anything in them.
   */
  @NonNull
  public final PAGView countDownAnim;

  @NonNull
  public final PAGView soundBarAnim;

  @NonNull
  public final PAGView soundBarRightAnim;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final RelativeLayout userNameSexLayout;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView leftTitleText;

  @NonNull
  public final TextView myMoneyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  /**
   * Declared as an ImageView although its id, tv_ready_flag, has a tv prefix. bind assigns
   * whatever view has that id to this type, so the layout must hold an ImageView there or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView readyFlagIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView rightTitleText;

  /**
   * Also an ImageView behind a tv-prefixed id, tv_status_flag, so the same type rule applies.
   */
  @NonNull
  public final ImageView statusFlagIcon;

  /**
   * Found by id tv_xingyong_statue_left. creditStatusRightText uses the matching _right id.
   */
  @NonNull
  public final TextView creditStatusLeftText;

  @NonNull
  public final TextView creditStatusRightText;

  /**
   * Only bind calls this, after all twenty-seven child lookups have returned non-null.
   */
  private ViewRoomUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull FrameLayout avatarFrame,
      @NonNull FrameLayout leftPricePop, @NonNull FrameLayout rightPricePop,
      @NonNull ConstraintLayout headAvatarLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView micCloseIcon, @NonNull ImageView ownerIcon,
      @NonNull ImageView putCardFlagIcon, @NonNull LinearLayout goldLayout,
      @NonNull LinearLayout infoLayout, @NonNull PAGView countDownAnim,
      @NonNull PAGView soundBarAnim, @NonNull PAGView soundBarRightAnim,
      @NonNull FrameLayout avatarContainer, @NonNull RelativeLayout userNameSexLayout,
      @NonNull TextView goldText, @NonNull TextView leftText, @NonNull TextView leftTitleText,
      @NonNull TextView myMoneyText, @NonNull TextView nameText, @NonNull TextView numText,
      @NonNull ImageView readyFlagIcon, @NonNull TextView rightText,
      @NonNull TextView rightTitleText, @NonNull ImageView statusFlagIcon,
      @NonNull TextView creditStatusLeftText, @NonNull TextView creditStatusRightText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.avatarFrame = avatarFrame;
    this.leftPricePop = leftPricePop;
    this.rightPricePop = rightPricePop;
    this.headAvatarLayout = headAvatarLayout;
    this.avatarImage = avatarImage;
    this.micCloseIcon = micCloseIcon;
    this.ownerIcon = ownerIcon;
    this.putCardFlagIcon = putCardFlagIcon;
    this.goldLayout = goldLayout;
    this.infoLayout = infoLayout;
    this.countDownAnim = countDownAnim;
    this.soundBarAnim = soundBarAnim;
    this.soundBarRightAnim = soundBarRightAnim;
    this.avatarContainer = avatarContainer;
    this.userNameSexLayout = userNameSexLayout;
    this.goldText = goldText;
    this.leftText = leftText;
    this.leftTitleText = leftTitleText;
    this.myMoneyText = myMoneyText;
    this.nameText = nameText;
    this.numText = numText;
    this.readyFlagIcon = readyFlagIcon;
    this.rightText = rightText;
    this.rightTitleText = rightTitleText;
    this.statusFlagIcon = statusFlagIcon;
    this.creditStatusLeftText = creditStatusLeftText;
    this.creditStatusRightText = creditStatusRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens afterwards on request.
    // attachToParent true with a null parent therefore fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child exists.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Lookups run in field order. Reordering them changes only which id is named when several
      // views are missing.
      id = R.id.fa_avatar;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.fl_left_price_pop;
      FrameLayout leftPricePop = ViewBindings.findChildViewById(rootView, id);
      if (leftPricePop == null) {
        break missingId;
      }

      id = R.id.fl_right_price_pop;
      FrameLayout rightPricePop = ViewBindings.findChildViewById(rootView, id);
      if (rightPricePop == null) {
        break missingId;
      }

      id = R.id.head_avatar;
      ConstraintLayout headAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (headAvatarLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_mic_remote_close;
      ImageView micCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (micCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_owner;
      ImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.iv_put_card_flag;
      ImageView putCardFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (putCardFlagIcon == null) {
        break missingId;
      }

      id = R.id.li_gold;
      LinearLayout goldLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLayout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The PAGView lookups are checked like every other child, so the layout cannot leave out an
      // animation view even if a caller never touches it.
      id = R.id.pag_count_down;
      PAGView countDownAnim = ViewBindings.findChildViewById(rootView, id);
      if (countDownAnim == null) {
        break missingId;
      }

      id = R.id.pag_sound_bar;
      PAGView soundBarAnim = ViewBindings.findChildViewById(rootView, id);
      if (soundBarAnim == null) {
        break missingId;
      }

      id = R.id.pag_sound_bar_right;
      PAGView soundBarRightAnim = ViewBindings.findChildViewById(rootView, id);
      if (soundBarRightAnim == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.rl_user_name_sex;
      RelativeLayout userNameSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameSexLayout == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView goldText = ViewBindings.findChildViewById(rootView, id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView leftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleText == null) {
        break missingId;
      }

      id = R.id.tv_my_money;
      TextView myMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (myMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // The ImageView type here must match the view the layout gives this id; a mismatch surfaces
      // as ClassCastException, not as a missing-view error.
      id = R.id.tv_ready_flag;
      ImageView readyFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (readyFlagIcon == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView rightTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleText == null) {
        break missingId;
      }

      id = R.id.tv_status_flag;
      ImageView statusFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusFlagIcon == null) {
        break missingId;
      }

      id = R.id.tv_xingyong_statue_left;
      TextView creditStatusLeftText = ViewBindings.findChildViewById(rootView, id);
      if (creditStatusLeftText == null) {
        break missingId;
      }

      id = R.id.tv_xingyong_statue_right;
      TextView creditStatusRightText = ViewBindings.findChildViewById(rootView, id);
      if (creditStatusRightText == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The argument order must follow the
      // constructor's parameter list exactly, because many neighbouring arguments share a type and
      // a swap would still compile.
      return new ViewRoomUserBinding((ConstraintLayout) rootView, containerLayout, avatarFrame,
          leftPricePop, rightPricePop, headAvatarLayout, avatarImage, micCloseIcon, ownerIcon,
          putCardFlagIcon, goldLayout, infoLayout, countDownAnim, soundBarAnim, soundBarRightAnim,
          avatarContainer, userNameSexLayout, goldText, leftText, leftTitleText, myMoneyText,
          nameText, numText, readyFlagIcon, rightText, rightTitleText, statusFlagIcon,
          creditStatusLeftText, creditStatusRightText);
    }
    // Example: with tv_name absent, every check through tv_my_money passes and the tv_name check
    // breaks with id holding tv_name. The message then ends with that id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
