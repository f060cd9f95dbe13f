/*
 * Wraps the dialog_one_price layout, exposing two ImageViews, a LinearLayout and a TextView under
 * a RelativeLayout root. Both inflate overloads end in bind, which finds each id beneath the root
 * in a fixed order. If all are present it returns a binding; if not, it throws, naming the first
 * id that is missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogOnePriceBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout to fill this field, so the root of the layout must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvPrice;

  private DialogOnePriceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSure, @NonNull LinearLayout llContent, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivSure = ivSure;
    this.llContent = llContent;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent used only for its layout params. It is added to
   * parent here when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static DialogOnePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_one_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnePriceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view being
    // searched for.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, R.id.iv_sure);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // If iv_cancel, iv_sure and ll_content exist but tv_price does not, id is R.id.tv_price at
      // the break, and that name is reported.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // ivCancel and ivSure share the ImageView type, so a swapped pair here would still compile;
      // the order must match the constructor.
      return new DialogOnePriceBinding((RelativeLayout) rootView, ivCancel, ivSure, llContent,
          tvPrice);
    }
    // Converts the failing id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
