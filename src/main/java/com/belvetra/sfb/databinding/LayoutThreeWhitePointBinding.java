/*
 * Wraps the layout_three_white_point layout and exposes its LinearLayout root twice: as getRoot()
 * and as pointContainer. inflate delegates to bind, which rejects a null view and casts the root.
 * bind performs no child lookups.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.sfb.R;

public final class LayoutThreeWhitePointBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a child, so adding views to it adds them to the root.
   */
  @NonNull
  public final LinearLayout pointContainer;

  private LayoutThreeWhitePointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pointContainer) {
    this.rootView = rootView;
    this.pointContainer = pointContainer;
  }

  @Override

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeWhitePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreeWhitePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_three_white_point, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreeWhitePointBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup runs, so a root of any other type fails at this cast with ClassCastException.
    LinearLayout pointContainer = (LinearLayout) rootView;

    return new LayoutThreeWhitePointBinding((LinearLayout) rootView, pointContainer);
  }
}
