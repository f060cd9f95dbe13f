/*
 * Binds R.layout.followed_view to typed fields under a FrameLayout root: a CustomSwitchTabView, an
 * EmptyView, a RecyclerView and a SmartRefreshLayout. inflate creates the tree and delegates to
 * bind, which resolves each child by ID in a fixed order and throws on the first one absent, so a
 * returned instance has every field set.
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
import com.belvetra.lib.view.CustomSwitchTabView;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.sfb.R;

public final class FollowedViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomSwitchTabView cstvStatus;

  @NonNull
  public final EmptyView evEmpty;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final SmartRefreshLayout srl;

  private FollowedViewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSwitchTabView cstvStatus, @NonNull EmptyView evEmpty,
      @NonNull RecyclerView rvGroup, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.cstvStatus = cstvStatus;
    this.evEmpty = evEmpty;
    this.rvGroup = rvGroup;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it only reads parent for layout params; the explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.followed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowedViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing; with
    // cstv_status and ev_empty present but rv_Group absent, the exception reports rv_Group and srl
    // is never searched.
    missingId: {
      id = R.id.cstv_status;
      CustomSwitchTabView cstvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cstvStatus == null) {
        break missingId;
      }

      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      id = R.id.rv_Group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a FrameLayout, otherwise this throws
      // ClassCastException.
      return new FollowedViewBinding((FrameLayout) rootView, cstvStatus, evEmpty, rvGroup, srl);
    }
    // getResourceName turns the integer ID into its resource name so the message identifies the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
