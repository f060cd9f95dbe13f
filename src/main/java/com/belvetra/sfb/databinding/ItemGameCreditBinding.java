/*
 * Binds the game-credit list row: inflate builds the tree from item_game_credit, and bind finds
 * its credit, reason and time text views by ID and wraps them with the root LinearLayout. bind
 * throws on the first view it cannot find, so a built binding has all three.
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

public final class ItemGameCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creditView;

  @NonNull
  public final TextView reasonView;

  @NonNull
  public final TextView timeView;

  /**
   * Private; only bind creates instances, after all three lookups succeed.
   */
  private ItemGameCreditBinding(@NonNull LinearLayout rootView, @NonNull TextView creditView, @NonNull TextView reasonView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.creditView = creditView;
    this.reasonView = reasonView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so bind gets the row root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCreditBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the first missing view, checked as credit, reason, then time.
    missingId: {
      id = R.id.credit_view;
      TextView creditView = ViewBindings.findChildViewById(rootView, id);
      if (creditView == null) {
        break missingId;
      }

      id = R.id.reason_view;
      TextView reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemGameCreditBinding((LinearLayout) rootView, creditView, reasonView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
