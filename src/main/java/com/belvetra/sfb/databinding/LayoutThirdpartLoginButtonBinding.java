/*
 * Wraps the layout_thirdpart_login_button layout, which is a FrameLayout root holding an ImageView
 * and two TextViews. These use the same ids, iv_type, tv_last_login_flag and tv_type, as in
 * LayoutThirdpartLoginBinding. inflate builds the tree and bind resolves the three children,
 * returning a binding only when all are present.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class LayoutThirdpartLoginButtonBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvLastLoginFlag;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind passes the cast root and the three children after checking each for null.
   */
  private LayoutThirdpartLoginButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivType, @NonNull TextView tvLastLoginFlag, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvLastLoginFlag = tvLastLoginFlag;
    this.tvType = tvType;
  }

  @Override

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdpartLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdpartLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind runs the same way whether or not the caller asked for
    // attachment; the addView below performs that step.
    View root = inflater.inflate(R.layout.layout_thirdpart_login_button, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdpartLoginButtonBinding bind(@NonNull View rootView) {

    // A missing view breaks out of the block with its id kept for the error message.
    int id;

    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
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

      // Casts to FrameLayout. A view inflated from the LinearLayout-rooted login layout has
      // matching child ids, but binding it here still throws ClassCastException at this cast.
      return new LayoutThirdpartLoginButtonBinding((FrameLayout) rootView, ivType,
          tvLastLoginFlag, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
