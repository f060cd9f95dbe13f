/*
 * Binds the view_my_set_cards layout to typed fields: two RecyclerViews, a TextView and two plain
 * Views, each found by id, plus the LinearLayout root. The inflate overloads inflate the layout
 * and then hand its root to bind. A caller can also pass a root inflated elsewhere straight to
 * bind. bind either returns a binding with every field set or throws, so callers never see a
 * partly filled binding.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ViewMySetCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself under a second public name; bind fills it and rootView from the same
   * LinearLayout cast.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RecyclerView rightList;

  @NonNull
  public final TextView userCardNum;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private ViewMySetCardsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView leftList,
      @NonNull RecyclerView rightList, @NonNull TextView userCardNum, @NonNull View viewLeft,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.leftList = leftList;
    this.rightList = rightList;
    this.userCardNum = userCardNum;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMySetCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMySetCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and false keeps the new view detached.
    // Attaching happens on the next lines, so attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_my_set_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMySetCardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id is reported.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.rl_left;
      RecyclerView leftList = ViewBindings.findChildViewById(rootView, id);
      if (leftList == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RecyclerView rightList = ViewBindings.findChildViewById(rootView, id);
      if (rightList == null) {
        break missingId;
      }

      id = R.id.tv_user_card_num;
      TextView userCardNum = ViewBindings.findChildViewById(rootView, id);
      if (userCardNum == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new ViewMySetCardsBinding((LinearLayout) rootView, containerLayout, leftList,
          rightList, userCardNum, viewLeft, viewRight);
    }
    // Example: if rl_left and rl_right are both absent, the first check breaks with id holding
    // rl_left, so the message names only rl_left, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
