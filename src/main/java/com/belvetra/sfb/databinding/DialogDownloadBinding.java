/*
 * Gives typed access to the views of the dialog_download layout, among them a progress bar, an
 * image and several text views. inflate turns the layout into views and passes the root to bind.
 * bind finds nine views by id in a fixed order, casts the root to LinearLayout and builds the
 * binding through the private constructor. Because the constructor runs only after every lookup
 * succeeds, none of the final fields is null, and getRoot hands back the root bind was given.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvVersion;

  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView icBg,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llUpdate,
      @NonNull ProgressBar progressBar, @NonNull TextView tvClose, @NonNull TextView tvContent,
      @NonNull TextView tvProgress, @NonNull TextView tvStart, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.icBg = icBg;
    this.llInfo = llInfo;
    this.llUpdate = llUpdate;
    this.progressBar = progressBar;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so no container layout
    // parameters apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout's own root. Attaching, when asked,
    // happens through addView afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, icBg first and tvVersion last. A break leaves id at the failing
    // lookup, so with progressBar missing the first three views were found and the message names
    // progressBar.
    missingId: {
      id = R.id.ic_bg;
      ImageView icBg = ViewBindings.findChildViewById(rootView, id);
      if (icBg == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new DialogDownloadBinding((LinearLayout) rootView, icBg, llInfo, llUpdate, progressBar,
          tvClose, tvContent, tvProgress, tvStart, tvVersion);
    }
    // getResourceName gives the full package:type/entry form, so the message shows where the
    // missing id is defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
