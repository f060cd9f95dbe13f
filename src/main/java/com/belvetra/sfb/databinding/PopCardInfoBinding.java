/*
 * Inflates or wraps the pop_card_info layout and gives typed access to its RecyclerView. Both
 * inflate overloads pass the new view to bind. bind looks up the list by ID and throws if it is
 * absent, so a returned binding never holds a null view.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.wedgit.SharpLinearLayout;
import com.belvetra.sfb.R;

public final class PopCardInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as container, because bind passes the cast root in
   * for both.
   */
  @NonNull
  private final SharpLinearLayout rootView;

  /**
   * Not found by ID. bind sets it by casting the root itself, so container and getRoot() are one
   * view.
   */
  @NonNull
  public final SharpLinearLayout container;

  @NonNull
  public final RecyclerView recyclerCardInfo;

  private PopCardInfoBinding(@NonNull SharpLinearLayout rootView,
      @NonNull SharpLinearLayout container, @NonNull RecyclerView recyclerCardInfo) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerCardInfo = recyclerCardInfo;
  }

  @Override
  @NonNull
  public SharpLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.pop_card_info, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCardInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before the ID lookup, so a root that is not a SharpLinearLayout fails with
      // ClassCastException first.
      SharpLinearLayout container = (SharpLinearLayout) rootView;

      id = R.id.recycler_card_info;
      RecyclerView recyclerCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCardInfo == null) {
        break missingId;
      }

      return new PopCardInfoBinding((SharpLinearLayout) rootView, container, recyclerCardInfo);
    }
    // Only one lookup can break out of the block, so id here always names recycler_card_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
