package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ViewFriendBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the passed view to FrameLayout, so a view of any other type
   * throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgDot;

  /**
   * This and the next two indicator fields are typed as plain View, so callers get only View
   * methods without casting.
   */
  @NonNull
  public final View indicatorBlack;

  @NonNull
  public final View indicatorFans;

  @NonNull
  public final View indicatorFollow;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * Declared as FrameLayout, so the view with id rl_fans must be a FrameLayout or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlFans;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  private ViewFriendBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView imgDot, @NonNull View indicatorBlack, @NonNull View indicatorFans,
      @NonNull View indicatorFollow, @NonNull LinearLayout llBlack, @NonNull LinearLayout llFollow,
      @NonNull FrameLayout rlFans, @NonNull TextView tvBlack, @NonNull TextView tvFans,
      @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.imgDot = imgDot;
    this.indicatorBlack = indicatorBlack;
    this.indicatorFans = indicatorFans;
    this.indicatorFollow = indicatorFollow;
    this.llBlack = llBlack;
    this.llFollow = llFollow;
    this.rlFans = rlFans;
    this.tvBlack = tvBlack;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored and the result is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether the view is added is decided by the
    // check below.
    View root = inflater.inflate(R.layout.view_friend, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Eleven lookups run in fixed order; the first null leaves the block with id still naming that
    // view, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.fl_content;
      // ViewBindings.findChildViewById searches only below the root, so a root that is not a
      // ViewGroup makes this first lookup fail.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.indicator_black;
      View indicatorBlack = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBlack == null) {
        break missingId;
      }

      id = R.id.indicator_fans;
      View indicatorFans = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFans == null) {
        break missingId;
      }

      id = R.id.indicator_follow;
      View indicatorFollow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFollow == null) {
        break missingId;
      }

      id = R.id.ll_black;
      LinearLayout llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.rl_fans;
      FrameLayout rlFans = ViewBindings.findChildViewById(rootView, id);
      if (rlFans == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The arguments must follow the constructor's
      // parameter order; the three Views and three TextViews share types, so a swap would still
      // compile.
      return new ViewFriendBinding((FrameLayout) rootView, flContent, imgDot, indicatorBlack,
          indicatorFans, indicatorFollow, llBlack, llFollow, rlFans, tvBlack, tvFans, tvFollow);
    }
    // Builds the error text from the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
