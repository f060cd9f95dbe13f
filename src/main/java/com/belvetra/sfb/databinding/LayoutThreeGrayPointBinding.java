/*
 * Wraps the layout_three_gray_point layout, whose LinearLayout root has no children reached by id,
 * so the binding holds only the root. inflate delegates to bind, which checks the argument for
 * null and casts it.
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

public final class LayoutThreeGrayPointBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;

  private LayoutThreeGrayPointBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeGrayPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreeGrayPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_three_gray_point, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreeGrayPointBinding bind(@NonNull View rootView) {
    // Needed because no child lookup runs here. Without this check, casting null would succeed and
    // a binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutThreeGrayPointBinding((LinearLayout) rootView);
  }
}
