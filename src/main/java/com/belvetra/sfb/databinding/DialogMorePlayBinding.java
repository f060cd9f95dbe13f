/*
 * Wraps the dialog_more_play layout, exposing a FrameLayout, two RelativeLayouts and a TextView
 * under a RelativeLayout root. Both inflate overloads end in bind, which builds the binding only
 * if all four ids are found beneath the root and otherwise throws, naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogMorePlayBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout to fill this field, so the root of the layout must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is typed as a FrameLayout, not an ImageView, so any image inside it is not reachable
   * through this field.
   */
  @NonNull
  public final FrameLayout imgClose;

  @NonNull
  public final RelativeLayout rlNewer;

  @NonNull
  public final RelativeLayout rlOlder;

  @NonNull
  public final TextView txvTitle;

  private DialogMorePlayBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout imgClose,
      @NonNull RelativeLayout rlNewer, @NonNull RelativeLayout rlOlder,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rlNewer = rlNewer;
    this.rlOlder = rlOlder;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true; that case
   * needs a non-null parent.
   */
  @NonNull
  public static DialogMorePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_more_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorePlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, with id still holding the id that
    // was searched for.
    missingId: {
      id = R.id.img_close;
      FrameLayout imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_newer;
      RelativeLayout rlNewer = ViewBindings.findChildViewById(rootView, R.id.rl_newer);
      if (rlNewer == null) {
        break missingId;
      }

      id = R.id.rl_older;
      RelativeLayout rlOlder = ViewBindings.findChildViewById(rootView, R.id.rl_older);
      if (rlOlder == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, R.id.txv_title);
      if (txvTitle == null) {
        break missingId;
      }

      // rlNewer and rlOlder are both RelativeLayouts, so swapping them here would still compile;
      // the order must match the constructor.
      return new DialogMorePlayBinding((RelativeLayout) rootView, imgClose, rlNewer, rlOlder,
          txvTitle);
    }
    // The message uses the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
