/*
 * Wraps the frame_empty_canvans layout, whose root is also the only referenced view. bind checks
 * the root for null, then uses the same object as both rootView and emptyCanvas. It makes no child
 * lookups, so it cannot fail for a missing child.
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

public final class FrameEmptyCanvansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyCanvas;

  private FrameEmptyCanvansBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyCanvas) {
    this.rootView = rootView;
    this.emptyCanvas = emptyCanvas;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameEmptyCanvansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameEmptyCanvansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_empty_canvans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameEmptyCanvansBinding bind(@NonNull View rootView) {
    // Without this check a null root would get past the casts below, since casting null succeeds,
    // and yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyCanvas and the root are the same object. The cast throws ClassCastException if the root
    // is not a FrameLayout.
    FrameLayout emptyCanvas = (FrameLayout) rootView;

    return new FrameEmptyCanvansBinding((FrameLayout) rootView, emptyCanvas);
  }
}
