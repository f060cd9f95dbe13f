/*
 * Gives typed access to the four required views of the dialog_hosting layout, one of which is a
 * PAGView. inflate builds the view tree and hands its root to bind. bind looks up iv_sure, ll, pag
 * and view_bottom in that order and throws on the first one that is missing, so a binding only
 * exists when all four were found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

import org.libpag.PAGView;

public final class DialogHostingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final PAGView pag;

  @NonNull
  public final View viewBottom;

  private DialogHostingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSure,
      @NonNull LinearLayout ll, @NonNull PAGView pag, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivSure = ivSure;
    this.ll = ll;
    this.pag = pag;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params; attaching is done separately so that bind
    // gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_hosting, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHostingBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup that failed when the labeled block is left by break.
    int id;
    missingId: {
      id = R.id.iv_sure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.pag;
      PAGView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogHostingBinding((RelativeLayout) rootView, ivSure, ll, pag, viewBottom);
    }
    // Example: if only view_bottom is missing, id ends as R.id.view_bottom and the exception names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
