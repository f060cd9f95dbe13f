/*
 * Binds the view_guide_right layout, whose root is a ConstraintLayout, to typed fields. inflate
 * creates the tree and hands it to bind, which resolves the four children in declaration order and
 * throws as soon as one is not found. A binding is therefore returned only when every field holds
 * a view.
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

public final class ViewGuideRightBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgAuction;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView txvContent;

  private ViewGuideRightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAuction,
      @NonNull ImageView imgHand, @NonNull LinearLayout llContent, @NonNull TextView txvContent) {
    this.rootLayout = rootView;
    this.imgAuction = imgAuction;
    this.imgHand = imgHand;
    this.llContent = llContent;
    this.txvContent = txvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewGuideRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent;
    // the explicit addView below then attaches it, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.view_guide_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideRightBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view, e.g.
    // R.id.ll_content when only the two images are found.
    missingId: {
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

      return new ViewGuideRightBinding((ConstraintLayout) rootView, imgAuction, imgHand, llContent,
          txvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
