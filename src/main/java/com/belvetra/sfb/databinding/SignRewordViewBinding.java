/*
 * Binds the sign_reword_view layout, rooted in a LinearLayout, to a FrameLayout, a ProgressBar and
 * two TextViews. inflate inflates detached, optionally attaches to a parent and calls bind. bind
 * resolves four child ids in order and throws an exception naming the first one missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class SignRewordViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout signContentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rewordDescriptionText;

  @NonNull
  public final TextView signTwiceText;

  /**
   * Only bind calls this, after all four lookups have found their views.
   */
  private SignRewordViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout signContentLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView rewordDescriptionText, @NonNull TextView signTwiceText) {
    this.rootView = rootView;
    this.signContentLayout = signContentLayout;
    this.progressBar = progressBar;
    this.rewordDescriptionText = rewordDescriptionText;
    this.signTwiceText = signTwiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignRewordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignRewordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the returned view is the root LinearLayout that bind expects; with
    // attachToRoot true, LayoutInflater would return parent.
    View root = inflater.inflate(R.layout.sign_reword_view, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignRewordViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup, so a break reports that view; with progress_now_bar absent,
    // fa_sign_content passes and the message carries the resource name of R.id.progress_now_bar.
    missingId: {
      id = R.id.fa_sign_content;
      FrameLayout signContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (signContentLayout == null) {
        break missingId;
      }

      id = R.id.progress_now_bar;
      // The layout must declare progress_now_bar as a ProgressBar or a subclass; any other class
      // throws ClassCastException at this assignment.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_reword_des;
      TextView rewordDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (rewordDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_sign_twice;
      TextView signTwiceText = ViewBindings.findChildViewById(rootView, id);
      if (signTwiceText == null) {
        break missingId;
      }

      return new SignRewordViewBinding((LinearLayout) rootView, signContentLayout, progressBar,
          rewordDescriptionText, signTwiceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
