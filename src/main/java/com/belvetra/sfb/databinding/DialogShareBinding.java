/*
 * Binds the dialog_share layout to typed fields: btnCancle, which is a TextView, five
 * LinearLayouts and the RelativeLayout root, which is exposed twice, as the private rootView and
 * as the public main. inflate creates the view tree and defers to bind. bind resolves each child
 * id in order and throws an exception naming the first one it cannot find.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final LinearLayout llKj;

  @NonNull
  public final LinearLayout llPyq;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llShareScript;

  @NonNull
  public final LinearLayout llWx;

  /**
   * The same object as rootView; bind sets it by casting the root, not through a child lookup.
   */
  @NonNull
  public final RelativeLayout main;

  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancle,
      @NonNull LinearLayout llKj, @NonNull LinearLayout llPyq, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llShareScript, @NonNull LinearLayout llWx,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.llKj = llKj;
    this.llPyq = llPyq;
    this.llQq = llQq;
    this.llShareScript = llShareScript;
    this.llWx = llWx;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; attachment, if asked for, follows and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btn_cancle;
      TextView btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.ll_kj;
      LinearLayout llKj = ViewBindings.findChildViewById(rootView, id);
      if (llKj == null) {
        break missingId;
      }

      id = R.id.ll_pyq;
      LinearLayout llPyq = ViewBindings.findChildViewById(rootView, id);
      if (llPyq == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_share_script;
      LinearLayout llShareScript = ViewBindings.findChildViewById(rootView, id);
      if (llShareScript == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      // main is the root view itself. findChildViewById only searches below the root, so the root
      // is taken by cast instead of by lookup.
      RelativeLayout main = (RelativeLayout) rootView;

      return new DialogShareBinding((RelativeLayout) rootView, btnCancle, llKj, llPyq, llQq,
          llShareScript, llWx, main);
    }
    // Reached only through a break; getResourceName turns the saved id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
