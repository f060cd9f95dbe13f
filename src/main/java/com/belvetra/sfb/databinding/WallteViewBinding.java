/*
 * Binds the wallte_view layout, a FrameLayout root holding two ImageViews and a TextView, to typed
 * fields. Callers either use an inflate overload, which inflates the layout and then calls bind,
 * or call bind on a root they already have. In both paths a missing child ends in a
 * NullPointerException that names its id.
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

public final class WallteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView diamondImage;

  @NonNull
  public final TextView diamondText;

  /**
   * Private; bind calls it only once all three children are found.
   */
  private WallteViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView addImage,
      @NonNull ImageView diamondImage, @NonNull TextView diamondText) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.diamondImage = diamondImage;
    this.diamondText = diamondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used for layout params. attachToParent true requires a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.wallte_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallteViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups go img_add, img_di, tv_home_diamon. For example, with img_di and tv_home_diamon
      // both missing, the message names img_di.
      id = R.id.img_add;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.img_di;
      ImageView diamondImage = ViewBindings.findChildViewById(rootView, id);
      if (diamondImage == null) {
        break missingId;
      }

      id = R.id.tv_home_diamon;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups, so a root of the wrong type is
      // reported only when no child is missing.
      return new WallteViewBinding((FrameLayout) rootView, addImage, diamondImage, diamondText);
    }
    // The id still holds the failed lookup's value here, and getResourceName turns it into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
