/*
 * Binds the dialog_credit_score layout, exposing seven child views through final fields, among
 * them a RecyclerView, a SmartRefreshLayout and a LinearLayout under empty_view. The inflate
 * overloads inflate the layout and delegate to bind. bind looks each child up by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find; otherwise all fields
 * are non-null.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.sfb.R;

public final class DialogCreditScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from sc as a LinearLayout; the view class comes from this layout, so the same id name
   * can map to a different type in other layouts.
   */
  @NonNull
  public final LinearLayout scroll;

  /**
   * Typed from the SmartRefreshLayout library; bind only locates it, so any listeners are attached
   * by callers.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  private DialogCreditScoreBinding(@NonNull RelativeLayout root, @NonNull LinearLayout emptyView,
      @NonNull ImageView close, @NonNull RelativeLayout topBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout scroll, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView title) {
    this.root = root;
    this.emptyView = emptyView;
    this.close = close;
    this.topBar = topBar;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCreditScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but returns the layout root, not parent, so
    // bind receives the RelativeLayout it casts.
    View root = inflater.inflate(R.layout.dialog_credit_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditScoreBinding bind(@NonNull View rootView) {
    int id;
    // With several views missing, only the first in lookup order is reported; e.g. without both rv
    // and tv_title, the message names rv.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sc;
      LinearLayout scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a RelativeLayout.
      return new DialogCreditScoreBinding((RelativeLayout) rootView, emptyView, close, topBar,
          recyclerView, scroll, refreshLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
