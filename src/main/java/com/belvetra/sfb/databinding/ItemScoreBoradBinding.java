/*
 * Holds typed references to the item_score_borad layout: its LinearLayout root plus a list and two
 * text views. Both inflate overloads inflate the layout and pass it to bind. bind reuses the root
 * as contentLayout, then looks up the remaining three children by id, throwing on the first one
 * that is absent.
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

public final class ItemScoreBoradBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child, so contentLayout and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The RecyclerView is only located here. Nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView scoreBlankList;

  @NonNull
  public final TextView roundTitleText;

  @NonNull
  public final TextView statusText;

  private ItemScoreBoradBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView scoreBlankList,
      @NonNull TextView roundTitleText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scoreBlankList = scoreBlankList;
    this.roundTitleText = roundTitleText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBoradBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBoradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent, when asked, before bind runs. A missing child then throws
    // while the view is already attached.
    View root = inflater.inflate(R.layout.item_score_borad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBoradBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, before any lookup. A root that is not a LinearLayout therefore throws
      // a ClassCastException before any child is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Each id is stored before its search, so the break leaves id naming the first missing view.
      // The order is rv_score_blank, then tv_round_title, then tv_status.
      id = R.id.rv_score_blank;
      RecyclerView scoreBlankList = ViewBindings.findChildViewById(rootView, id);
      if (scoreBlankList == null) {
        break missingId;
      }

      id = R.id.tv_round_title;
      TextView roundTitleText = ViewBindings.findChildViewById(rootView, id);
      if (roundTitleText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView and contentLayout refer to the same LinearLayout, so both constructor slots
      // receive one object.
      return new ItemScoreBoradBinding((LinearLayout) rootView, contentLayout, scoreBlankList,
          roundTitleText, statusText);
    }
    // For example, a missing status text gives a message ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
