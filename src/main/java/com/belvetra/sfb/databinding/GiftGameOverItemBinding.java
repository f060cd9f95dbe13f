/*
 * Binds the gift_game_over_item layout to typed fields for one ImageView and two TextViews. Both
 * inflate overloads build the layout and hand its root to bind. bind finds each child by ID and
 * throws if one is missing, so a returned binding never holds a null field.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class GiftGameOverItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgGfitIcon;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNumber;

  private GiftGameOverItemBinding(@NonNull FrameLayout root, @NonNull ImageView imgGfitIcon,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNumber) {
    this.root = root;
    this.imgGfitIcon = imgGfitIcon;
    this.tvGiftName = tvGiftName;
    this.tvGiftNumber = tvGiftNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftGameOverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftGameOverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView after inflation, so the inflater still returns the
    // layout root that bind needs. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_game_over_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftGameOverItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Lookups run in the order img_gfit_icon, tv_gift_name, tv_gift_number. If the first two exist
    // but the third does not, the break leaves id at tv_gift_number and the message names it.
    missingId: {
      id = R.id.img_gfit_icon;
      ImageView imgGfitIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGfitIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      TextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new GiftGameOverItemBinding((FrameLayout) rootView, imgGfitIcon, tvGiftName,
          tvGiftNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
