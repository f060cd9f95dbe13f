/*
 * Binds the view_guide_top layout to typed fields, exposing its ConstraintLayout root both through
 * getRoot and through the public constraintLayout field. inflate builds the tree and passes its
 * root to bind. bind casts the root, then looks up the two images, the linear container and the
 * text view by ID in order, throwing on the first one that is absent. The child IDs are the same
 * ones bound for view_guide_right.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ViewGuideTopBinding implements ViewBinding {
  /**
   * This is the same object as constraintLayout, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgAuction;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView txvContent;

  private ViewGuideTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgAuction,
      @NonNull ImageView imgHand, @NonNull LinearLayout llContent, @NonNull TextView txvContent) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgAuction = imgAuction;
    this.imgHand = imgHand;
    this.llContent = llContent;
    this.txvContent = txvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the return value is the inflated root itself; attaching
    // happens manually afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is also exposed as a bound layout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // The root cast needs no ID lookup, so the root can never be reported as missing; a root
      // that is not a ConstraintLayout fails with a ClassCastException before any search.
      id = R.id.img_auction;
      ImageView imgAuction = ViewBindings.findChildViewById(rootView, id);
      if (imgAuction == null) {
        break missingId;
      }

      id = R.id.img_hand;
      ImageView imgHand = ViewBindings.findChildViewById(rootView, id);
      if (imgHand == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.txv_content;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      return new ViewGuideTopBinding((ConstraintLayout) rootView, constraintLayout, imgAuction,
          imgHand, llContent, txvContent);
    }
    // Reached only by a break, with id naming the first child not found, e.g. R.id.img_hand when
    // img_auction exists but img_hand does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
