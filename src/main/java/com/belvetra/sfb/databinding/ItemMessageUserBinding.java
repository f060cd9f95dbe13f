/*
 * Binds the item_message_user layout, whose root is a LinearLayout, to typed fields. After
 * inflation, bind looks up thirteen required children by id in a fixed order. It stops at the
 * first missing one and throws a NullPointerException with that id's resource name. The ic_point
 * child is an included layout, kept as a LayoutThreeGrayPointBinding rather than a View. The
 * container field is not looked up; it is the root itself, cast, and the same object getRoot
 * returns.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

/**
 * ViewBinding for {@code item_message_user}
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ItemMessageUserBinding implements ViewBinding {
  // Root of the layout, also exposed as container.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView groupIcon;

  // Nested binding for the included layout under ic_point, not the view itself.
  @NonNull
  public final LayoutThreeGrayPointBinding threeGrayPoint;

  @NonNull
  public final ImageView followedIcon;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final LinearLayout followedLayout;

  @NonNull
  public final RelativeLayout userinfoOnlineLayout;

  // Same LinearLayout as rootView.
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView followed;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView subtitle;

  // Private; bind calls it only once every required view has been found.
  private ItemMessageUserBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView groupIcon, @NonNull LayoutThreeGrayPointBinding threeGrayPoint,
      @NonNull ImageView followedIcon, @NonNull ImageView sexIcon,
      @NonNull LinearLayout followedLayout, @NonNull RelativeLayout userinfoOnlineLayout,
      @NonNull LinearLayout container, @NonNull TextView age, @NonNull TextView follow,
      @NonNull TextView followed, @NonNull TextView name, @NonNull TextView sign,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.groupIcon = groupIcon;
    this.threeGrayPoint = threeGrayPoint;
    this.followedIcon = followedIcon;
    this.sexIcon = sexIcon;
    this.followedLayout = followedLayout;
    this.userinfoOnlineLayout = userinfoOnlineLayout;
    this.container = container;
    this.age = age;
    this.follow = follow;
    this.followed = followed;
    this.name = name;
    this.sign = sign;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Inflates without a parent, so the root gets no parent layout params and is not attached
  // anywhere.
  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching is done separately below so the bound
    // view is always the item root.
    View root = inflater.inflate(R.layout.item_message_user, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageUserBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always names the view whose absence triggered the break.
    int id;
    // Breaking out of this labelled block jumps straight to the exception, skipping construction.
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

      id = R.id.ic_point;
      // Fetched as a plain View because it is the root of an include; it is then passed to the
      // nested binding.
      View threeGrayPoint = ViewBindings.findChildViewById(rootView, id);
      if (threeGrayPoint == null) {
        break missingId;
      }
      // Binds the include at this point in the order, before iv_followed is looked up.
      LayoutThreeGrayPointBinding binding_threeGrayPoint = LayoutThreeGrayPointBinding.bind(threeGrayPoint);

      id = R.id.iv_followed;
      ImageView followedIcon = ViewBindings.findChildViewById(rootView, id);
      if (followedIcon == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.ll_followed;
      LinearLayout followedLayout = ViewBindings.findChildViewById(rootView, id);
      if (followedLayout == null) {
        break missingId;
      }

      id = R.id.rl_userinfo_online;
      RelativeLayout userinfoOnlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoOnlineLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, but only when every lookup
      // before it has succeeded; an earlier missing id is reported first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      TextView followed = ViewBindings.findChildViewById(rootView, id);
      if (followed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new ItemMessageUserBinding((LinearLayout) rootView, checkBox, groupIcon,
          binding_threeGrayPoint, followedIcon, sexIcon, followedLayout, userinfoOnlineLayout,
          container, age, follow, followed, name, sign, subtitle);
    }
    // Resolves the saved id to its resource name, for example one ending in tv_sign if that view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
