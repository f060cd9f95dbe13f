/*
 * Holds typed references to the views of the fragment_my_invitation layout. Both inflate overloads
 * create the tree and end in bind. bind finds eight child views by id and passes them, with the
 * FrameLayout root, to the private constructor, or throws naming the first one that is missing.
 * All fields are final and set once, so they refer only to the view tree they were found in.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class FragmentMyInvitationBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCompleted;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Typed RelativeLayout, unlike the other layout fields. If the view's class under ll_reward
   * changes in the layout, this type and the lookup in bind must change with it, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llReward;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView txvGet;

  @NonNull
  public final TextView txvInviteCount;

  @NonNull
  public final TextView txvTips;

  private FragmentMyInvitationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCompleted, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout llReward, @NonNull LinearLayout llTips,
      @NonNull RecyclerView rvReward, @NonNull TextView txvGet, @NonNull TextView txvInviteCount,
      @NonNull TextView txvTips) {
    this.rootView = rootView;
    this.llCompleted = llCompleted;
    this.llHeader = llHeader;
    this.llReward = llReward;
    this.llTips = llTips;
    this.rvReward = rvReward;
    this.txvGet = txvGet;
    this.txvInviteCount = txvInviteCount;
    this.txvTips = txvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes get no parent to resolve against until the
   * caller adds the view.
   */
  @NonNull
  public static FragmentMyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentMyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params and the inflater returns the
    // layout root itself. Adding to the parent, when asked, happens once below.
    View root = inflater.inflate(R.layout.fragment_my_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInvitationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // Each lookup sets id first, and a null result breaks to the throw below with that id.
    // Example: if only rv_reward is missing, the four earlier lookups succeed and the message
    // names rv_reward.
    missingId: {
      id = R.id.ll_completed;
      LinearLayout llCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      RelativeLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.txv_get;
      TextView txvGet = ViewBindings.findChildViewById(rootView, id);
      if (txvGet == null) {
        break missingId;
      }

      id = R.id.txv_invite_count;
      TextView txvInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (txvInviteCount == null) {
        break missingId;
      }

      id = R.id.txv_tips;
      TextView txvTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTips == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or it throws ClassCastException after all
      // eight lookups have succeeded.
      return new FragmentMyInvitationBinding((FrameLayout) rootView, llCompleted, llHeader,
          llReward, llTips, rvReward, txvGet, txvInviteCount, txvTips);
    }
    // Only reached through a break, so id holds the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
