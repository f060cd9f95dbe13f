/*
 * Binds the agreement_info layout to a confirm Button and two TextViews, btnExit and tvTips.
 * inflate feeds the new root to bind, which checks btn_confirm, btn_exit and tv_tips in that order
 * and throws naming the first one missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class AgreementInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as TextView, not Button; bind looks up btn_exit with that type.
   */
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView tvTips;

  private AgreementInfoBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnConfirm,
      @NonNull TextView btnExit, @NonNull TextView tvTips) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AgreementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the layout root as the
    // value given to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.agreement_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached once all three views were found; the cast needs a LinearLayout root.
      return new AgreementInfoBinding((LinearLayout) rootView, btnConfirm, btnExit, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If btn_confirm and btn_exit both exist but tv_tips does not, the message ends with
    // id/tv_tips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
