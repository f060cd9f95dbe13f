/*
 * View binding for the acitvity_base_dialog layout, whose root is itself a FrameLayout exposed
 * both as the root and as dialogRoot. The inflate overloads inflate the layout unattached and then
 * optionally add it to the parent, and bind wraps an existing view.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.sfb.R;

public final class AcitvityBaseDialogBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout dialogRoot;

  private AcitvityBaseDialogBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitvityBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitvityBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.acitvity_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitvityBaseDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // dialogRoot is the root itself, so no child lookup or missing-ID error happens; a
    // non-FrameLayout root throws ClassCastException.
    FrameLayout dialogRoot = (FrameLayout) rootView;

    return new AcitvityBaseDialogBinding(
        (FrameLayout) rootView,
            dialogRoot);
  }

}
