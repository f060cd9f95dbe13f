/*
 * Binds the item_settle_card layout. The RelativeLayout root holds one ImageView, iv_card, exposed
 * as cardImage. inflate creates the views and passes the root to bind. bind finds iv_card and
 * fails with a NullPointerException carrying that id's resource name when it is not present.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemSettleCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardImage;

  /**
   * The constructor is private, so bind, which has already checked cardImage for null, is the only
   * way to build an instance.
   */
  private ItemSettleCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only contributes layout params; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_settle_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_card;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // The root cast follows the lookup. A non-RelativeLayout root throws ClassCastException
      // here.
      return new ItemSettleCardBinding((RelativeLayout) rootView, cardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
