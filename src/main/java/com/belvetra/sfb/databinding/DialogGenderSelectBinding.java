/*
 * Wraps the views of the dialog_gender_select layout in typed, non-null fields. inflate creates
 * the tree under an optional parent and hands its root to bind. bind checks ten ids in a fixed
 * order and, for commen, builds a nested DialogCommenBackgroundBinding instead of keeping the raw
 * view. The binding is constructed only when every lookup succeeds; the first failure ends the
 * search and throws a NullPointerException carrying that id's resource name.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogGenderSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * Holds the binding returned by DialogCommenBackgroundBinding.bind for the commen child, not the
   * child view itself.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final EditText editNameChange;

  @NonNull
  public final ImageView imgManSelect;

  @NonNull
  public final ImageView imgWomenSelect;

  @NonNull
  public final LinearLayout liDiamonView;

  @NonNull
  public final TextView tvChangeNameCard;

  @NonNull
  public final TextView tvNameCardAmmount;

  @NonNull
  public final TextView txvFemale;

  @NonNull
  public final TextView txvMale;

  private DialogGenderSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnConfirm,
      @NonNull DialogCommenBackgroundBinding commen, @NonNull EditText editNameChange,
      @NonNull ImageView imgManSelect, @NonNull ImageView imgWomenSelect,
      @NonNull LinearLayout liDiamonView, @NonNull TextView tvChangeNameCard,
      @NonNull TextView tvNameCardAmmount, @NonNull TextView txvFemale, @NonNull TextView txvMale) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.commen = commen;
    this.editNameChange = editNameChange;
    this.imgManSelect = imgManSelect;
    this.imgWomenSelect = imgWomenSelect;
    this.liDiamonView = liDiamonView;
    this.tvChangeNameCard = tvChangeNameCard;
    this.tvNameCardAmmount = tvNameCardAmmount;
    this.txvFemale = txvFemale;
    this.txvMale = txvMale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, because attach is false, so the
    // returned view is always the layout's root. Adding it to the parent happens afterwards, and
    // only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the throw with id set to the view
    // that was not found.
    missingId: {
      id = R.id.btn_confirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.commen;
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // The nested bind runs right after commen is found and before edit_name_change is looked up.
      // Any exception it throws propagates out of this method unchanged.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.edit_name_change;
      EditText editNameChange = ViewBindings.findChildViewById(rootView, id);
      if (editNameChange == null) {
        break missingId;
      }

      id = R.id.img_man_select;
      ImageView imgManSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgManSelect == null) {
        break missingId;
      }

      id = R.id.img_women_select;
      ImageView imgWomenSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgWomenSelect == null) {
        break missingId;
      }

      id = R.id.li_diamon_view;
      LinearLayout liDiamonView = ViewBindings.findChildViewById(rootView, id);
      if (liDiamonView == null) {
        break missingId;
      }

      id = R.id.tv_change_name_card;
      TextView tvChangeNameCard = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNameCard == null) {
        break missingId;
      }

      id = R.id.tv_name_card_ammount;
      TextView tvNameCardAmmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCardAmmount == null) {
        break missingId;
      }

      id = R.id.txv_female;
      TextView txvFemale = ViewBindings.findChildViewById(rootView, id);
      if (txvFemale == null) {
        break missingId;
      }

      id = R.id.txv_male;
      TextView txvMale = ViewBindings.findChildViewById(rootView, id);
      if (txvMale == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new DialogGenderSelectBinding((FrameLayout) rootView, btnConfirm, binding_commen,
          editNameChange, imgManSelect, imgWomenSelect, liDiamonView, tvChangeNameCard,
          tvNameCardAmmount, txvFemale, txvMale);
    }
    // Example: if every lookup through tv_name_card_ammount succeeds but txv_female is missing,
    // the message names txv_female and txv_male is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
