/*
 * Binds item_cards, a layout that exposes only its RelativeLayout root. No child has a field, so
 * bind does no id lookups and fails only for a null root or one of another class.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.sfb.R;

public final class ItemCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private ItemCardsBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardsBinding bind(@NonNull View rootView) {
    // Without child lookups, this check is what rejects a null root, since the cast below would
    // let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCardsBinding((RelativeLayout) rootView);
  }
}
