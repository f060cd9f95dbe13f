/*
 * Binds item_add_view, whose root FrameLayout is itself the only bound view. addContainer and
 * getRoot return the same object and no child lookup happens, so bind fails only for a null root
 * or a root that is not a FrameLayout.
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

public final class ItemAddViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout addContainer;

  private ItemAddViewBinding(@NonNull FrameLayout root, @NonNull FrameLayout addContainer) {
    this.root = root;
    this.addContainer = addContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddViewBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would stop a null root from passing the cast and
    // reaching the constructor; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout addContainer = (FrameLayout) rootView;

    return new ItemAddViewBinding((FrameLayout) rootView, addContainer);
  }
}
