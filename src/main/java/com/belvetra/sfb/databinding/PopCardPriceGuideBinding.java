/*
 * Inflates or wraps pop_card_price_guide and exposes the help icon, an inner parent layout, a tips
 * layout and the reminder text. Both inflate overloads delegate to bind. bind resolves the four
 * IDs in the order img_icon_help, ll_parent, rl_tips, tv_remind, stops at the first miss and
 * throws with its resource name. llParent is a separate child found by ID, not the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class PopCardPriceGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconHelp;

  /**
   * Found by ID under the root, so it is a different view from getRoot().
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final TextView tvRemind;

  private PopCardPriceGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIconHelp, @NonNull LinearLayout llParent,
      @NonNull RelativeLayout rlTips, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.imgIconHelp = imgIconHelp;
    this.llParent = llParent;
    this.rlTips = rlTips;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCardPriceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCardPriceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching follows below.
    View root = inflater.inflate(R.layout.pop_card_price_guide, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCardPriceGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon_help;
      ImageView imgIconHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgIconHelp == null) {
        break missingId;
      }

      // Each lookup overwrites id first, so the message below names the view that failed.
      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new PopCardPriceGuideBinding((LinearLayout) rootView, imgIconHelp, llParent, rlTips,
          tvRemind);
    }
    // For example, if rl_tips is the first missing view, id holds its ID here and tv_remind is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
