/*
 * Wraps the activity_room_list layout so callers reach its eight child views through typed final
 * fields instead of repeated lookups. A binding comes either from inflate, which builds the layout
 * and hands the new root to bind, or from bind alone on a view tree that already exists. bind
 * resolves every child by id and constructs the object only when all are found, so each public
 * field is non-null for the binding's whole life. getRoot returns the LinearLayout that callers
 * set as content or add to a container.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.sfb.R;

public final class ActivityRoomListBinding implements ViewBinding {
  @NonNull
  public final ImageView btnCreate;

  @NonNull
  public final ImageView btnJoin;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Kept private so the root is reached only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityRoomListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCreate,
      @NonNull ImageView btnJoin, @NonNull LinearLayout emptyView, @NonNull TextView ivBack,
      @NonNull ImageView ivCreate, @NonNull LinearLayout opLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnJoin = btnJoin;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivCreate = ivCreate;
    this.opLayout = opLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater derive layout params from parent
    // without attaching; attaching happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing the error names the earliest
    // one; e.g. if btn_create is found but btn_join is not, id still holds R.id.btn_join when the
    // block is left and the later six ids are never tried.
    missingId: {
      id = R.id.btn_create;
      ImageView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_join;
      ImageView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_creat;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout opLayout = ViewBindings.findChildViewById(rootView, id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // throw ClassCastException.
      return new ActivityRoomListBinding((LinearLayout) rootView, btnCreate, btnJoin, emptyView,
          ivBack, ivCreate, opLayout, recyclerView, refreshLayout);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, ending
    // in id/btn_join for the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
