/*
 * Holds the views of the dialog_choose_guide layout: two RelativeLayout sections and three
 * TextViews under a RelativeLayout root. Both inflate overloads end in bind. bind looks up five
 * ids in a fixed order and builds the holder only when all exist. If one is missing, it throws
 * with the first missing id's resource name. Unlike the FrameLayout-rooted dialogs, getRoot here
 * returns a RelativeLayout.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogChooseGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNewer;

  @NonNull
  public final RelativeLayout rlOlder;

  @NonNull
  public final TextView txvNewerTitle;

  @NonNull
  public final TextView txvOlderTitle;

  @NonNull
  public final TextView txvTitle;

  /**
   * Only bind invokes this, after each lookup passed its null check, so all five public fields are
   * non-null.
   */
  private DialogChooseGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNewer, @NonNull RelativeLayout rlOlder,
      @NonNull TextView txvNewerTitle, @NonNull TextView txvOlderTitle, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.rlNewer = rlNewer;
    this.rlOlder = rlOlder;
    this.txvNewerTitle = txvNewerTitle;
    this.txvOlderTitle = txvOlderTitle;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false; the manual addView
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // rl_newer is checked first, so if both sections are missing the error names rl_newer only.
      id = R.id.rl_newer;
      RelativeLayout rlNewer = ViewBindings.findChildViewById(rootView, id);
      if (rlNewer == null) {
        break missingId;
      }

      id = R.id.rl_older;
      RelativeLayout rlOlder = ViewBindings.findChildViewById(rootView, id);
      if (rlOlder == null) {
        break missingId;
      }

      id = R.id.txv_newer_title;
      TextView txvNewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvNewerTitle == null) {
        break missingId;
      }

      id = R.id.txv_older_title;
      TextView txvOlderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvOlderTitle == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast targets RelativeLayout because that is this layout's root type; a layout whose
      // root is any other class fails here with ClassCastException.
      return new DialogChooseGuideBinding((RelativeLayout) rootView, rlNewer, rlOlder,
          txvNewerTitle, txvOlderTitle, txvTitle);
    }
    // The message holds the package:type/entry name of the first missing id, such as one ending in
    // id/txv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
