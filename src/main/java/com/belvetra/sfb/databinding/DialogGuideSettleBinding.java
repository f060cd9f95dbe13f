/*
 * Binds the dialog_guide_settle layout to seventeen typed child views: a Button, six
 * LinearLayouts, a RecyclerView and nine TextViews. inflate produces the view tree and passes its
 * root to bind. bind resolves every child by ID in declaration order and builds the binding only
 * when all are present. A single missing view makes bind throw a NullPointerException naming that
 * view's resource, so no partly filled binding is ever returned.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogGuideSettleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Declared as Button, so the view at R.id.btn_sure must be a Button or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout llDaikuan;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llFinally;

  @NonNull
  public final LinearLayout llLixi;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RecyclerView rvCard;

  /**
   * Looked up with the short ID R.id.sc, which the game-over binding also uses; each binding
   * searches only within the root it was given, so the two do not clash.
   */
  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvEndPrice;

  @NonNull
  public final TextView tvFakePrice;

  @NonNull
  public final TextView tvLixiPrice;

  @NonNull
  public final TextView tvLonePrice;

  @NonNull
  public final TextView tvStartNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinsPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument; many
   * adjacent parameters share a type, so swapping two in the call from bind would still compile
   * yet bind the wrong views.
   */
  private DialogGuideSettleBinding(@NonNull RelativeLayout rootLayout, @NonNull Button btnSure,
      @NonNull LinearLayout llDaikuan, @NonNull LinearLayout llDark, @NonNull LinearLayout llFinally,
      @NonNull LinearLayout llLixi, @NonNull LinearLayout llTotal, @NonNull RecyclerView rvCard,
      @NonNull LinearLayout scrollContainer, @NonNull TextView tvClose,
      @NonNull TextView tvCountDown, @NonNull TextView tvEndPrice, @NonNull TextView tvFakePrice,
      @NonNull TextView tvLixiPrice, @NonNull TextView tvLonePrice, @NonNull TextView tvStartNum,
      @NonNull TextView tvTitle, @NonNull TextView tvWinsPrice) {
    this.rootLayout = rootLayout;
    this.btnSure = btnSure;
    this.llDaikuan = llDaikuan;
    this.llDark = llDark;
    this.llFinally = llFinally;
    this.llLixi = llLixi;
    this.llTotal = llTotal;
    this.rvCard = rvCard;
    this.scrollContainer = scrollContainer;
    this.tvClose = tvClose;
    this.tvCountDown = tvCountDown;
    this.tvEndPrice = tvEndPrice;
    this.tvFakePrice = tvFakePrice;
    this.tvLixiPrice = tvLixiPrice;
    this.tvLonePrice = tvLonePrice;
    this.tvStartNum = tvStartNum;
    this.tvTitle = tvTitle;
    this.tvWinsPrice = tvWinsPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGuideSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root only when attachToParent is true; passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_guide_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideSettleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Checks proceed from btn_sure to tv_wins_price; with both ll_dark and tv_close missing, the
      // message names ll_dark, because the break leaves id at the first failure.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_daikuan;
      LinearLayout llDaikuan = ViewBindings.findChildViewById(rootView, id);
      if (llDaikuan == null) {
        break missingId;
      }

      id = R.id.ll_dark;
      LinearLayout llDark = ViewBindings.findChildViewById(rootView, id);
      if (llDark == null) {
        break missingId;
      }

      id = R.id.ll_finally;
      LinearLayout llFinally = ViewBindings.findChildViewById(rootView, id);
      if (llFinally == null) {
        break missingId;
      }

      id = R.id.ll_lixi;
      LinearLayout llLixi = ViewBindings.findChildViewById(rootView, id);
      if (llLixi == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      // Cast to RecyclerView, so a different view class at R.id.rv_card throws ClassCastException
      // here instead of breaking out to the missing-ID message.
      id = R.id.rv_card;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.sc;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_end_price;
      TextView tvEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPrice == null) {
        break missingId;
      }

      id = R.id.tv_fake_price;
      TextView tvFakePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFakePrice == null) {
        break missingId;
      }

      id = R.id.tv_lixi_price;
      TextView tvLixiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLixiPrice == null) {
        break missingId;
      }

      id = R.id.tv_lone_price;
      TextView tvLonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLonePrice == null) {
        break missingId;
      }

      id = R.id.tv_start_num;
      TextView tvStartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wins_price;
      TextView tvWinsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWinsPrice == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new DialogGuideSettleBinding((RelativeLayout) rootView, btnSure, llDaikuan, llDark,
          llFinally, llLixi, llTotal, rvCard, scrollContainer, tvClose, tvCountDown, tvEndPrice,
          tvFakePrice, tvLixiPrice, tvLonePrice, tvStartNum, tvTitle, tvWinsPrice);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into the full
    // package:type/entry resource name for the message, such as an id/tv_close entry when tv_close
    // was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
