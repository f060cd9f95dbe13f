/*
 * Binds the activity_message_users layout, a LinearLayout root containing a CustomTabView, an
 * ImageView, a RelativeLayout and a ViewPager2, into final fields. inflate creates the tree and
 * hands the root to bind, which looks up the four children by id in order. If any is missing, bind
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvetra.lib.view.CustomTabView;
import com.belvetra.sfb.R;

public final class ActivityMessageUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabView ctvTab;

  @NonNull
  public final ImageView ivBack;

  /**
   * Unlike the chat screen's binding, the view under R.id.toolbar here is a RelativeLayout; a view
   * of an unrelated class at that id fails with ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Bound from R.id.vp.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMessageUsersBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabView ctvTab, @NonNull ImageView ivBack, @NonNull RelativeLayout toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ctvTab = ctvTab;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation so bind receives the layout root; attaching needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_message_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageUsersBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id at the missing view's id and skips the return; for example, with
    // ctv_tab and iv_back found but toolbar absent, the error names toolbar.
    missingId: {
      id = R.id.ctv_tab;
      CustomTabView ctvTab = ViewBindings.findChildViewById(rootView, id);
      if (ctvTab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMessageUsersBinding((LinearLayout) rootView, ctvTab, ivBack, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
