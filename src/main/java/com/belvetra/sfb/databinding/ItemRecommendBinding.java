/*
 * Holds typed references to the three child views of the item_recommend layout, whose root must be
 * a LinearLayout. Both inflate overloads end in bind, which also accepts a view that is already
 * inflated. bind looks up each child by id in a fixed order and builds the holder only when all
 * three are found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemRecommendBinding implements ViewBinding {
  /**
   * The exact view handed to bind; getRoot returns it, and the three public fields are views found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final ImageView viewImage;

  @NonNull
  public final TextView nameText;

  private ItemRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView genderImage,
      @NonNull ImageView viewImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.genderImage = genderImage;
    this.viewImage = viewImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params; the view is then added by
    // hand. The add happens before bind, so a missing child throws after the view is already in
    // the parent.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id set to the
    // first view not found. The gender image is checked first, then the view image, then the name
    // text.
    missingId: {
      id = R.id.img_recommend_gender;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.img_recommend_view;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.tv_recommend_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root of another type gives a
      // ClassCastException instead of the missing-view message.
      return new ItemRecommendBinding((LinearLayout) rootView, genderImage, viewImage, nameText);
    }
    // For example, a missing name text gives a message ending in id/tv_recommend_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
