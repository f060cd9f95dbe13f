/*
 * Binds the dialog_guide_finish layout to typed fields, so callers reach its eight named child
 * views without repeated lookups. Both inflate overloads inflate the layout and pass the resulting
 * root to bind. bind can also be called directly on a view inflated elsewhere. It looks each child
 * up by ID, casts the root to RelativeLayout and calls the private constructor. Every field is
 * final and set once, so a binding holds the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.widget.AlphaTextView;

public final class DialogGuideFinishBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given, so that view has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgMascot;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as AlphaTextView, so the view at R.id.txv_confirm must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlphaTextView txvConfirm;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  private DialogGuideFinishBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CardView cardView, @NonNull ImageView imgMascot, @NonNull ImageView imgTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContent,
      @NonNull AlphaTextView txvConfirm, @NonNull TextView txvContent, @NonNull TextView txvTitle) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.imgMascot = imgMascot;
    this.imgTitle = imgTitle;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.txvConfirm = txvConfirm;
    this.txvContent = txvContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGuideFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_guide_finish, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideFinishBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it holds the ID that was not
      // found; with both img_title and txv_title absent, the message names img_title because it is
      // checked first.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.txv_confirm;
      AlphaTextView txvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txvConfirm == null) {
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

      // Reached only when all eight lookups succeeded.
      return new DialogGuideFinishBinding((RelativeLayout) rootView, cardView, imgMascot, imgTitle,
          recyclerView, rlContent, txvConfirm, txvContent, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
