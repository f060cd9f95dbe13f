/*
 * Wraps the dialog_set_price layout. inflate creates the tree and passes it to bind, which
 * resolves eighteen required child views below a RelativeLayout root. The children include app
 * widgets such as AlphaTextView, AlphaImageView and RollingTextView alongside platform views. bind
 * walks the IDs in a fixed order and either returns a fully populated binding or throws on the
 * first absent view. Every public field is therefore non-null on any instance that exists.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.rollingtextview.RollingTextView;
import com.belvetra.sfb.widget.AlphaImageView;
import com.belvetra.sfb.widget.AlphaTextView;

public final class DialogSetPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlphaTextView btnGiveUp;

  /**
   * Looked up from R.id.btn_jixu, not from an ID derived from the field name.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final AlphaTextView btnSetPrice;

  /**
   * Typed as the app's RollingTextView, so the view with ID et_value in the XML must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RollingTextView etValue;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final AlphaImageView ivClear;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A nested RelativeLayout inside the root, found like any other child; it is distinct from
   * rootView.
   */
  @NonNull
  public final RelativeLayout raConfirmView;

  @NonNull
  public final RecyclerView rvBtn;

  @NonNull
  public final RecyclerView rvOpBtn;

  /**
   * Comes from R.id.sc. The same ID also appears in dialog_set_number, but each binding searches
   * only its own tree.
   */
  @NonNull
  public final LinearLayout scLayout;

  @NonNull
  public final TextView tvAddValue;

  @NonNull
  public final TextView tvCurrentMaxPrice;

  @NonNull
  public final TextView tvCurrentMaxPutPrice;

  @NonNull
  public final TextView tvOtherValue;

  /**
   * Holds a FrameLayout container even though the field name begins with tv.
   */
  @NonNull
  public final FrameLayout tvPriceRemind;

  /**
   * Private, with arguments in the same order as the lookups in bind. Adding a view means
   * extending this signature, the field list, the lookup block and the constructor call together.
   */
  private DialogSetPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaTextView btnGiveUp, @NonNull TextView btnContinue, @NonNull TextView btnReset,
      @NonNull AlphaTextView btnSetPrice, @NonNull RollingTextView etValue,
      @NonNull ImageView ivCard1, @NonNull ImageView ivCard2, @NonNull AlphaImageView ivClear,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout raConfirmView,
      @NonNull RecyclerView rvBtn, @NonNull RecyclerView rvOpBtn, @NonNull LinearLayout scLayout,
      @NonNull TextView tvAddValue, @NonNull TextView tvCurrentMaxPrice,
      @NonNull TextView tvCurrentMaxPutPrice, @NonNull TextView tvOtherValue,
      @NonNull FrameLayout tvPriceRemind) {
    this.rootView = rootView;
    this.btnGiveUp = btnGiveUp;
    this.btnContinue = btnContinue;
    this.btnReset = btnReset;
    this.btnSetPrice = btnSetPrice;
    this.etValue = etValue;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivClear = ivClear;
    this.llContent = llContent;
    this.raConfirmView = raConfirmView;
    this.rvBtn = rvBtn;
    this.rvOpBtn = rvOpBtn;
    this.scLayout = scLayout;
    this.tvAddValue = tvAddValue;
    this.tvCurrentMaxPrice = tvCurrentMaxPrice;
    this.tvCurrentMaxPutPrice = tvCurrentMaxPutPrice;
    this.tvOtherValue = tvOtherValue;
    this.tvPriceRemind = tvPriceRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach; the manual
    // addView below does that when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPriceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the error path. id always carries
    // the ID being searched at the moment of the break.
    missingId: {
      id = R.id.btn_give_up;
      AlphaTextView btnGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveUp == null) {
        break missingId;
      }

      // The ID btn_jixu feeds the field btnContinue, so matching by name will not locate this
      // entry.
      id = R.id.btn_jixu;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_set_price;
      AlphaTextView btnSetPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPrice == null) {
        break missingId;
      }

      id = R.id.et_value;
      // The result of findChildViewById is assigned to the declared type; if the XML uses a
      // different view class here, the assignment fails with ClassCastException rather than
      // producing a null.
      RollingTextView etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_card1;
      ImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card2;
      ImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AlphaImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ra_confirm_view;
      RelativeLayout raConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (raConfirmView == null) {
        break missingId;
      }

      id = R.id.rv_btn;
      RecyclerView rvBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvBtn == null) {
        break missingId;
      }

      id = R.id.rv_op_btn;
      RecyclerView rvOpBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvOpBtn == null) {
        break missingId;
      }

      // The ID sc is bound into scLayout.
      id = R.id.sc;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_value;
      TextView tvAddValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddValue == null) {
        break missingId;
      }

      id = R.id.tv_current_max_price;
      TextView tvCurrentMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_current_max_put_price;
      TextView tvCurrentMaxPutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMaxPutPrice == null) {
        break missingId;
      }

      id = R.id.tv_other_value;
      TextView tvOtherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherValue == null) {
        break missingId;
      }

      id = R.id.tv_price_remind;
      FrameLayout tvPriceRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRemind == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout in dialog_set_price, otherwise this cast throws
      // ClassCastException after all eighteen lookups have already succeeded.
      return new DialogSetPriceBinding((RelativeLayout) rootView, btnGiveUp, btnContinue, btnReset,
          btnSetPrice, etValue, ivCard1, ivCard2, ivClear, llContent, raConfirmView, rvBtn, rvOpBtn,
          scLayout, tvAddValue, tvCurrentMaxPrice, tvCurrentMaxPutPrice, tvOtherValue,
          tvPriceRemind);
    }
    // Example: if tv_other_value is missing but all earlier IDs resolved, id equals
    // R.id.tv_other_value, and the exception message ends with package:id/tv_other_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
