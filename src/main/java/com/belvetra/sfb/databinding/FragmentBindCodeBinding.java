/*
 * Binds R.layout.fragment_bind_code, whose root is a NestedScrollView, to fifteen typed child
 * references, including image views, text views, linear and frame layouts, a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and passes the root to bind, which resolves every
 * child by ID in declaration order. Any missing ID aborts binding with an exception naming that
 * view, so a returned instance always has all fields set.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.sfb.R;

public final class FragmentBindCodeBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView rather than a FrameLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgAnchorHead;

  @NonNull
  public final ImageView imgRoomPopAvatar;

  @NonNull
  public final ImageView imgUserGender;

  /**
   * Typed as a FrameLayout despite its name, so only container methods apply to it.
   */
  @NonNull
  public final FrameLayout liId;

  @NonNull
  public final LinearLayout llBindSuccess;

  @NonNull
  public final RecyclerView rvBindAnchor;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * A LinearLayout, not a TextView, despite the tv prefix; setText and other TextView calls are
   * unavailable on it.
   */
  @NonNull
  public final LinearLayout tvBindUserTitle;

  /**
   * Also a LinearLayout despite the tv prefix, so treat it as a container, for example for
   * visibility or click handling.
   */
  @NonNull
  public final LinearLayout tvGoToBind;

  @NonNull
  public final TextView tvNotBindUser;

  @NonNull
  public final TextView tvUserHelpCount;

  @NonNull
  public final TextView txvBind;

  @NonNull
  public final TextView txvUserId;

  @NonNull
  public final TextView txvUserName;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentBindCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView imgAnchorHead,
      @NonNull ImageView imgRoomPopAvatar, @NonNull ImageView imgUserGender,
      @NonNull FrameLayout liId, @NonNull LinearLayout llBindSuccess,
      @NonNull RecyclerView rvBindAnchor, @NonNull SmartRefreshLayout srl,
      @NonNull LinearLayout tvBindUserTitle, @NonNull LinearLayout tvGoToBind,
      @NonNull TextView tvNotBindUser, @NonNull TextView tvUserHelpCount,
      @NonNull TextView txvBind, @NonNull TextView txvUserId, @NonNull TextView txvUserName) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgAnchorHead = imgAnchorHead;
    this.imgRoomPopAvatar = imgRoomPopAvatar;
    this.imgUserGender = imgUserGender;
    this.liId = liId;
    this.llBindSuccess = llBindSuccess;
    this.rvBindAnchor = rvBindAnchor;
    this.srl = srl;
    this.tvBindUserTitle = tvBindUserTitle;
    this.tvGoToBind = tvGoToBind;
    this.tvNotBindUser = tvNotBindUser;
    this.tvUserHelpCount = tvUserHelpCount;
    this.txvBind = txvBind;
    this.txvUserId = txvUserId;
    this.txvUserName = txvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // params, and the addView below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID in this
    // order; if only txv_user_name were absent, all fourteen earlier lookups succeed and the
    // message names txv_user_name.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_anchor_head;
      ImageView imgAnchorHead = ViewBindings.findChildViewById(rootView, id);
      if (imgAnchorHead == null) {
        break missingId;
      }

      id = R.id.img_room_pop_avatar;
      ImageView imgRoomPopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopAvatar == null) {
        break missingId;
      }

      id = R.id.img_user_gender;
      ImageView imgUserGender = ViewBindings.findChildViewById(rootView, id);
      if (imgUserGender == null) {
        break missingId;
      }

      id = R.id.li_id;
      FrameLayout liId = ViewBindings.findChildViewById(rootView, id);
      if (liId == null) {
        break missingId;
      }

      id = R.id.ll_bind_success;
      LinearLayout llBindSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llBindSuccess == null) {
        break missingId;
      }

      id = R.id.rv_bind_anchor;
      RecyclerView rvBindAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rvBindAnchor == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_bind_user_title;
      LinearLayout tvBindUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_to_bind;
      LinearLayout tvGoToBind = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToBind == null) {
        break missingId;
      }

      id = R.id.tv_not_bind_user;
      TextView tvNotBindUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNotBindUser == null) {
        break missingId;
      }

      id = R.id.tv_user_help_count;
      TextView tvUserHelpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHelpCount == null) {
        break missingId;
      }

      id = R.id.txv_bind;
      TextView txvBind = ViewBindings.findChildViewById(rootView, id);
      if (txvBind == null) {
        break missingId;
      }

      id = R.id.txv_user_id;
      TextView txvUserId = ViewBindings.findChildViewById(rootView, id);
      if (txvUserId == null) {
        break missingId;
      }

      id = R.id.txv_user_name;
      TextView txvUserName = ViewBindings.findChildViewById(rootView, id);
      if (txvUserName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast needs the layout root to be a
      // NestedScrollView, otherwise it throws ClassCastException.
      return new FragmentBindCodeBinding((NestedScrollView) rootView, emptyView, imgAnchorHead,
          imgRoomPopAvatar, imgUserGender, liId, llBindSuccess, rvBindAnchor, srl, tvBindUserTitle,
          tvGoToBind, tvNotBindUser, tvUserHelpCount, txvBind, txvUserId, txvUserName);
    }
    // getResourceName turns the integer ID back into its resource name so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
