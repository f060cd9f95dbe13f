/*
 * Binds the layout_custom_tab layout: a RelativeLayout root holding a LinearLayout of tabs and a
 * plain View named v_fish. bind looks up ll_tabs, then v_fish, and returns the binding only when
 * both exist. The inflate overloads build the root and end in bind.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class LayoutCustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final View vFish;

  private LayoutCustomTabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTabs,
      @NonNull View vFish) {
    this.rootView = rootView;
    this.llTabs = llTabs;
    this.vFish = vFish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the layout params declared on the XML root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if ll_tabs is found and v_fish is not, id is
    // R.id.v_fish at the break and the exception names v_fish.
    missingId: {
      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.v_fish;
      View vFish = ViewBindings.findChildViewById(rootView, id);
      if (vFish == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups pass, so a root of another type
      // throws ClassCastException here.
      return new LayoutCustomTabBinding((RelativeLayout) rootView, llTabs, vFish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
