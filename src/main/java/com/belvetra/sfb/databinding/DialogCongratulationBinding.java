/*
 * Gives typed access to the views of the dialog_congratulation layout: a title, a content text and
 * two AlphaTextView children. Both inflate overloads inflate the layout and pass its root to bind,
 * which looks up each required child by id and builds the binding. bind also works on a root that
 * was inflated elsewhere.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.widget.AlphaTextView;

public final class DialogCongratulationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final AlphaTextView continuousView;

  @NonNull
  public final AlphaTextView restView;

  @NonNull
  public final TextView titleView;

  private DialogCongratulationBinding(@NonNull RelativeLayout root, @NonNull TextView contentView,
      @NonNull AlphaTextView continuousView, @NonNull AlphaTextView restView,
      @NonNull TextView titleView) {
    this.root = root;
    this.contentView = contentView;
    this.continuousView = continuousView;
    this.restView = restView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so its layout params apply to the root; attaching is done by addView, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view: if
    // txv_continuous is absent, the message names it and later ids go unchecked.
    missingId: {
      id = R.id.txv_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.txv_continuous;
      AlphaTextView continuousView = ViewBindings.findChildViewById(rootView, id);
      if (continuousView == null) {
        break missingId;
      }

      id = R.id.txv_rest;
      AlphaTextView restView = ViewBindings.findChildViewById(rootView, id);
      if (restView == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogCongratulationBinding((RelativeLayout) rootView, contentView,
          continuousView, restView, titleView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
