/*
 * Wraps the layout_argument_text layout, which is a RelativeLayout root holding a CheckBox and
 * three TextViews. The inflate overloads inflate the XML and pass the root to bind. bind resolves
 * the four children by id and returns a binding whose public fields give callers the views
 * directly, without further lookups.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class LayoutArgumentTextBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  /**
   * Holds only the view found by the id cb_argument; the binding keeps no checked state of its
   * own, so reads and writes go straight to the CheckBox.
   */
  @NonNull
  public final CheckBox cbArgument;

  @NonNull
  public final TextView tvArguTitle;

  @NonNull
  public final TextView tvScreatArgument;

  @NonNull
  public final TextView tvUserArgument;

  private LayoutArgumentTextBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbArgument,
      @NonNull TextView tvArguTitle, @NonNull TextView tvScreatArgument,
      @NonNull TextView tvUserArgument) {
    this.rootView = rootView;
    this.cbArgument = cbArgument;
    this.tvArguTitle = tvArguTitle;
    this.tvScreatArgument = tvScreatArgument;
    this.tvUserArgument = tvUserArgument;
  }

  @Override

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArgumentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArgumentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_argument_text, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArgumentTextBinding bind(@NonNull View rootView) {

    // A missing view breaks out of the block with its id kept for the error message.
    int id;

    // Lookups follow the order cb_argument, tv_argu_title, tv_screat_argument, tv_user_argument,
    // and the first null breaks out with that id. So a layout missing both of the last two reports
    // only tv_screat_argument.
    missingId: {
      id = R.id.cb_argument;
      CheckBox cbArgument = ViewBindings.findChildViewById(rootView, id);
      if (cbArgument == null) {
        break missingId;
      }

      id = R.id.tv_argu_title;
      TextView tvArguTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArguTitle == null) {
        break missingId;
      }

      id = R.id.tv_screat_argument;
      TextView tvScreatArgument = ViewBindings.findChildViewById(rootView, id);
      if (tvScreatArgument == null) {
        break missingId;
      }

      id = R.id.tv_user_argument;
      TextView tvUserArgument = ViewBindings.findChildViewById(rootView, id);
      if (tvUserArgument == null) {
        break missingId;
      }

      return new LayoutArgumentTextBinding((RelativeLayout) rootView, cbArgument, tvArguTitle,
          tvScreatArgument, tvUserArgument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
