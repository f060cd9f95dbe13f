/*
 * Wraps the layout_thirdpart_login layout, which is a LinearLayout root holding an ImageView, a
 * RelativeLayout and two TextViews. inflate produces the tree and bind resolves the four children,
 * in a fixed order, into final fields. A binding that bind returns therefore has every field set.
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

public final class LayoutThirdpartLoginBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  /**
   * Typed RelativeLayout. bind assigns the view found by the id ll_wx_login to this type, so that
   * XML element must be a RelativeLayout or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llWxLogin;

  @NonNull
  public final TextView tvLastLoginFlag;

  @NonNull
  public final TextView tvType;

  private LayoutThirdpartLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull RelativeLayout llWxLogin, @NonNull TextView tvLastLoginFlag,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llWxLogin = llWxLogin;
    this.tvLastLoginFlag = tvLastLoginFlag;
    this.tvType = tvType;
  }

  @Override

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdpartLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdpartLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_thirdpart_login, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdpartLoginBinding bind(@NonNull View rootView) {

    // A missing view breaks out of the block with its id kept for the error message.
    int id;

    // id is written before each lookup, so the message after the block always names the view that
    // was searched last and not found. For example, with iv_type present and ll_wx_login absent,
    // the error names ll_wx_login.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_wx_login;
      RelativeLayout llWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_last_login_flag;
      TextView tvLastLoginFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginFlag == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LayoutThirdpartLoginBinding((LinearLayout) rootView, ivType, llWxLogin,
          tvLastLoginFlag, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
