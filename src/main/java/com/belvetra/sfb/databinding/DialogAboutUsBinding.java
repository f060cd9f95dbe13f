/*
 * Binds the dialog_about_us layout: a FrameLayout root holding a shared background section, bound
 * through DialogCommenBackgroundBinding, plus right-hand and version texts. bind looks up each
 * child by ID in the order commen, tv_right, tv_version and throws with the resource name of the
 * first one missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogAboutUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built from the child with ID commen, not a plain View.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvVersion;

  private DialogAboutUsBinding(@NonNull FrameLayout rootView,
      @NonNull DialogCommenBackgroundBinding commen, @NonNull TextView tvRight,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.commen = commen;
    this.tvRight = tvRight;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; addView attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutUsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.commen;
      // Found as a plain View because it is handed to DialogCommenBackgroundBinding.bind rather
      // than stored directly.
      View commen = ViewBindings.findChildViewById(rootView, R.id.commen);
      if (commen == null) {
        break missingId;
      }
      // The nested binding is made as soon as commen is found, before tv_right and tv_version are
      // checked.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      return new DialogAboutUsBinding((FrameLayout) rootView, binding_commen, tvRight, tvVersion);
    }
    // Runs only after a break; id names the first child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
