/*
 * Binds the net_work_loading_view tree: a LinearLayout root, also exposed as liRoot, that contains
 * a ProgressBar and a description TextView. inflate creates the tree and calls bind. bind casts
 * the root, then resolves pro_loading and tv_loading_des in that order, throwing a
 * NullPointerException that names the first one absent.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class NetWorkLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same LinearLayout as root, kept as a second field.
   */
  @NonNull
  public final LinearLayout liRoot;

  @NonNull
  public final ProgressBar proLoading;

  @NonNull
  public final TextView tvLoadingDes;

  private NetWorkLoadingViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liRoot,
      @NonNull ProgressBar proLoading, @NonNull TextView tvLoadingDes) {
    this.root = rootView;
    this.liRoot = liRoot;
    this.proLoading = proLoading;
    this.tvLoadingDes = tvLoadingDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NetWorkLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetWorkLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the view joins it solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.net_work_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetWorkLoadingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children are present.
      LinearLayout liRoot = (LinearLayout) rootView;

      id = R.id.pro_loading;
      // If pro_loading is missing, the message names it even when tv_loading_des is also missing.
      ProgressBar proLoading = ViewBindings.findChildViewById(rootView, id);
      if (proLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_des;
      TextView tvLoadingDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDes == null) {
        break missingId;
      }

      return new NetWorkLoadingViewBinding((LinearLayout) rootView, liRoot, proLoading,
          tvLoadingDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
