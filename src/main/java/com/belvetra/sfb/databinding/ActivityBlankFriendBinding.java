/*
 * Binds the activity_blank_friend layout, a FrameLayout root holding an EmptyView, a RecyclerView
 * and a SmartRefreshLayout. The inflate overloads build the view tree and pass it to bind. bind
 * looks up the three children in a fixed order and either returns a binding holding all of them or
 * throws, naming the first id it could not find.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.sfb.R;

public final class ActivityBlankFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView evEmpty;

  @NonNull
  public final RecyclerView rvGroup;

  /**
   * The field name differs from its view id: the view is found under R.id.srl, so searching the
   * layout for refreshLayout will not match it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityBlankFriendBinding(@NonNull FrameLayout rootView, @NonNull EmptyView evEmpty,
      @NonNull RecyclerView rvGroup, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.evEmpty = evEmpty;
    this.rvGroup = rvGroup;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlankFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlankFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blank_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlankFriendBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      // The id is case-sensitive as written, rv_Group with a capital G; resource ids must match
      // exactly.
      id = R.id.rv_Group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityBlankFriendBinding((FrameLayout) rootView, evEmpty, rvGroup, refreshLayout);
    }
    // Turns the failing numeric id into its full resource name in package:type/entry form. For
    // example, if ev_empty was the first child not found, the name ends in id/ev_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
