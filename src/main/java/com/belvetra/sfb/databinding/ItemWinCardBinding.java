/*
 * Wraps the item_win_card layout, which is a RelativeLayout root containing an image, a nested
 * RelativeLayout and a TextView. inflate builds the tree and delegates to bind. bind finds the
 * three children below the root and builds the binding only when all of them exist. Otherwise it
 * throws with the missing id's resource name.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemWinCardBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCard;

  /**
   * Found by the id ra_card_layout below the root; it is a distinct view from rootView.
   */
  @NonNull
  public final RelativeLayout raCardLayout;

  @NonNull
  public final TextView tvCardNumber;

  private ItemWinCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCard,
      @NonNull RelativeLayout raCardLayout, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.raCardLayout = raCardLayout;
    this.tvCardNumber = tvCardNumber;
  }

  @Override

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_win_card, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinCardBinding bind(@NonNull View rootView) {

    // A missing view breaks out of the block with its id kept for the error message.
    int id;

    // With iv_card present but ra_card_layout missing, the break leaves id set to
    // R.id.ra_card_layout and tv_card_number is never searched. The NullPointerException then
    // names ra_card_layout.
    missingId: {
      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ra_card_layout;
      RelativeLayout raCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (raCardLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ItemWinCardBinding((RelativeLayout) rootView, ivCard, raCardLayout, tvCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
