/*
 * Gives callers typed references to the dialog_rank_view layout's root FrameLayout and its three
 * named children. inflate builds the layout and passes its root to bind, which looks up each child
 * in order and throws with the name of the first one missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogRankViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final FrameLayout rankContent;

  private DialogRankViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dialogRoot,
      @NonNull ImageView imgClose, @NonNull FrameLayout rankContent) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.imgClose = imgClose;
    this.rankContent = rankContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this block with id still set to that view's ID, skipping the return.
    missingId: {
      id = R.id.dialog_root;
      LinearLayout dialogRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rank_content;
      FrameLayout rankContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogRankViewBinding((FrameLayout) rootView, dialogRoot, imgClose, rankContent);
    }
    // For example, a missing rank_content leaves id at R.id.rank_content, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
