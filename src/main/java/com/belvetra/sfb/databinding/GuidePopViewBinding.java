/*
 * Binds the guide_pop_view layout to typed fields for three ImageViews, a BannerIndicator and a
 * NoScrollViewPager under a LinearLayout root. Both inflate overloads build the layout and hand
 * its root to bind. bind checks all five children by ID before calling the private constructor, so
 * a binding is never built with a missing view.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NoScrollViewPager;
import com.belvetra.sfb.R;
import com.belvetra.sfb.view.BannerIndicator;

public final class GuidePopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final BannerIndicator magicIndicator;

  @NonNull
  public final NoScrollViewPager viewPopPager;

  private GuidePopViewBinding(@NonNull LinearLayout root, @NonNull ImageView imgClose,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull BannerIndicator magicIndicator, @NonNull NoScrollViewPager viewPopPager) {
    this.root = root;
    this.imgClose = imgClose;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.magicIndicator = magicIndicator;
    this.viewPopPager = viewPopPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters. addView attaches afterwards, so the inflater returns
    // the layout root for bind, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.guide_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePopViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Lookups run img_close, img_left, img_right, magic_indicator, then view_pop_pager. If only
    // img_right is absent, id stops there, the last two are never looked up, and the message names
    // img_right.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      BannerIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pop_pager;
      // The found view must be a NoScrollViewPager from com.belvetra.lib.view. A view of another
      // class with this ID fails the assignment with ClassCastException rather than reaching the
      // missing-view message.
      NoScrollViewPager viewPopPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPopPager == null) {
        break missingId;
      }

      return new GuidePopViewBinding((LinearLayout) rootView, imgClose, imgLeft, imgRight,
          magicIndicator, viewPopPager);
    }
    // The resource name of the failed ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
