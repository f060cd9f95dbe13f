/*
 * Binds the pop_gift_list_view layout, whose root is a SharpLinearLayout containing a
 * RecyclerView. Inflation goes through bind, which needs only the list to be present by ID and
 * exposes the root twice, through getRoot() and as contentLayout.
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

public final class PopGiftListViewBinding implements ViewBinding {
  @NonNull
  private final SharpLinearLayout rootView;

  @NonNull
  public final SharpLinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private PopGiftListViewBinding(@NonNull SharpLinearLayout rootView,
      @NonNull SharpLinearLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SharpLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGiftListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGiftListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_gift_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGiftListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, cast rather than searched for, since
      // ViewBindings.findChildViewById looks only below rootView; contentLayout and getRoot()
      // return the same object.
      SharpLinearLayout contentLayout = (SharpLinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // Only recycler_view can be missing here; a root of the wrong type has already failed with
      // ClassCastException at the cast above.
      if (recyclerView == null) {
        break missingId;
      }

      return new PopGiftListViewBinding((SharpLinearLayout) rootView, contentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
