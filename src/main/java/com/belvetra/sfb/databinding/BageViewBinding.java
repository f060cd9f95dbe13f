/*
 * Binds the bage_view layout, whose root is a SharpLinearLayout holding one TextView. bind exposes
 * the root twice, as rootLayout and as bageLayout. It looks up tv_bage_view as the only child and
 * throws with that id's name if it is absent.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.wedgit.SharpLinearLayout;
import com.belvetra.sfb.R;

public final class BageViewBinding implements ViewBinding {
  @NonNull
  private final SharpLinearLayout rootLayout;

  /**
   * Same object as the root; bind sets it from the cast root view, not from a lookup.
   */
  @NonNull
  public final SharpLinearLayout bageLayout;

  @NonNull
  public final TextView tvBageView;

  private BageViewBinding(@NonNull SharpLinearLayout rootLayout,
      @NonNull SharpLinearLayout bageLayout, @NonNull TextView tvBageView) {
    this.rootLayout = rootLayout;
    this.bageLayout = bageLayout;
    this.tvBageView = tvBageView;
  }

  @Override
  @NonNull
  public SharpLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BageViewBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root of the wrong type fails with
    // ClassCastException before the missing-view check.
    SharpLinearLayout bageLayout = (SharpLinearLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_bage_view;
      TextView tvBageView = ViewBindings.findChildViewById(rootView, id);
      if (tvBageView == null) {
        break missingId;
      }

      return new BageViewBinding((SharpLinearLayout) rootView, bageLayout, tvBageView);
    }
    // Reaching here always means tv_bage_view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
