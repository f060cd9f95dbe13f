/*
 * Binds the recharge_item layout to a holder of three child views and its LinearLayout root. Both
 * inflate overloads inflate the layout and pass it to bind. bind looks up img_icon_diamen,
 * tv_charge_class and tv_recharge_money in that order and builds the holder only when all three
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.belvetra.sfb.R;

public final class RechargeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconDiamen;

  @NonNull
  public final TextView tvChargeClass;

  @NonNull
  public final TextView tvRechargeMoney;

  private RechargeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIconDiamen,
      @NonNull TextView tvChargeClass, @NonNull TextView tvRechargeMoney) {
    this.rootView = rootView;
    this.imgIconDiamen = imgIconDiamen;
    this.tvChargeClass = tvChargeClass;
    this.tvRechargeMoney = tvRechargeMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added; the addView below does the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If img_icon_diamen is found but tv_charge_class is not, id holds R.id.tv_charge_class at
      // the break, and tv_recharge_money is never looked up.
      id = R.id.img_icon_diamen;
      ImageView imgIconDiamen = ViewBindings.findChildViewById(rootView, id);
      if (imgIconDiamen == null) {
        break missingId;
      }

      id = R.id.tv_charge_class;
      TextView tvChargeClass = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeClass == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money;
      TextView tvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RechargeItemBinding((LinearLayout) rootView, imgIconDiamen, tvChargeClass,
          tvRechargeMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
