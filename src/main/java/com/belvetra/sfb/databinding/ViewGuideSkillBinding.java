/*
 * Binds the view_guide_skill layout's card, title, content and next-step views to typed fields
 * under a RelativeLayout root. inflate produces the view tree and forwards its root to bind. bind
 * searches for each child in turn and either constructs the binding with all six views or throws,
 * naming the first ID it failed to find. Unlike the reward layout, this one binds no list.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ViewGuideSkillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Filled from the view with ID cardView1, so this field's name and its layout ID differ.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  private ViewGuideSkillBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgTitle, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlNext, @NonNull TextView txvContent, @NonNull TextView txvTitle) {
    this.rootLayout = rootView;
    this.cardView = cardView;
    this.imgTitle = imgTitle;
    this.rlContent = rlContent;
    this.rlNext = rlNext;
    this.txvContent = txvContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewGuideSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters come from parent when one is given; when attachToParent is true
    // the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_guide_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideSkillBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the single error path below, with id
    // still set to the ID just searched.
    missingId: {
      id = R.id.cardView1;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.txv_content;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ViewGuideSkillBinding((RelativeLayout) rootView, cardView, imgTitle, rlContent,
          rlNext, txvContent, txvTitle);
    }
    // With only txv_title missing, for instance, the first five lookups succeed and the exception
    // text is the fixed prefix followed by the resource name of txv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
