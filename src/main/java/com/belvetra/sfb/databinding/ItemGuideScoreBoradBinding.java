/*
 * Wraps the item_guide_score_borad layout, whose LinearLayout root is exposed twice (as rootView
 * and as layout) beside a RecyclerView and two TextViews. The inflate overloads delegate to bind,
 * which checks three child ids in a fixed order. It stops at the first absent one and throws with
 * its resource name instead of returning a partial binding.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemGuideScoreBoradBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from an id lookup, so it
   * is never reported missing.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rvScoreBlank;

  @NonNull
  public final TextView tvRoundTitle;

  @NonNull
  public final TextView tvStatus;

  private ItemGuideScoreBoradBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull RecyclerView rvScoreBlank,
      @NonNull TextView tvRoundTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvScoreBlank = rvScoreBlank;
    this.tvRoundTitle = tvRoundTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideScoreBoradBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideScoreBoradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_score_borad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideScoreBoradBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.rv_score_blank;
      RecyclerView rvScoreBlank = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreBlank == null) {
        break missingId;
      }

      id = R.id.tv_round_title;
      TextView tvRoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemGuideScoreBoradBinding((LinearLayout) rootView, layout, rvScoreBlank,
          tvRoundTitle, tvStatus);
    }
    // If both tv_round_title and tv_status are absent, id holds tv_round_title when the break
    // fires, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
