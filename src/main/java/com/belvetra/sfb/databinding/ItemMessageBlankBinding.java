/*
 * Binds the item_message_blank layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the tree, and bind finds each required child by id in order. bind either constructs the
 * binding or throws a NullPointerException naming the first missing id. The ic_point child is an
 * included layout, so bind wraps it in a LayoutThreeGrayPointBinding and stores that binding in
 * place of the raw view. The container field and getRoot both return the root.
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
 * ViewBinding for {@code item_message_blank}
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ItemMessageBlankBinding implements ViewBinding {
  // Root of the layout; container refers to the same LinearLayout.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView groupIcon;

  // Holds a nested binding rather than a View, so the included layout's own views are reached
  // through this object.
  @NonNull
  public final LayoutThreeGrayPointBinding threeGrayPoint;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final RelativeLayout userinfoOnlineLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView blankTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView unblank;

  // Called only from bind, after every lookup has succeeded.
  private ItemMessageBlankBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView groupIcon, @NonNull LayoutThreeGrayPointBinding threeGrayPoint,
      @NonNull ImageView sexIcon, @NonNull RelativeLayout userinfoOnlineLayout,
      @NonNull LinearLayout container, @NonNull TextView age, @NonNull TextView blankTime,
      @NonNull TextView name, @NonNull TextView subtitle, @NonNull TextView unblank) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.groupIcon = groupIcon;
    this.threeGrayPoint = threeGrayPoint;
    this.sexIcon = sexIcon;
    this.userinfoOnlineLayout = userinfoOnlineLayout;
    this.container = container;
    this.age = age;
    this.blankTime = blankTime;
    this.name = name;
    this.subtitle = subtitle;
    this.unblank = unblank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // No parent means the root gets no layout params from a container and is not attached; add
  // getRoot to a parent yourself.
  @NonNull
  public static ItemMessageBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps the return value as the item root;
    // attachment, if requested, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBlankBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so after a break it identifies the missing view.
    int id;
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
      // Looked up as a plain View because the id marks an include; its concrete type is not
      // checked here.
      View threeGrayPoint = ViewBindings.findChildViewById(rootView, id);
      if (threeGrayPoint == null) {
        break missingId;
      }
      // Binds the included layout at this point in the order, before iv_sex is looked up.
      LayoutThreeGrayPointBinding binding_threeGrayPoint = LayoutThreeGrayPointBinding.bind(threeGrayPoint);

      id = R.id.iv_sex;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.rl_userinfo_online;
      RelativeLayout userinfoOnlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoOnlineLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, but only once the lookups
      // above have all succeeded.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tv_blank_time;
      TextView blankTime = ViewBindings.findChildViewById(rootView, id);
      if (blankTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_unblank;
      TextView unblank = ViewBindings.findChildViewById(rootView, id);
      if (unblank == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded.
      return new ItemMessageBlankBinding((LinearLayout) rootView, checkBox, groupIcon,
          binding_threeGrayPoint, sexIcon, userinfoOnlineLayout, container, age, blankTime, name,
          subtitle, unblank);
    }
    // Converts the saved id to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
