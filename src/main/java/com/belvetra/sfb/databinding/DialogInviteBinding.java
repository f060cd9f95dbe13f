/*
 * Binds the dialog_invite layout: a card with id card_wechat_share, an included part wrapped as
 * its own binding, an EmptyView, two RecyclerViews and a SmartRefreshLayout. inflate builds the
 * tree and hands its root to bind. bind resolves the ids in the order the fields are listed and
 * throws at the first one that is absent. As a result, a returned binding has every field set, and
 * the nested commen binding has already been built.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.sfb.R;

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardWechatShare;

  /**
   * A nested binding made from the view with id commen, giving typed access to the views inside
   * it.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final EmptyView evEmpty;

  @NonNull
  public final RecyclerView recyclerRecommendList;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final SmartRefreshLayout srl;

  private DialogInviteBinding(@NonNull FrameLayout rootView, @NonNull CardView cardWechatShare,
      @NonNull DialogCommenBackgroundBinding commen, @NonNull EmptyView evEmpty,
      @NonNull RecyclerView recyclerRecommendList, @NonNull RecyclerView rvGroup,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.cardWechatShare = cardWechatShare;
    this.commen = commen;
    this.evEmpty = evEmpty;
    this.recyclerRecommendList = recyclerRecommendList;
    this.rvGroup = rvGroup;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root itself; a non-null parent still supplies
    // that root's layout params.
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.card_wechat_share;
      CardView cardWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (cardWechatShare == null) {
        break missingId;
      }

      id = R.id.commen;
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // commen is wrapped right away, before the remaining ids are checked.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_recommend_list;
      RecyclerView recyclerRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecommendList == null) {
        break missingId;
      }

      // The id is written rv_Group, with a capital G, so the field name rvGroup is derived from
      // it.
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

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new DialogInviteBinding((FrameLayout) rootView, cardWechatShare, binding_commen,
          evEmpty, recyclerRecommendList, rvGroup, srl);
    }
    // Example: if card_wechat_share and commen are found but ev_empty is not, id stays at
    // R.id.ev_empty and the exception names ev_empty. The remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
