/*
 * Binds the pop_newer_window layout, a FrameLayout root holding an ImageView found by
 * img_back_ground. bind takes the container from the root itself and the image by ID, so container
 * and getRoot() are the same object; both inflate overloads end in bind.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class PopNewerWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBackGround;

  private PopNewerWindowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imgBackGround) {
    this.rootView = rootView;
    this.container = container;
    this.imgBackGround = imgBackGround;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewerWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewerWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though attachToRoot is false; attachToParent
    // then adds the root with addView and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.pop_newer_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewerWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookup, so a non-FrameLayout root throws ClassCastException instead of the
      // missing-view exception.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.img_back_ground;
      ImageView imgBackGround = ViewBindings.findChildViewById(rootView, id);
      if (imgBackGround == null) {
        break missingId;
      }

      return new PopNewerWindowBinding((FrameLayout) rootView, container, imgBackGround);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
