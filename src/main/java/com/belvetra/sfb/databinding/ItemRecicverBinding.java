/*
 * Binds the item_recicver layout: a LinearLayout root, an icon of the app's BoardWidthImageView
 * type and a name TextView. inflate builds the tree and bind looks up both children by id. bind
 * throws a NullPointerException naming the first one missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.BoardWidthImageView;

/**
 * ViewBinding for {@code item_recicver}
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ItemRecicverBinding implements ViewBinding {
  // Root returned by getRoot.
  @NonNull
  private final LinearLayout rootView;

  // Typed as BoardWidthImageView, so a view of another type under img_recicver_icon makes the
  // assignment in bind throw ClassCastException.
  @NonNull
  public final BoardWidthImageView icon;

  @NonNull
  public final TextView name;

  private ItemRecicverBinding(@NonNull LinearLayout rootView, @NonNull BoardWidthImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // No parent: the root gets no parent layout params and is not attached.
  @NonNull
  public static ItemRecicverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecicverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recicver, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecicverBinding bind(@NonNull View rootView) {
    // Holds the current id so a break reports which of the two views was absent.
    int id;
    missingId: {
      id = R.id.img_recicver_icon;
      BoardWidthImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_recicver_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if it is not a LinearLayout; it runs only after
      // both lookups succeed.
      return new ItemRecicverBinding((LinearLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
