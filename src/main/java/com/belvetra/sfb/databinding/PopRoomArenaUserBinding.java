/*
 * Wraps one inflated pop_room_arena_user layout and holds a final, typed reference to each of its
 * twelve required child views, plus the root. Either inflate overload inflates the layout without
 * attaching it, optionally adds it to a parent, and hands the root to bind. bind looks each child
 * up by id in a fixed order, then either builds the instance or throws on the first id it cannot
 * find. Nothing changes after construction, so the public fields can be read for as long as the
 * layout lives.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

/**
 * Instances come only from bind, through the private constructor, so every field of a built
 * instance refers to a view that was found in the layout.
 */
public final class PopRoomArenaUserBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the inflated root to FrameLayout, so
   * the layout's top element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout faMeGift;

  @NonNull
  public final ImageView imgRoomPopAvatar;

  @NonNull
  public final ImageView imgRoomPopGender;

  @NonNull
  public final ImageView imgRoomPopMore;

  @NonNull
  public final LinearLayout liRoot;

  @NonNull
  public final LinearLayout liUserOpreation;

  @NonNull
  public final LinearLayout llDiamondLayout;

  @NonNull
  public final RecyclerView recyclerGiftView;

  @NonNull
  public final TextView tvGiftSend;

  @NonNull
  public final TextView tvRoomPopName;

  @NonNull
  public final TextView txvDiamond;

  @NonNull
  public final TextView txvGold;

  private PopRoomArenaUserBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout faMeGift,
      @NonNull ImageView imgRoomPopAvatar, @NonNull ImageView imgRoomPopGender,
      @NonNull ImageView imgRoomPopMore, @NonNull LinearLayout liRoot,
      @NonNull LinearLayout liUserOpreation, @NonNull LinearLayout llDiamondLayout,
      @NonNull RecyclerView recyclerGiftView, @NonNull TextView tvGiftSend,
      @NonNull TextView tvRoomPopName, @NonNull TextView txvDiamond, @NonNull TextView txvGold) {
    // Stores each argument unchanged and checks nothing, so the non-null guarantee rests on bind
    // having tested every lookup before calling it.
    this.rootView = rootView;
    this.faMeGift = faMeGift;
    this.imgRoomPopAvatar = imgRoomPopAvatar;
    this.imgRoomPopGender = imgRoomPopGender;
    this.imgRoomPopMore = imgRoomPopMore;
    this.liRoot = liRoot;
    this.liUserOpreation = liUserOpreation;
    this.llDiamondLayout = llDiamondLayout;
    this.recyclerGiftView = recyclerGiftView;
    this.tvGiftSend = tvGiftSend;
    this.tvRoomPopName = tvRoomPopName;
    this.txvDiamond = txvDiamond;
    this.txvGold = txvGold;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRoomArenaUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout parameters from, so the root
    // comes back unattached and without parent-made LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoomArenaUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false because with true it would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view; a given
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.pop_room_arena_user, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRoomArenaUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: any failed lookup breaks out past the return, leaving id set to the id that
    // failed, and execution falls through to the throw below.
    missingId: {
      id = R.id.fa_me_gift;
      // findChildViewById returns null when no view with this id is found, and that null is the
      // only failure each step tests.
      FrameLayout faMeGift = ViewBindings.findChildViewById(rootView, id);
      if (faMeGift == null) {
        break missingId;
      }

      id = R.id.img_room_pop_avatar;
      // Assigning the generic result to ImageView casts it, so a view of another type under this
      // id raises ClassCastException rather than the missing-view exception.
      ImageView imgRoomPopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopAvatar == null) {
        break missingId;
      }

      id = R.id.img_room_pop_gender;
      ImageView imgRoomPopGender = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopGender == null) {
        break missingId;
      }

      id = R.id.img_room_pop_more;
      ImageView imgRoomPopMore = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPopMore == null) {
        break missingId;
      }

      id = R.id.li_root;
      LinearLayout liRoot = ViewBindings.findChildViewById(rootView, id);
      if (liRoot == null) {
        break missingId;
      }

      id = R.id.li_user_opreation;
      LinearLayout liUserOpreation = ViewBindings.findChildViewById(rootView, id);
      if (liUserOpreation == null) {
        break missingId;
      }

      id = R.id.ll_diamond_layout;
      LinearLayout llDiamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondLayout == null) {
        break missingId;
      }

      id = R.id.recycler_gift_view;
      RecyclerView recyclerGiftView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiftView == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      TextView tvGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tv_room_pop_name;
      TextView tvRoomPopName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPopName == null) {
        break missingId;
      }

      id = R.id.txv_diamond;
      TextView txvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txvDiamond == null) {
        break missingId;
      }

      id = R.id.txv_gold;
      TextView txvGold = ViewBindings.findChildViewById(rootView, id);
      if (txvGold == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast comes last, so a root that
      // is not a FrameLayout fails only after every child was found.
      return new PopRoomArenaUserBinding((FrameLayout) rootView, faMeGift, imgRoomPopAvatar,
          imgRoomPopGender, imgRoomPopMore, liRoot, liUserOpreation, llDiamondLayout,
          recyclerGiftView, tvGiftSend, tvRoomPopName, txvDiamond, txvGold);
    }
    // Turns the numeric id into its resource name, such as "com.belvetra.sfb:id/txv_gold", so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: if img_room_pop_gender and txv_gold
    // were both absent, the message would name img_room_pop_gender, and txv_gold would surface
    // only once that view is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
