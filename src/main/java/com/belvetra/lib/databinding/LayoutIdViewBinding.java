/*
 * Binds the layout_id_view tree to typed fields: a FrameLayout with a copy icon, two star icons
 * and an id text. inflate builds the view and passes it to bind. bind finds each child by id in
 * declaration order and either builds the binding or throws a NullPointerException carrying the
 * resource name of the first child it could not find.
 */
package com.belvetra.lib.databinding;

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

public final class LayoutIdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  /**
   * Points at the same FrameLayout as root, not at a child.
   */
  @NonNull
  public final FrameLayout layoutId;

  @NonNull
  public final TextView tvId;

  private LayoutIdViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull FrameLayout layoutId,
      @NonNull TextView tvId) {
    this.root = rootView;
    this.ivCopy = ivCopy;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.layoutId = layoutId;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutIdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never adds the view itself and parent only
    // shapes the root's layout params. The explicit addView below attaches it, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_id_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_copy;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when rootView is not a ViewGroup.
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      FrameLayout layoutId = (FrameLayout) rootView;

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      return new LayoutIdViewBinding((FrameLayout) rootView, ivCopy, ivStar1, ivStar2, layoutId,
          tvId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
