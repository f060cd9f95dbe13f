/*
 * Holds typed references to the three child views of the item_score_boadr_value layout, whose root
 * must be a LinearLayout. Both inflate overloads inflate that layout and hand the result to bind.
 * bind finds each child by id in order and throws a NullPointerException naming the first id that
 * is absent.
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

public final class ItemScoreBoadrValueBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot. It is a separate object from the layout field, which is a
   * child view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LinearLayout child with id R.id.ll, found beneath the root rather than being the root
   * itself.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView sortText;

  private ItemScoreBoadrValueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView scoreText, @NonNull TextView sortText) {
    this.rootView = rootView;
    this.layout = layout;
    this.scoreText = scoreText;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBoadrValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBoadrValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached to the parent before bind runs, so if a child is missing, the exception
    // comes after the view is already in the parent.
    View root = inflater.inflate(R.layout.item_score_boadr_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBoadrValueBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out of this block leaves it on the first
    // missing view. The order is ll, then tv_score, then tv_sort.
    missingId: {
      id = R.id.ll;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type throws a
      // ClassCastException rather than the missing-view message.
      return new ItemScoreBoadrValueBinding((LinearLayout) rootView, layout, scoreText, sortText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
