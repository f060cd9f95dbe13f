/*
 * Binds R.layout.fragment_message_followed to typed references under a FrameLayout root: a
 * CustomSwitchTabView, an EmptyView, a RecyclerView, a SmartRefreshLayout and a TextView. inflate
 * creates the tree and passes the root to bind, which looks each ID up in a fixed order; the
 * result is either fully bound or an exception naming the first absent ID.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.view.CustomSwitchTabView;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.sfb.R;

public final class FragmentMessageFollowedBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvFriendCount;

  /**
   * Only bind calls this, after confirming each view exists, so no field is ever null.
   */
  private FragmentMessageFollowedBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSwitchTabView cstvStatus, @NonNull EmptyView evEmpty,
      @NonNull RecyclerView rvGroup, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvFriendCount) {
    this.rootView = rootView;
    this.cstvStatus = cstvStatus;
    this.evEmpty = evEmpty;
    this.rvGroup = rvGroup;
    this.srl = srl;
    this.tvFriendCount = tvFriendCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so placing the returned root is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater uses parent just for layout params and the
    // manual addView below attaches, which fails with a null parent.
    View root = inflater.inflate(R.layout.fragment_message_followed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageFollowedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; because id is
    // assigned first, an absent ev_empty, for example, leaves id at R.id.ev_empty and rv_Group,
    // srl and tv_friend_count go unchecked.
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

      id = R.id.tv_friend_count;
      TextView tvFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentMessageFollowedBinding((FrameLayout) rootView, cstvStatus, evEmpty, rvGroup,
          srl, tvFriendCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
