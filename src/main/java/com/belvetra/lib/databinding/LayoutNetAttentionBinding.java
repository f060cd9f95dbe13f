/*
 * Wraps the layout_net_attention tree, whose top LinearLayout is both root and llContent; binding
 * needs no id lookups, only a null check and a cast.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.sfb.R;

public final class LayoutNetAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the same view as root rather than a child.
   */
  @NonNull
  public final LinearLayout llContent;

  private LayoutNetAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent) {
    this.root = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNetAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView only when attachToParent is true; otherwise parent is just a
    // source of layout params and may be null.
    View root = inflater.inflate(R.layout.layout_net_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetAttentionBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast silently and yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llContent = (LinearLayout) rootView;

    return new LayoutNetAttentionBinding((LinearLayout) rootView, llContent);
  }
}
