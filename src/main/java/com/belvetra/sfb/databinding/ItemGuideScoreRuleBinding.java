/*
 * Wraps the item_guide_score_rule layout: a FrameLayout root holding two PAGView instances, a
 * RecyclerView and a TextView. inflate builds the view tree and hands it to bind, which resolves
 * the four children in declaration order and throws for the first missing id. Callers therefore
 * get either every field set or no binding at all.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

import org.libpag.PAGView;

public final class ItemGuideScoreRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGView pagBuling;

  @NonNull
  public final PAGView pagEndRemind;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final TextView tvScore;

  private ItemGuideScoreRuleBinding(@NonNull FrameLayout rootView, @NonNull PAGView pagBuling,
      @NonNull PAGView pagEndRemind, @NonNull RecyclerView rvPoint, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.pagBuling = pagBuling;
    this.pagEndRemind = pagEndRemind;
    this.rvPoint = rvPoint;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideScoreRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideScoreRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees the layout's own root; addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_score_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideScoreRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.pag_buling;
      // findChildViewById infers its result type from the variable. An id that exists on a view
      // that is not a PAGView throws ClassCastException here rather than reaching the missing-id
      // path.
      PAGView pagBuling = ViewBindings.findChildViewById(rootView, id);
      if (pagBuling == null) {
        break missingId;
      }

      id = R.id.pag_end_remind;
      PAGView pagEndRemind = ViewBindings.findChildViewById(rootView, id);
      if (pagEndRemind == null) {
        break missingId;
      }

      id = R.id.rv_point;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ItemGuideScoreRuleBinding((FrameLayout) rootView, pagBuling, pagEndRemind,
          rvPoint, tvScore);
    }
    // getResourceName returns the package:type/entry form, so a missing rv_point yields a message
    // ending in id/rv_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
