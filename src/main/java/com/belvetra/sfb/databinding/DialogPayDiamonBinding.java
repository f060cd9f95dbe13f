/*
 * Wraps the dialog_pay_diamon layout, exposing three TextViews and a nested
 * DialogCommenBackgroundBinding under a FrameLayout root. Both inflate overloads end in bind,
 * which resolves the included commen view first, then the text views, and builds the binding only
 * when all are found. Otherwise it throws, naming the first missing id.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

/**
 * 充值钻石弹窗
 */
public final class DialogPayDiamonBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout to fill this field, so the root of the layout must be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds a nested binding rather than a View; the included layout's children are reached
   * through it.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final TextView tvDiamonAccount;

  @NonNull
  public final TextView tvDiamonCount;

  @NonNull
  public final TextView tvDiamonMoney;

  private DialogPayDiamonBinding(@NonNull FrameLayout rootView,
      @NonNull DialogCommenBackgroundBinding commen, @NonNull TextView tvDiamonAccount,
      @NonNull TextView tvDiamonCount, @NonNull TextView tvDiamonMoney) {
    this.rootView = rootView;
    this.commen = commen;
    this.tvDiamonAccount = tvDiamonAccount;
    this.tvDiamonCount = tvDiamonCount;
    this.tvDiamonMoney = tvDiamonMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayDiamonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true; that case
   * requires a non-null parent.
   */
  @NonNull
  public static DialogPayDiamonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_diamon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayDiamonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view being
    // searched for.
    missingId: {
      id = R.id.commen;
      View commen = ViewBindings.findChildViewById(rootView, R.id.commen);
      if (commen == null) {
        break missingId;
      }
      // The included view is bound before any text view is checked, so an exception from this call
      // comes ahead of checks on later ids.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.tv_diamon_account;
      TextView tvDiamonAccount = ViewBindings.findChildViewById(rootView, R.id.tv_diamon_account);
      if (tvDiamonAccount == null) {
        break missingId;
      }

      id = R.id.tv_diamon_count;
      TextView tvDiamonCount = ViewBindings.findChildViewById(rootView, R.id.tv_diamon_count);
      if (tvDiamonCount == null) {
        break missingId;
      }

      id = R.id.tv_diamon_money;
      TextView tvDiamonMoney = ViewBindings.findChildViewById(rootView, R.id.tv_diamon_money);
      if (tvDiamonMoney == null) {
        break missingId;
      }

      // The three TextViews share a type, so a reordering here would compile; the order must match
      // the constructor.
      return new DialogPayDiamonBinding((FrameLayout) rootView, binding_commen, tvDiamonAccount,
          tvDiamonCount, tvDiamonMoney);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
