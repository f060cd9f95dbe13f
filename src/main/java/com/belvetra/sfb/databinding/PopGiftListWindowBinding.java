/*
 * Binds the pop_gift_list_window layout, a LinearLayout root with twenty exposed views: a send
 * button, a content frame, several images, row layouts and text views, and one plain View. bind
 * resolves nineteen of them by ID in a fixed order and takes windowLayout from the root itself;
 * only when every lookup succeeds does it call the private constructor, which copies all
 * twenty-one references into final fields. Instances come only from the two inflate overloads or
 * bind, and getRoot returns the same LinearLayout that windowLayout holds.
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

import com.belvetra.sfb.R;

public final class PopGiftListWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGiftSend;

  @NonNull
  public final FrameLayout faContent;

  @NonNull
  public final ImageView imgBackupChecked;

  @NonNull
  public final ImageView imgBottomBarTop;

  @NonNull
  public final ImageView imgFloatDown;

  @NonNull
  public final ImageView imgFloatUp;

  @NonNull
  public final ImageView imgHotChecked;

  @NonNull
  public final LinearLayout liBackUp;

  @NonNull
  public final LinearLayout liHot;

  @NonNull
  public final LinearLayout liOpenList;

  @NonNull
  public final LinearLayout liPopGiftDes;

  /**
   * Same object as rootView: bind casts the root instead of searching, because the child lookup
   * never matches the root.
   */
  @NonNull
  public final LinearLayout windowLayout;

  @NonNull
  public final TextView tvBackUpTitle;

  @NonNull
  public final TextView tvGiftDiamonCount;

  @NonNull
  public final TextView tvGiftDiamonRecharge;

  @NonNull
  public final TextView tvGiftSelectCount;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvPropDes;

  @NonNull
  public final TextView tvPropName;

  /**
   * Typed as plain View, so bind accepts whatever widget carries view_trunk and callers get only
   * View methods.
   */
  @NonNull
  public final View viewTrunk;

  /**
   * Many parameters share a type, so swapping two TextViews or ImageViews still compiles but wires
   * the wrong widgets; the order here must match the call in bind.
   */
  private PopGiftListWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGiftSend, @NonNull FrameLayout faContent,
      @NonNull ImageView imgBackupChecked, @NonNull ImageView imgBottomBarTop,
      @NonNull ImageView imgFloatDown, @NonNull ImageView imgFloatUp,
      @NonNull ImageView imgHotChecked, @NonNull LinearLayout liBackUp,
      @NonNull LinearLayout liHot, @NonNull LinearLayout liOpenList,
      @NonNull LinearLayout liPopGiftDes, @NonNull LinearLayout windowLayout,
      @NonNull TextView tvBackUpTitle, @NonNull TextView tvGiftDiamonCount,
      @NonNull TextView tvGiftDiamonRecharge, @NonNull TextView tvGiftSelectCount,
      @NonNull TextView tvHotTitle, @NonNull TextView tvPropDes, @NonNull TextView tvPropName,
      @NonNull View viewTrunk) {
    this.rootView = rootView;
    this.btnGiftSend = btnGiftSend;
    this.faContent = faContent;
    this.imgBackupChecked = imgBackupChecked;
    this.imgBottomBarTop = imgBottomBarTop;
    this.imgFloatDown = imgFloatDown;
    this.imgFloatUp = imgFloatUp;
    this.imgHotChecked = imgHotChecked;
    this.liBackUp = liBackUp;
    this.liHot = liHot;
    this.liOpenList = liOpenList;
    this.liPopGiftDes = liPopGiftDes;
    this.windowLayout = windowLayout;
    this.tvBackUpTitle = tvBackUpTitle;
    this.tvGiftDiamonCount = tvGiftDiamonCount;
    this.tvGiftDiamonRecharge = tvGiftDiamonRecharge;
    this.tvGiftSelectCount = tvGiftSelectCount;
    this.tvHotTitle = tvHotTitle;
    this.tvPropDes = tvPropDes;
    this.tvPropName = tvPropName;
    this.viewTrunk = viewTrunk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGiftListWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGiftListWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only shapes
    // layout params; attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_gift_list_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating, so it can bind a tree inflated elsewhere, as long as the root is a
   * LinearLayout and its descendants carry all nineteen IDs.
   */
  @NonNull
  public static PopGiftListWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so on a break id names the first absent view; for
    // a layout lacking img_float_up, the five lookups before it pass and the exception names
    // img_float_up.
    missingId: {
      id = R.id.btn_gift_send;
      TextView btnGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftSend == null) {
        break missingId;
      }

      id = R.id.fa_content;
      FrameLayout faContent = ViewBindings.findChildViewById(rootView, id);
      if (faContent == null) {
        break missingId;
      }

      id = R.id.img_backup_checked;
      ImageView imgBackupChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgBackupChecked == null) {
        break missingId;
      }

      id = R.id.img_bottom_bar_top;
      ImageView imgBottomBarTop = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBarTop == null) {
        break missingId;
      }

      id = R.id.img_float_down;
      ImageView imgFloatDown = ViewBindings.findChildViewById(rootView, id);
      if (imgFloatDown == null) {
        break missingId;
      }

      id = R.id.img_float_up;
      ImageView imgFloatUp = ViewBindings.findChildViewById(rootView, id);
      if (imgFloatUp == null) {
        break missingId;
      }

      id = R.id.img_hot_checked;
      ImageView imgHotChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgHotChecked == null) {
        break missingId;
      }

      id = R.id.li_back_up;
      LinearLayout liBackUp = ViewBindings.findChildViewById(rootView, id);
      if (liBackUp == null) {
        break missingId;
      }

      id = R.id.li_hot;
      LinearLayout liHot = ViewBindings.findChildViewById(rootView, id);
      if (liHot == null) {
        break missingId;
      }

      id = R.id.li_open_list;
      LinearLayout liOpenList = ViewBindings.findChildViewById(rootView, id);
      if (liOpenList == null) {
        break missingId;
      }

      id = R.id.li_pop_gift_des;
      LinearLayout liPopGiftDes = ViewBindings.findChildViewById(rootView, id);
      if (liPopGiftDes == null) {
        break missingId;
      }

      // The cast sits between lookups but leaves id alone, so it never changes which ID is
      // reported; a non-LinearLayout root throws ClassCastException here only after the eleven
      // earlier lookups succeed.
      LinearLayout windowLayout = (LinearLayout) rootView;

      // The seven TextViews whose names begin with tv are looked up next, in the same order as the
      // constructor parameters.
      id = R.id.tv_back_up_title;
      TextView tvBackUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUpTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_diamon_count;
      TextView tvGiftDiamonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDiamonCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_diamon_recharge;
      TextView tvGiftDiamonRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDiamonRecharge == null) {
        break missingId;
      }

      id = R.id.tv_gift_select_count;
      TextView tvGiftSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_prop_des;
      TextView tvPropDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPropDes == null) {
        break missingId;
      }

      id = R.id.tv_prop_name;
      TextView tvPropName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropName == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all nineteen searched views were found.
      id = R.id.view_trunk;
      View viewTrunk = ViewBindings.findChildViewById(rootView, id);
      if (viewTrunk == null) {
        break missingId;
      }

      return new PopGiftListWindowBinding((LinearLayout) rootView, btnGiftSend, faContent,
          imgBackupChecked, imgBottomBarTop, imgFloatDown, imgFloatUp, imgHotChecked, liBackUp,
          liHot, liOpenList, liPopGiftDes, windowLayout, tvBackUpTitle, tvGiftDiamonCount,
          tvGiftDiamonRecharge, tvGiftSelectCount, tvHotTitle, tvPropDes, tvPropName, viewTrunk);
    }
    // getResourceName turns the numeric id into its full resource name for the message, which is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
