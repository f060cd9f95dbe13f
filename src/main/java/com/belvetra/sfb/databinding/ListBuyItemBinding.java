/*
 * Gives typed access to the views of the list_buy_item layout. Both inflate overloads build that
 * layout and pass its root to bind. bind finds an image view and two text views below the root and
 * stores them with the root in final fields. The constructor is private, so every instance comes
 * from bind and holds only views that were found.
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

public final class ListBuyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgHasSelect;

  /**
   * Not looked up: bind casts the root itself to FrameLayout, so this field and getRoot() refer to
   * the same view.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView tvBuyItemDays;

  @NonNull
  public final TextView tvPrice;

  private ListBuyItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgHasSelect,
      @NonNull FrameLayout layout, @NonNull TextView tvBuyItemDays, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgHasSelect = imgHasSelect;
    this.layout = layout;
    this.tvBuyItemDays = tvBuyItemDays;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below, and attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBuyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.img_has_select;
      ImageView imgHasSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgHasSelect == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout, before either text view is
      // searched.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.tv_buy_item_days;
      TextView tvBuyItemDays = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemDays == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ListBuyItemBinding((FrameLayout) rootView, imgHasSelect, layout, tvBuyItemDays,
          tvPrice);
    }
    // id still holds the ID that failed; a missing tv_price, for example, gives a message ending
    // in the resource name of R.id.tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
