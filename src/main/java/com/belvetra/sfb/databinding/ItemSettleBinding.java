/*
 * Binds the item_settle layout. Its LinearLayout root holds a RelativeLayout (rl_star), two
 * RecyclerViews (rv_star and rv_win_card) and a TextView (tv_price). inflate creates the tree and
 * passes the root to bind. bind looks up the four views in a fixed order and keeps them with the
 * root. The first lookup that returns null ends the search, and bind throws a NullPointerException
 * naming that view's id.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemSettleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout starLayout;

  /**
   * This is a RecyclerView, so it needs an adapter and a layout manager set by the caller before
   * it shows anything.
   */
  @NonNull
  public final RecyclerView starList;

  @NonNull
  public final RecyclerView winCardList;

  @NonNull
  public final TextView priceText;

  private ItemSettleBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout starLayout,
      @NonNull RecyclerView starList, @NonNull RecyclerView winCardList,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.starLayout = starLayout;
    this.starList = starList;
    this.winCardList = winCardList;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the parent's layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the first missing view.
    int id;
    // Lookups run in field order, and the first null breaks out. For example, if rl_star exists
    // but rv_star does not, id is R.id.rv_star, and rv_win_card and tv_price are never searched.
    missingId: {
      id = R.id.rl_star;
      RelativeLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.rv_star;
      RecyclerView starList = ViewBindings.findChildViewById(rootView, id);
      if (starList == null) {
        break missingId;
      }

      id = R.id.rv_win_card;
      RecyclerView winCardList = ViewBindings.findChildViewById(rootView, id);
      if (winCardList == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemSettleBinding((LinearLayout) rootView, starLayout, starList, winCardList,
          priceText);
    }
    // id holds whichever lookup failed, so the message names that view, for example
    // "package:id/rv_win_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
