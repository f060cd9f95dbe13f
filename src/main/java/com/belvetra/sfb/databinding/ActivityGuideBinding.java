/*
 * Binds the activity_guide layout: a RelativeLayout root with two FrameLayouts, a RecyclerView and
 * two text views, one of them an AlphaTextView. Either inflate overload builds the tree and calls
 * bind. bind checks the five children in declaration order and stops at the first missing one. The
 * thrown message carries that child's resource name, so a layout edit that drops or renames an id
 * fails at bind time instead of leaving a null field.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.widget.AlphaTextView;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.fa_newer_game_guide; the field name drops the fa prefix.
   */
  @NonNull
  public final FrameLayout newerGameGuide;

  /**
   * Likewise found under R.id.fa_newer_stage_guide.
   */
  @NonNull
  public final FrameLayout newerStageGuide;

  @NonNull
  public final RecyclerView rvGuide;

  @NonNull
  public final AlphaTextView txvBack;

  @NonNull
  public final TextView txvTips;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout newerGameGuide, @NonNull FrameLayout newerStageGuide,
      @NonNull RecyclerView rvGuide, @NonNull AlphaTextView txvBack, @NonNull TextView txvTips) {
    this.rootView = rootView;
    this.newerGameGuide = newerGameGuide;
    this.newerStageGuide = newerStageGuide;
    this.rvGuide = rvGuide;
    this.txvBack = txvBack;
    this.txvTips = txvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent;
    // attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // If fa_newer_game_guide and txv_tips are both missing, only the first is reported, because
    // the break happens before txv_tips is tried.
    missingId: {
      id = R.id.fa_newer_game_guide;
      FrameLayout newerGameGuide = ViewBindings.findChildViewById(rootView, id);
      if (newerGameGuide == null) {
        break missingId;
      }

      id = R.id.fa_newer_stage_guide;
      FrameLayout newerStageGuide = ViewBindings.findChildViewById(rootView, id);
      if (newerStageGuide == null) {
        break missingId;
      }

      id = R.id.rv_guide;
      RecyclerView rvGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvGuide == null) {
        break missingId;
      }

      id = R.id.txv_back;
      // The view under txv_back must be an AlphaTextView, otherwise this assignment throws
      // ClassCastException.
      AlphaTextView txvBack = ViewBindings.findChildViewById(rootView, id);
      if (txvBack == null) {
        break missingId;
      }

      id = R.id.txv_tips;
      TextView txvTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTips == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, newerGameGuide, newerStageGuide,
          rvGuide, txvBack, txvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
