/*
 * Binds the dialog_guide_welcom layout to ten typed child views under a RelativeLayout root: a
 * card, a frame container, three images, a nested RelativeLayout and four text views. inflate
 * creates the hierarchy and passes its root to bind. bind resolves each child in a fixed order and
 * builds the binding through the private constructor, or throws on the first missing ID. getRoot
 * returns the same RelativeLayout that bind was given.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

/**
 * dialog_guide_welcom视图
 */
public final class DialogGuideWelcomBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgMascot;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * A plain TextView here, while the finish dialog types its txv_confirm as AlphaTextView; each
   * binding casts to its own field type, so each layout must match its own binding's classes.
   */
  @NonNull
  public final TextView txvConfirm;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvContentSecond;

  @NonNull
  public final TextView txvTitle;

  /**
   * Private, so instances come only from bind after every lookup succeeded; several neighbouring
   * parameters are ImageView or TextView, so a reordered call would still compile but swap views.
   */
  private DialogGuideWelcomBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CardView cardView, @NonNull FrameLayout container, @NonNull ImageView imgGold,
      @NonNull ImageView imgMascot, @NonNull ImageView imgTitle,
      @NonNull RelativeLayout rlContent, @NonNull TextView txvConfirm, @NonNull TextView txvContent,
      @NonNull TextView txvContentSecond, @NonNull TextView txvTitle) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.container = container;
    this.imgGold = imgGold;
    this.imgMascot = imgMascot;
    this.imgTitle = imgTitle;
    this.rlContent = rlContent;
    this.txvConfirm = txvConfirm;
    this.txvContent = txvContent;
    this.txvContentSecond = txvContentSecond;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGuideWelcomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideWelcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only on request; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_guide_welcom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideWelcomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // cardView is checked first; if container and txv_title were both absent, the exception
      // would name container, since id keeps the value of the first failed lookup.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.img_mascot;
      ImageView imgMascot = ViewBindings.findChildViewById(rootView, id);
      if (imgMascot == null) {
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

      id = R.id.txv_confirm;
      TextView txvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txvConfirm == null) {
        break missingId;
      }

      id = R.id.txv_content;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txv_content_second;
      TextView txvContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (txvContentSecond == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new DialogGuideWelcomBinding((RelativeLayout) rootView, cardView, container, imgGold,
          imgMascot, imgTitle, rlContent, txvConfirm, txvContent, txvContentSecond, txvTitle);
    }
    // Turns the ID of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
