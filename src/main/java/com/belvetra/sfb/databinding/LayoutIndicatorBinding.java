/*
 * Wraps the layout_indicator layout, whose root is a LinearLayout holding an ImageView and a
 * TextView. Inflating through either overload ends in bind. bind requires both children by id and
 * throws, naming the first one that is not found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class LayoutIndicatorBinding implements ViewBinding {

  /**
   * The root returned by getRoot; it is typed LinearLayout so getRoot hands it back without a
   * cast.
   */
  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final TextView tvIndicator;

  private LayoutIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPoint,
      @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.imgPoint = imgPoint;
    this.tvIndicator = tvIndicator;
  }

  @Override

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with a non-null parent still derives layout params from that parent. Attaching
    // happens only through the addView below, and only when asked.
    View root = inflater.inflate(R.layout.layout_indicator, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorBinding bind(@NonNull View rootView) {

    // A missing view breaks out of the block with its id kept for the error message.
    int id;

    missingId: {
      id = R.id.img_point;
      ImageView imgPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when handed a view that is not a LinearLayout, for
      // example a RelativeLayout root from another layout.
      return new LayoutIndicatorBinding((LinearLayout) rootView, imgPoint, tvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
