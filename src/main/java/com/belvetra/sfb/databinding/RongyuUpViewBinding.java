/*
 * Binds the rongyu_up_view layout: a FrameLayout root with eight required descendants, among them
 * three PAGView instances, a ProgressBar and three TextViews. Both inflate overloads end in bind.
 * bind looks the ids up in a fixed order and constructs the holder only when all eight are found.
 * The first missing id stops the pass and is thrown as a NullPointerException carrying its
 * resource name.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

import org.libpag.PAGView;

public final class RongyuUpViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout faSignContent;

  /**
   * PAGView comes from org.libpag; the view under pag_background must be of this class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PAGView pagBackground;

  @NonNull
  public final PAGView pagBackgroundStar;

  @NonNull
  public final PAGView pagCenterStar;

  @NonNull
  public final ProgressBar progressNowBar;

  @NonNull
  public final TextView tvClickPos;

  @NonNull
  public final TextView tvRongyuStatge;

  @NonNull
  public final TextView tvValue;

  /**
   * Private; bind calls it only once every lookup has returned a non-null view, so all nine fields
   * are set.
   */
  private RongyuUpViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout faSignContent,
      @NonNull PAGView pagBackground, @NonNull PAGView pagBackgroundStar,
      @NonNull PAGView pagCenterStar, @NonNull ProgressBar progressNowBar,
      @NonNull TextView tvClickPos, @NonNull TextView tvRongyuStatge, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.faSignContent = faSignContent;
    this.pagBackground = pagBackground;
    this.pagBackgroundStar = pagBackgroundStar;
    this.pagCenterStar = pagCenterStar;
    this.progressNowBar = progressNowBar;
    this.tvClickPos = tvClickPos;
    this.tvRongyuStatge = tvRongyuStatge;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RongyuUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the FrameLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RongyuUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rongyu_up_view, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RongyuUpViewBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the throw after it can read which id failed.
    int id;
    missingId: {
      // Order sets which id is reported: with fa_sign_content and the three PAG views found but
      // progress_now_bar absent, the break leaves id at R.id.progress_now_bar, and the three
      // TextViews are never searched.
      id = R.id.fa_sign_content;
      FrameLayout faSignContent = ViewBindings.findChildViewById(rootView, id);
      if (faSignContent == null) {
        break missingId;
      }

      id = R.id.pag_background;
      PAGView pagBackground = ViewBindings.findChildViewById(rootView, id);
      if (pagBackground == null) {
        break missingId;
      }

      id = R.id.pag_background_star;
      PAGView pagBackgroundStar = ViewBindings.findChildViewById(rootView, id);
      if (pagBackgroundStar == null) {
        break missingId;
      }

      id = R.id.pag_center_star;
      PAGView pagCenterStar = ViewBindings.findChildViewById(rootView, id);
      if (pagCenterStar == null) {
        break missingId;
      }

      id = R.id.progress_now_bar;
      ProgressBar progressNowBar = ViewBindings.findChildViewById(rootView, id);
      if (progressNowBar == null) {
        break missingId;
      }

      id = R.id.tv_click_pos;
      TextView tvClickPos = ViewBindings.findChildViewById(rootView, id);
      if (tvClickPos == null) {
        break missingId;
      }

      id = R.id.tv_rongyu_statge;
      TextView tvRongyuStatge = ViewBindings.findChildViewById(rootView, id);
      if (tvRongyuStatge == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new RongyuUpViewBinding((FrameLayout) rootView, faSignContent, pagBackground,
          pagBackgroundStar, pagCenterStar, progressNowBar, tvClickPos, tvRongyuStatge, tvValue);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
