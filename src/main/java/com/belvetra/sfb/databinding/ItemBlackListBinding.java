/*
 * Binds the item_black_list layout, a CardView root with a CheckBox, two ImageViews, a
 * RelativeLayout and five TextViews. The root is exposed twice, through getRoot and the public
 * cardContainer field, which hold the same object. inflate creates the views and bind collects
 * them, throwing a NullPointerException that names the first required id not found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView gameStatusText;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView removeNowText;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout userInfoOnline;

  /**
   * Private, so instances come only from bind, which passes non-null arguments.
   */
  private ItemBlackListBinding(@NonNull CardView root, @NonNull TextView ageText,
      @NonNull CardView cardContainer, @NonNull CheckBox checkBox,
      @NonNull TextView gameStatusText, @NonNull ImageView groupIcon, @NonNull TextView nameText,
      @NonNull TextView removeNowText, @NonNull ImageView sexImage,
      @NonNull TextView subtitleText, @NonNull RelativeLayout userInfoOnline) {
    this.root = root;
    this.ageText = ageText;
    this.cardContainer = cardContainer;
    this.checkBox = checkBox;
    this.gameStatusText = gameStatusText;
    this.groupIcon = groupIcon;
    this.nameText = nameText;
    this.removeNowText = removeNowText;
    this.sexImage = sexImage;
    this.subtitleText = subtitleText;
    this.userInfoOnline = userInfoOnline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; a given parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order below and stop at the first null. If both iv_sex and tv_name were
    // absent, id is R.id.iv_sex when the block is left, since iv_sex is checked first.
    missingId: {
      id = R.id.cb_check;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView sexImage = ViewBindings.findChildViewById(rootView, id);
      if (sexImage == null) {
        break missingId;
      }

      id = R.id.rl_userinfo_online;
      RelativeLayout userInfoOnline = ViewBindings.findChildViewById(rootView, id);
      if (userInfoOnline == null) {
        break missingId;
      }

      // cardContainer is the root itself rather than a looked-up child, so the outer CardView
      // needs no id of its own. If the root is another type, the cast throws ClassCastException,
      // not the missing-view error, and only after four lookups have passed.
      CardView cardContainer = (CardView) rootView;

      id = R.id.tv_age;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tv_game_statue;
      TextView gameStatusText = ViewBindings.findChildViewById(rootView, id);
      if (gameStatusText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_remove_now;
      TextView removeNowText = ViewBindings.findChildViewById(rootView, id);
      if (removeNowText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemBlackListBinding((CardView) rootView, ageText, cardContainer, checkBox,
          gameStatusText, groupIcon, nameText, removeNowText, sexImage, subtitleText,
          userInfoOnline);
    }
    // Reached only through a break, since the block otherwise returns, so id is always the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
