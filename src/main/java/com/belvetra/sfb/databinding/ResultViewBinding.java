/*
 * Binds the result_view layout, a FrameLayout root with no child views looked up, so bind cannot
 * fail on a missing id. rootView and layout both point at that root.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.sfb.R;

import java.util.Objects;

public final class ResultViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  private ResultViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields; this check throws a
    // NullPointerException with the message rootView instead.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout layout = (FrameLayout) rootView;

    return new ResultViewBinding((FrameLayout) rootView, layout);
  }
}
