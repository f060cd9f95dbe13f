/*
 * Inflates item_guide and binds a CardView and two TextViews under a LinearLayout root. Both
 * inflate overloads pass the root to bind, which builds the binding only when all three ids are
 * found beneath it.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView tvSettingPhoneNum;

  @NonNull
  public final TextView txvName;

  private ItemGuideBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull TextView tvSettingPhoneNum, @NonNull TextView txvName) {
    this.rootView = rootView;
    this.card = card;
    this.tvSettingPhoneNum = tvSettingPhoneNum;
    this.txvName = txvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false builds LayoutParams for that parent without
    // adding the view; adding is done below.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      // A null parent together with a true attachToParent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups go in the order card, tv_setting_phone_num, txv_name, and the first one that fails
    // is the only one reported.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_setting_phone_num;
      TextView tvSettingPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPhoneNum == null) {
        break missingId;
      }

      id = R.id.txv_name;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemGuideBinding((LinearLayout) rootView, card, tvSettingPhoneNum, txvName);
    }
    // Reached only after a break; the message carries the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
