/*
 * Binds the avatar_img_add_item layout, which bind treats as having no child views to look up.
 * bind uses the root FrameLayout itself as addItemFrame, so both fields hold the same view.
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

public final class AvatarImgAddItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout addItemFrame;

  private AvatarImgAddItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout addItemFrame) {
    this.rootLayout = rootLayout;
    this.addItemFrame = addItemFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvatarImgAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarImgAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_img_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarImgAddItemBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, the only failure checked is a null root, reported as a
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup: the root is cast to FrameLayout, which throws ClassCastException if the
    // layout root is of another type.
    FrameLayout addItemFrame = (FrameLayout) rootView;

    return new AvatarImgAddItemBinding((FrameLayout) rootView, addItemFrame);
  }
}
