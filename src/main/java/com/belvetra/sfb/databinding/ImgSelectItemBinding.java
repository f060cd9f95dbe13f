/*
 * Binds the img_select_item layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up the close and img_content children by id. When both are found, bind
 * wraps them with the root in a new instance; otherwise it throws, naming the first id it could
 * not find.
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

public final class ImgSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imgContent;

  private ImgSelectItemBinding(@NonNull FrameLayout root, @NonNull ImageView closeButton,
      @NonNull ImageView imgContent) {
    this.root = root;
    this.closeButton = closeButton;
    this.imgContent = imgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImgSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind expects. A non-null parent still supplies the root's layout params,
    // and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.img_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view error if the layout's root
      // is not a FrameLayout.
      return new ImgSelectItemBinding((FrameLayout) rootView, closeButton, imgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
