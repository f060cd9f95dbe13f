/*
 * Binds the view_picktrue_number layout to typed fields: an ImageView and a LinearLayout found by
 * id, plus the LinearLayout root under two names. The inflate overloads inflate the layout and
 * pass its root to bind. bind returns a full binding or throws for the first view it cannot find.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ViewPicktrueNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mulImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout numbersLayout;

  private ViewPicktrueNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView mulImage,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout numbersLayout) {
    this.rootView = rootView;
    this.mulImage = mulImage;
    this.containerLayout = containerLayout;
    this.numbersLayout = numbersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and no layout params taken
   * from one.
   */
  @NonNull
  public static ViewPicktrueNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPicktrueNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_picktrue_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPicktrueNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_mul;
      ImageView mulImage = ViewBindings.findChildViewById(rootView, id);
      if (mulImage == null) {
        break missingId;
      }

      // A cast cannot yield null, so it has no break. It comes after the iv_mul check, so a
      // missing iv_mul is reported before a root of the wrong type would raise ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.ll_numbs;
      LinearLayout numbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (numbersLayout == null) {
        break missingId;
      }

      return new ViewPicktrueNumberBinding((LinearLayout) rootView, mulImage, containerLayout,
          numbersLayout);
    }
    // Only the first failed lookup is named, checked in the order iv_mul then ll_numbs, using
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
