/*
 * Wraps the dialog_items_buy layout so callers get typed references to its sixteen named
 * descendants and its FrameLayout root. Both inflate overloads end in bind. bind resolves each
 * child by id, turns the included commen view into its own DialogCommenBackgroundBinding, and only
 * then calls the private constructor, so no instance exists with an unresolved field. If any id is
 * absent, bind throws instead of returning.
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
import com.belvetra.sfb.view.BuyItemView;

/**
 * Buy  道具
 */
public final class DialogItemsBuyBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout to fill this field, so the root of the layout
   * must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final BuyItemView buyItemView;

  /**
   * This is not a View but a nested binding built from the included commen view, so that view's
   * own children are reached through this object.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final FrameLayout faRoot;

  @NonNull
  public final ImageView imgBuyitemSrc;

  @NonNull
  public final LinearLayout liBuyItem1;

  @NonNull
  public final FrameLayout liPirceSingle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBuyItemLimit;

  @NonNull
  public final TextView tvBuyItemTimeLimit;

  @NonNull
  public final TextView tvBuyItemsAdd5;

  @NonNull
  public final TextView tvItemDes;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSinglePrice;

  @NonNull
  public final TextView tvItemTotalNumber;

  @NonNull
  public final TextView tvPriceOrgin;

  /**
   * The constructor is private so that every instance comes from bind, which has already checked
   * each argument for null.
   */
  private DialogItemsBuyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnConfirm,
      @NonNull BuyItemView buyItemView, @NonNull DialogCommenBackgroundBinding commen,
      @NonNull FrameLayout faRoot, @NonNull ImageView imgBuyitemSrc,
      @NonNull LinearLayout liBuyItem1, @NonNull FrameLayout liPirceSingle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBuyItemLimit,
      @NonNull TextView tvBuyItemTimeLimit, @NonNull TextView tvBuyItemsAdd5,
      @NonNull TextView tvItemDes, @NonNull TextView tvItemName, @NonNull TextView tvItemSinglePrice,
      @NonNull TextView tvItemTotalNumber, @NonNull TextView tvPriceOrgin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.buyItemView = buyItemView;
    this.commen = commen;
    this.faRoot = faRoot;
    this.imgBuyitemSrc = imgBuyitemSrc;
    this.liBuyItem1 = liBuyItem1;
    this.liPirceSingle = liPirceSingle;
    this.recyclerView = recyclerView;
    this.tvBuyItemLimit = tvBuyItemLimit;
    this.tvBuyItemTimeLimit = tvBuyItemTimeLimit;
    this.tvBuyItemsAdd5 = tvBuyItemsAdd5;
    this.tvItemDes = tvItemDes;
    this.tvItemName = tvItemName;
    this.tvItemSinglePrice = tvItemSinglePrice;
    this.tvItemTotalNumber = tvItemTotalNumber;
    this.tvPriceOrgin = tvPriceOrgin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static DialogItemsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build the root's layout params, and the root is always
   * inflated detached. When attachToParent is true the root is added here instead, so that case
   * needs a non-null parent.
   */
  @NonNull
  public static DialogItemsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_items_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from dialog_items_buy, including one inflated elsewhere. The view
   * itself must be a FrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogItemsBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, landing on the throw
    // below while id still holds the id being searched for.
    missingId: {
      id = R.id.btn_confirm;
      LinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.buy_item_view;
      BuyItemView buyItemView = ViewBindings.findChildViewById(rootView, R.id.buy_item_view);
      if (buyItemView == null) {
        break missingId;
      }

      id = R.id.commen;
      View commen = ViewBindings.findChildViewById(rootView, R.id.commen);
      if (commen == null) {
        break missingId;
      }
      // The included layout is found as a plain View and bound here before the remaining lookups,
      // so any exception from this call surfaces before later ids are checked.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.fa_root;
      FrameLayout faRoot = ViewBindings.findChildViewById(rootView, R.id.fa_root);
      if (faRoot == null) {
        break missingId;
      }

      id = R.id.img_buyitem_src;
      ImageView imgBuyitemSrc = ViewBindings.findChildViewById(rootView, R.id.img_buyitem_src);
      if (imgBuyitemSrc == null) {
        break missingId;
      }

      id = R.id.li_buy_item_1;
      LinearLayout liBuyItem1 = ViewBindings.findChildViewById(rootView, R.id.li_buy_item_1);
      if (liBuyItem1 == null) {
        break missingId;
      }

      id = R.id.li_pirce_single;
      FrameLayout liPirceSingle = ViewBindings.findChildViewById(rootView, R.id.li_pirce_single);
      if (liPirceSingle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_buy_item_limit;
      TextView tvBuyItemLimit = ViewBindings.findChildViewById(rootView, R.id.tv_buy_item_limit);
      if (tvBuyItemLimit == null) {
        break missingId;
      }

      id = R.id.tv_buy_item_time_limit;
      TextView tvBuyItemTimeLimit = ViewBindings.findChildViewById(rootView,
          R.id.tv_buy_item_time_limit);
      if (tvBuyItemTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_buy_items_add_5;
      TextView tvBuyItemsAdd5 = ViewBindings.findChildViewById(rootView, R.id.tv_buy_items_add_5);
      if (tvBuyItemsAdd5 == null) {
        break missingId;
      }

      id = R.id.tv_item_des;
      TextView tvItemDes = ViewBindings.findChildViewById(rootView, R.id.tv_item_des);
      if (tvItemDes == null) {
        break missingId;
      }

      // Setting id before each lookup keeps the error accurate. For example, if only tv_item_name
      // is absent, every earlier check passes, id equals R.id.tv_item_name when the break fires,
      // and the message names that resource.
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, R.id.tv_item_name);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_single_price;
      TextView tvItemSinglePrice = ViewBindings.findChildViewById(rootView,
          R.id.tv_item_single_price);
      if (tvItemSinglePrice == null) {
        break missingId;
      }

      id = R.id.tv_item_total_number;
      TextView tvItemTotalNumber = ViewBindings.findChildViewById(rootView,
          R.id.tv_item_total_number);
      if (tvItemTotalNumber == null) {
        break missingId;
      }

      id = R.id.tv_price_orgin;
      TextView tvPriceOrgin = ViewBindings.findChildViewById(rootView, R.id.tv_price_orgin);
      if (tvPriceOrgin == null) {
        break missingId;
      }

      // This is reached only after all lookups succeed. Arguments must follow the constructor's
      // order, since many share the TextView type and a swap would still compile.
      return new DialogItemsBuyBinding((FrameLayout) rootView, btnConfirm, buyItemView,
          binding_commen, faRoot, imgBuyitemSrc, liBuyItem1, liPirceSingle, recyclerView,
          tvBuyItemLimit, tvBuyItemTimeLimit, tvBuyItemsAdd5, tvItemDes, tvItemName,
          tvItemSinglePrice, tvItemTotalNumber, tvPriceOrgin);
    }
    // Turns the numeric id into its package:type/entry resource name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
