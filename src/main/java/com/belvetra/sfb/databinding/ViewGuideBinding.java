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

public final class ViewGuideBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so inflating a layout with a different root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuction;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView txvContent;

  private ViewGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAuction,
      @NonNull ImageView imgHand, @NonNull LinearLayout llContent, @NonNull TextView txvContent) {
    this.rootView = rootView;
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
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; passing false keeps the return value as the layout
    // root.
    View root = inflater.inflate(R.layout.view_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Four lookups; img_auction is checked first, so it is the one reported when every view is
    // missing.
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

      // The two ImageView arguments share a type, so swapping imgAuction and imgHand would compile
      // but bind each field to the other view.
      return new ViewGuideBinding((ConstraintLayout) rootView, imgAuction, imgHand, llContent,
          txvContent);
    }
    // The resource name of id gives a readable identifier for the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
