/*
 * Binds the gift_pop_viewpager layout to typed fields: a LinearLayout root holding a
 * BannerIndicator and a ViewPager. Both inflate overloads build the layout and pass its root to
 * bind, which throws unless both children are found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.BannerIndicator;

public final class GiftPopViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BannerIndicator magicIndicator;

  @NonNull
  public final ViewPager viewDaaPager;

  private GiftPopViewpagerBinding(@NonNull LinearLayout root,
      @NonNull BannerIndicator magicIndicator, @NonNull ViewPager viewDaaPager) {
    this.root = root;
    this.magicIndicator = magicIndicator;
    this.viewDaaPager = viewDaaPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftPopViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPopViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters. Attaching is done afterwards with addView, so
    // bind receives the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_pop_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPopViewpagerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // There are only two lookups. If magic_indicator is found but view_daa_pager is not, id ends
    // at view_daa_pager. If magic_indicator is missing, view_daa_pager is never searched.
    missingId: {
      id = R.id.magic_indicator;
      BannerIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_daa_pager;
      ViewPager viewDaaPager = ViewBindings.findChildViewById(rootView, id);
      if (viewDaaPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new GiftPopViewpagerBinding((LinearLayout) rootView, magicIndicator, viewDaaPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
