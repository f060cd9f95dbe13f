/*
 * Holds typed references to the four child views of the item_score_rule layout, whose root must be
 * a FrameLayout. Two of them are PAGView animation views from libpag, alongside a RecyclerView and
 * a score TextView. Both inflate overloads inflate the layout and pass it to bind. bind finds each
 * child by id in order and throws a NullPointerException naming the first id it cannot find.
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

public final class ItemScoreRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only located by bind. Loading a file into it, starting it and stopping it are all left to the
   * caller.
   */
  @NonNull
  public final PAGView bulingAnimation;

  @NonNull
  public final PAGView endRemindAnimation;

  /**
   * Only located here. No adapter or layout manager is attached to it by this class.
   */
  @NonNull
  public final RecyclerView pointList;

  @NonNull
  public final TextView scoreText;

  private ItemScoreRuleBinding(@NonNull FrameLayout rootView, @NonNull PAGView bulingAnimation,
      @NonNull PAGView endRemindAnimation, @NonNull RecyclerView pointList,
      @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.bulingAnimation = bulingAnimation;
    this.endRemindAnimation = endRemindAnimation;
    this.pointList = pointList;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step, when requested, precedes bind, so a missing child throws after the view is
    // already in the parent.
    View root = inflater.inflate(R.layout.item_score_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreRuleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves the first missing id. The
    // order is pag_buling, pag_end_remind, rv_point, then tv_score.
    missingId: {
      id = R.id.pag_buling;
      PAGView bulingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bulingAnimation == null) {
        break missingId;
      }

      id = R.id.pag_end_remind;
      PAGView endRemindAnimation = ViewBindings.findChildViewById(rootView, id);
      if (endRemindAnimation == null) {
        break missingId;
      }

      id = R.id.rv_point;
      RecyclerView pointList = ViewBindings.findChildViewById(rootView, id);
      if (pointList == null) {
        break missingId;
      }

      // R.id.tv_score is also the score id in item_score_boadr_value. The search is limited to
      // this root, so only this layout's view is returned.
      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all four lookups, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      return new ItemScoreRuleBinding((FrameLayout) rootView, bulingAnimation, endRemindAnimation,
          pointList, scoreText);
    }
    // For example, a missing pag_end_remind view gives a message ending in id/pag_end_remind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
