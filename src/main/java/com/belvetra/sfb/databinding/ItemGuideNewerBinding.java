/*
 * Inflates item_guide_newer and binds four child views, with a FrameLayout rather than a
 * LinearLayout as the root. The inflate overloads delegate to bind, which resolves each id in
 * order and constructs the binding only when all four are present.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.widget.AlphaImageView;

public final class ItemGuideNewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView faImg;

  @NonNull
  public final AlphaImageView imgIcon;

  @NonNull
  public final ImageView imgLearned;

  @NonNull
  public final TextView txvName;

  private ItemGuideNewerBinding(@NonNull FrameLayout rootView, @NonNull CardView faImg,
      @NonNull AlphaImageView imgIcon, @NonNull ImageView imgLearned, @NonNull TextView txvName) {
    this.rootView = rootView;
    this.faImg = faImg;
    this.imgIcon = imgIcon;
    this.imgLearned = imgLearned;
    this.txvName = txvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideNewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideNewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes LayoutParams, and the returned view is
    // the FrameLayout item.
    View root = inflater.inflate(R.layout.item_guide_newer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideNewerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fa_img;
      CardView faImg = ViewBindings.findChildViewById(rootView, id);
      if (faImg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      // The result is assigned to an AlphaImageView. A view with id img_icon of another type
      // passes the lookup but throws ClassCastException on this assignment.
      AlphaImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_learned;
      ImageView imgLearned = ViewBindings.findChildViewById(rootView, id);
      if (imgLearned == null) {
        break missingId;
      }

      id = R.id.txv_name;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a LinearLayout root, as the other item layouts use, would
      // throw ClassCastException here.
      return new ItemGuideNewerBinding((FrameLayout) rootView, faImg, imgIcon, imgLearned, txvName);
    }
    // Names the first id that was not found, for example img_learned when the first two lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
