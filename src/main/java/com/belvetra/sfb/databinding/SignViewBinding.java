/*
 * Gives typed access to the views of the sign_view layout. Each inflate overload inflates the
 * layout and passes its root to bind, which finds seven required descendants by ID and hands them
 * to the private constructor. Because bind is the only caller of that constructor and throws on
 * the first absent view, every field of a returned instance points to a view.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.SignContentView;

public final class SignViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hor;

  @NonNull
  public final FrameLayout imgClose;

  @NonNull
  public final ImageView imgSignInfo;

  @NonNull
  public final LinearLayout liSignView;

  @NonNull
  public final TextView oneTouchGet;

  @NonNull
  public final FrameLayout signBoard;

  /**
   * Typed as the project's SignContentView, so the view with this ID in the layout must be of that
   * class, or bind throws a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final SignContentView signContentRewordView;

  private SignViewBinding(@NonNull RelativeLayout rootView, @NonNull HorizontalScrollView hor,
      @NonNull FrameLayout imgClose, @NonNull ImageView imgSignInfo,
      @NonNull LinearLayout liSignView, @NonNull TextView oneTouchGet,
      @NonNull FrameLayout signBoard, @NonNull SignContentView signContentRewordView) {
    this.rootView = rootView;
    this.hor = hor;
    this.imgClose = imgClose;
    this.imgSignInfo = imgSignInfo;
    this.liSignView = liSignView;
    this.oneTouchGet = oneTouchGet;
    this.signBoard = signBoard;
    this.signContentRewordView = signContentRewordView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params and the view is added by
    // hand below. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // error names the first absent view. For example, if hor is found but img_close is not, the
    // message names img_close and the other five lookups never run.
    missingId: {
      id = R.id.hor;
      HorizontalScrollView hor = ViewBindings.findChildViewById(rootView, id);
      if (hor == null) {
        break missingId;
      }

      id = R.id.img_close;
      FrameLayout imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_sign_info;
      ImageView imgSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgSignInfo == null) {
        break missingId;
      }

      id = R.id.li_sign_view;
      LinearLayout liSignView = ViewBindings.findChildViewById(rootView, id);
      if (liSignView == null) {
        break missingId;
      }

      id = R.id.one_touch_get;
      TextView oneTouchGet = ViewBindings.findChildViewById(rootView, id);
      if (oneTouchGet == null) {
        break missingId;
      }

      id = R.id.sign_board;
      FrameLayout signBoard = ViewBindings.findChildViewById(rootView, id);
      if (signBoard == null) {
        break missingId;
      }

      id = R.id.sign_content_reword_view;
      SignContentView signContentRewordView = ViewBindings.findChildViewById(rootView, id);
      if (signContentRewordView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, and only
      // after all seven lookups have succeeded.
      return new SignViewBinding((RelativeLayout) rootView, hor, imgClose, imgSignInfo, liSignView,
          oneTouchGet, signBoard, signContentRewordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
