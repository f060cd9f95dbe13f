/*
 * Binds the buy_card_view layout: a number field and add and subtract images under a
 * RelativeLayout root. inflate builds the layout, and bind looks up the three children and throws
 * with the resource name of the first one missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class BuyCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with ID img_add; field names here do not match the IDs, see bind.
   */
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final EditText itemNumberEdit;

  @NonNull
  public final ImageView subImage;

  private BuyCardViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addImage,
      @NonNull EditText itemNumberEdit, @NonNull ImageView subImage) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.itemNumberEdit = itemNumberEdit;
    this.subImage = subImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is done by addView, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.buy_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCardViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups run in ID order (edit_item_number, img_add, img_sub), so the error names the first
    // missing view in that order, not in field order.
    missingId: {
      id = R.id.edit_item_number;
      EditText editItemNumber = ViewBindings.findChildViewById(rootView, R.id.edit_item_number);
      if (editItemNumber == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, R.id.img_add);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_sub;
      ImageView imgSub = ViewBindings.findChildViewById(rootView, R.id.img_sub);
      if (imgSub == null) {
        break missingId;
      }

      // Arguments are reordered to the constructor's order, with imgAdd before editItemNumber; the
      // cast requires a RelativeLayout root.
      return new BuyCardViewBinding((RelativeLayout) rootView, imgAdd, editItemNumber, imgSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
