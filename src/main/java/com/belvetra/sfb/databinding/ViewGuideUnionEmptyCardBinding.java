/*
 * Binds the view_guide_union_empty_card layout's title, content and next-step views to typed
 * fields under a RelativeLayout root. It binds the same five IDs, in the same order and with the
 * same view types, as the union_empty binding, and differs only in the layout resource it
 * inflates. inflate builds the tree and hands it to bind, which returns a binding only when every
 * ID resolves.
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

public final class ViewGuideUnionEmptyCardBinding implements ViewBinding {
  /**
   * Holds the view bind was given; because bind casts it, the layout's root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  private ViewGuideUnionEmptyCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTitle, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlNext, @NonNull TextView txvContent, @NonNull TextView txvTitle) {
    this.rootLayout = rootView;
    this.imgTitle = imgTitle;
    this.rlContent = rlContent;
    this.rlNext = rlNext;
    this.txvContent = txvContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewGuideUnionEmptyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideUnionEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root gets layout parameters from parent if one is supplied, but it is attached
    // only by the addView below, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_guide_union_empty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideUnionEmptyCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out carries exactly one ID to
    // the error path.
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.txv_content;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ViewGuideUnionEmptyCardBinding((RelativeLayout) rootView, imgTitle, rlContent,
          rlNext, txvContent, txvTitle);
    }
    // For example, a layout lacking rl_content passes the img_title check and breaks at
    // rl_content, so the exception names that ID; txv_content and txv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
