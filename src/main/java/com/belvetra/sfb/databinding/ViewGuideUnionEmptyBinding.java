/*
 * Binds the view_guide_union_empty layout, a RelativeLayout root with title, content and next-step
 * views, to typed fields. inflate creates the tree and passes its root to bind. bind finds the
 * five children by ID in a fixed order and constructs the binding only once all are present;
 * otherwise it throws, naming the first missing ID.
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

public final class ViewGuideUnionEmptyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to RelativeLayout.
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

  private ViewGuideUnionEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTitle,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlNext,
      @NonNull TextView txvContent, @NonNull TextView txvTitle) {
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
  public static ViewGuideUnionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideUnionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root proper layout parameters while still
    // returning the root itself; the manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_guide_union_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideUnionEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_title, rl_content, rl_next, txv_content, txv_title; the first
    // one that returns null breaks out with its ID left in id.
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

      return new ViewGuideUnionEmptyBinding((RelativeLayout) rootView, imgTitle, rlContent, rlNext,
          txvContent, txvTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, so the message
    // identifies the missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
