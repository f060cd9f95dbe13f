/*
 * Wraps the activity_teenager_pass layout, exposing a LoginCodeEditText found under etCode and a
 * title TextView under tv_title. inflate creates the tree, and bind resolves both children before
 * building the object, throwing with the missing id's name if either is absent.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.LoginCodeEditText;
import com.belvetra.sfb.R;

public final class ActivityTeenagerPassBinding implements ViewBinding {
  @NonNull
  public final LoginCodeEditText codeInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  private final LinearLayout rootView;

  private ActivityTeenagerPassBinding(@NonNull LinearLayout rootView,
      @NonNull LoginCodeEditText codeInput, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching to it is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_teenager_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerPassBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etCode;
      // The view under etCode must be a LoginCodeEditText; a view of another type there makes this
      // assignment throw ClassCastException.
      LoginCodeEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is also the id used by activity_teenager, but each bind searches only below its
      // own root, so the two layouts never clash.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityTeenagerPassBinding((LinearLayout) rootView, codeInput, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name, e.g. ending in id/tv_title when only the title is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
