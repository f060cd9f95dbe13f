/*
 * Binds the layout_custom_switch_tab layout, whose RelativeLayout root holds a single LinearLayout
 * of tabs. The inflate overloads create the root and pass it to bind. bind looks up ll_tabs and
 * throws if it is absent.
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

public final class LayoutCustomSwitchTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTabs;

  private LayoutCustomSwitchTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTabs) {
    this.rootView = rootView;
    this.llTabs = llTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSwitchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. Attaching, when asked, is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_switch_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSwitchTabBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the null check throws directly, naming
    // ll_tabs by its resource name.
    int id = R.id.ll_tabs;
    LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
    if (llTabs == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to RelativeLayout runs after the lookup, so a root of another type fails with
    // ClassCastException.
    return new LayoutCustomSwitchTabBinding((RelativeLayout) rootView, llTabs);
  }
}
