/*
 * Binds the view_guide_welcome layout to typed fields, including a card and a gold image alongside
 * the title and content views, with a RelativeLayout root. inflate creates the tree and delegates
 * to bind. bind searches for each of the six children by ID in order and either builds the
 * immutable binding or throws a NullPointerException naming the first absent ID. Unlike the other
 * title-and-content layouts here, it binds no next-step container.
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

public final class ViewGuideWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Looked up by the ID cardView, unlike the skill binding, whose card field comes from cardView1.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  private ViewGuideWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgGold, @NonNull ImageView imgTitle, @NonNull RelativeLayout rlContent,
      @NonNull TextView txvContent, @NonNull TextView txvTitle) {
    this.rootLayout = rootView;
    this.cardView = cardView;
    this.imgGold = imgGold;
    this.imgTitle = imgTitle;
    this.rlContent = rlContent;
    this.txvContent = txvContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewGuideWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The card is searched first, so a layout missing both the card and the gold image reports
    // only cardView.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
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

      return new ViewGuideWelcomeBinding((RelativeLayout) rootView, cardView, imgGold, imgTitle,
          rlContent, txvContent, txvTitle);
    }
    // This line is reached only after a break; a successful pass returns from inside the block, so
    // no binding is ever built with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
