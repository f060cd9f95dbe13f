package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ViewGuideBankruptBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind's cast means the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final TextView txvContent;

  /**
   * Looked up after txv_content and before txv_title, so bind names it as missing only when the
   * four earlier views were found.
   */
  @NonNull
  public final TextView txvContent2;

  @NonNull
  public final TextView txvTitle;

  private ViewGuideBankruptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTitle,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlNext,
      @NonNull TextView txvContent, @NonNull TextView txvContent2, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.rlContent = rlContent;
    this.rlNext = rlNext;
    this.txvContent = txvContent;
    this.txvContent2 = txvContent2;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideBankruptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent are applied, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBankruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned view is always the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.view_guide_bankrupt, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideBankruptBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Six lookups, each breaking out on null before the next runs; with img_title absent, none of
    // the other five is searched.
    missingId: {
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

      id = R.id.txv_content2;
      TextView txvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (txvContent2 == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order here must match the
      // constructor's or the fields would be bound to the wrong views without a compile error.
      return new ViewGuideBankruptBinding((RelativeLayout) rootView, imgTitle, rlContent, rlNext,
          txvContent, txvContent2, txvTitle);
    }
    // Names the id that failed, using the resource name of id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
