/*
 * View binding for the activity_recyclerview layout, wrapping a LinearLayout root with a bottom
 * frame, a title frame, a SmartRefreshLayout and a RecyclerView. bind looks up the four children
 * in order and breaks out of the labelled block at the first one not found, so the last assigned
 * id names the missing view in the thrown NullPointerException. The root is exposed both through
 * getRoot and as rootLayout.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.belvetra.sfb.R;

public final class ActivityRecyclerviewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout flBottom;

  @NonNull public final FrameLayout flTitle;

  @NonNull public final SmartRefreshLayout refreshView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final LinearLayout rootLayout;

  private ActivityRecyclerviewBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flTitle,
      @NonNull SmartRefreshLayout refreshView,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flTitle = flTitle;
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attachToParent true then adds it, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      // The refreshView field is bound from the resource ID funnyRefreshView, so the field name
      // and the ID differ.
      id = R.id.funnyRefreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it is the same view as rootView; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityRecyclerviewBinding(
              (LinearLayout) rootView,
              flBottom,
                  flTitle,
                  refreshView,
                  recyclerView,
                  rootLayout);
    }
    // If recycler_view is the first view missing, the message names R.id.recycler_view, because
    // lookups stop at the first failure and later IDs are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
