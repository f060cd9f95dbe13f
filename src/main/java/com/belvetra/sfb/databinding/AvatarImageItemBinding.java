/*
 * Binds the avatar_image_item layout, a FrameLayout root with one ImageView. inflate delegates to
 * bind, which looks up the image and throws naming the id if it is absent.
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

public final class AvatarImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Filled from the view with id img_avator.
   */
  @NonNull
  public final ImageView imgAvatar;

  private AvatarImageItemBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView imgAvatar) {
    this.rootLayout = rootLayout;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvatarImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.avatar_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarImageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_avator;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new AvatarImageItemBinding((FrameLayout) rootView, imgAvatar);
    }
    // There is only one lookup, so the message always names img_avator when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
