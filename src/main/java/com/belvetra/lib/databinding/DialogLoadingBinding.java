/*
 * View binding for the dialog_loading layout: a RelativeLayout root with an SVGAImageView and two
 * TextViews, one for loading text and one for a percentage. inflate creates the layout without
 * attaching and then optionally adds it to the parent. bind resolves svgImage, tv_loading and
 * tv_loading_percent in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.belvetra.sfb.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final SVGAImageView svgImage;

  @NonNull public final TextView loadingText;

  @NonNull public final TextView loadingPercentText;

  private DialogLoadingBinding(
      @NonNull RelativeLayout rootView,
      @NonNull SVGAImageView svgImage,
      @NonNull TextView loadingText,
      @NonNull TextView loadingPercentText) {
    this.rootView = rootView;
    this.svgImage = svgImage;
    this.loadingText = loadingText;
    this.loadingPercentText = loadingPercentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svgImage;
      SVGAImageView svgImage = ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Checked last, so if only this percentage view is missing, both earlier lookups succeed and
      // the error names tv_loading_percent.
      id = R.id.tv_loading_percent;
      TextView loadingPercentText = ViewBindings.findChildViewById(rootView, id);
      if (loadingPercentText == null) {
        break missingId;
      }

      return new DialogLoadingBinding((RelativeLayout) rootView, svgImage, loadingText,
          loadingPercentText);
    }
    // Reached only after a break, when id holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
