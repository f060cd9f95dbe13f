/*
 * Binds the activity_message_invite_friend layout, a LinearLayout root holding a Button, a
 * RecyclerView and a SmartRefreshLayout, into final fields for direct access. The inflate
 * overloads create the tree and delegate to bind, which checks the three children in order and
 * builds the binding only when all exist, otherwise throwing with the first missing id.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.sfb.R;

public final class ActivityMessageInviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInvite;

  /**
   * Bound from R.id.rv_Group; the id's mixed case must match the layout exactly.
   */
  @NonNull
  public final RecyclerView groupRecyclerView;

  /**
   * Bound from R.id.srl, the same id name the friend request list layout uses; each binding
   * searches only the tree it is given.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityMessageInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInvite, @NonNull RecyclerView groupRecyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.groupRecyclerView = groupRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching afterwards needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_message_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control jumps past the return, leaving id as that view's id, for
    // instance R.id.rv_Group if only btn_invite was found.
    missingId: {
      id = R.id.btn_invite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.rv_Group;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityMessageInviteFriendBinding((LinearLayout) rootView, btnInvite,
          groupRecyclerView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
