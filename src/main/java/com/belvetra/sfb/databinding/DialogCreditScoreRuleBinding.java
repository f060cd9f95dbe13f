/*
 * Binds the dialog_credit_score_rule layout: a RelativeLayout root and four children bound from
 * iv_close, rl_top, sc and tv_title. inflate delegates to bind, which finds each child by id and
 * throws a NullPointerException naming the first missing id, so a built binding never holds nulls.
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

public final class DialogCreditScoreRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final LinearLayout scroll;

  @NonNull
  public final TextView title;

  private DialogCreditScoreRuleBinding(@NonNull RelativeLayout root, @NonNull ImageView close,
      @NonNull RelativeLayout topBar, @NonNull LinearLayout scroll, @NonNull TextView title) {
    this.root = root;
    this.close = close;
    this.topBar = topBar;
    this.scroll = scroll;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCreditScoreRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is kept out of inflate and done with addView, so the view bound is always the layout
   * root; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogCreditScoreRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_credit_score_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditScoreRuleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if rl_top is missing the break leaves id at rl_top and
    // the exception names it; later ids are not searched.
    missingId: {
      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.sc;
      LinearLayout scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; any other root class throws ClassCastException.
      return new DialogCreditScoreRuleBinding((RelativeLayout) rootView, close, topBar, scroll,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
