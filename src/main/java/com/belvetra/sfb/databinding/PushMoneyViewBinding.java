/*
 * Binds the push_money_view layout, a CardView root with two LinearLayout children, to typed
 * fields. inflate produces the tree and bind resolves both children before constructing the
 * object, so a binding is returned only when both are present.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class PushMoneyViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout liDefaultMoney;

  @NonNull
  public final LinearLayout liEditLayout;

  private PushMoneyViewBinding(@NonNull CardView rootView, @NonNull LinearLayout liDefaultMoney,
      @NonNull LinearLayout liEditLayout) {
    this.rootView = rootView;
    this.liDefaultMoney = liDefaultMoney;
    this.liEditLayout = liEditLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PushMoneyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMoneyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own CardView rather than the parent, which
    // bind requires; the optional addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.push_money_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushMoneyViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.li_default_money;
      LinearLayout liDefaultMoney = ViewBindings.findChildViewById(rootView, id);
      if (liDefaultMoney == null) {
        break missingId;
      }

      // If li_default_money was found but this id is missing, the error names li_edit_layout.
      id = R.id.li_edit_layout;
      LinearLayout liEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (liEditLayout == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after both children were
      // found.
      return new PushMoneyViewBinding((CardView) rootView, liDefaultMoney, liEditLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
