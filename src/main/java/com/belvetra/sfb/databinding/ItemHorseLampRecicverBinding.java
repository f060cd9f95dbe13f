/*
 * Wraps the item_horse_lamp_recicver layout, a LinearLayout root with one ImageView and one
 * TextView child. inflate delegates to bind, which checks img_recicver_icon and then
 * tv_recicver_name and throws for the first one missing. A returned binding therefore has both
 * children set.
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

public final class ItemHorseLampRecicverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRecicverIcon;

  @NonNull
  public final TextView tvRecicverName;

  private ItemHorseLampRecicverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRecicverIcon, @NonNull TextView tvRecicverName) {
    this.rootView = rootView;
    this.imgRecicverIcon = imgRecicverIcon;
    this.tvRecicverName = tvRecicverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorseLampRecicverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorseLampRecicverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_horse_lamp_recicver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorseLampRecicverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.img_recicver_icon;
      ImageView imgRecicverIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecicverIcon == null) {
        break missingId;
      }

      id = R.id.tv_recicver_name;
      TextView tvRecicverName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecicverName == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a missing child is reported ahead of a
      // wrong root type.
      return new ItemHorseLampRecicverBinding((LinearLayout) rootView, imgRecicverIcon,
          tvRecicverName);
    }
    // With the icon missing, the message names img_recicver_icon, and tv_recicver_name is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
