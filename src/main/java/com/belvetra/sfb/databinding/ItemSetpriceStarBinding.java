/*
 * Binds the item_setprice_star layout. The RelativeLayout root holds an ImageView with id iv_star,
 * exposed as starImage. inflate creates the views and delegates to bind. bind finds iv_star under
 * the root and throws a NullPointerException naming that id if it is absent.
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

public final class ItemSetpriceStarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView starImage;

  /**
   * The constructor is private, so instances only come from bind, which has already checked
   * starImage for null.
   */
  private ItemSetpriceStarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView starImage) {
    this.rootView = rootView;
    this.starImage = starImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetpriceStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetpriceStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params but leaves adding the
    // view to the branch below.
    View root = inflater.inflate(R.layout.item_setprice_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetpriceStarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_star;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      return new ItemSetpriceStarBinding((RelativeLayout) rootView, starImage);
    }
    // id is R.id.iv_star, the only id this bind looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
