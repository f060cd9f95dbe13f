/*
 * Binds the activity_race_match layout, whose root is a ConstraintLayout, to eight child views
 * including two separate WallteView instances, two LinearLayouts and a RecyclerView. inflate
 * builds the tree and calls bind, which looks each child up by id, passes them by position to the
 * private constructor and throws with the first missing id's name. The constructor's parameter
 * order differs from the field order, so bind and the constructor must be kept in step when views
 * are added or removed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.WallteView;
import com.belvetra.sfb.widget.AlphaTextView;

public final class ActivityRaceMatchBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.fl_avatar.
   */
  @NonNull
  public final FrameLayout avatarFrame;

  /**
   * Bound from R.id.coin_view; wallteView below has the same type but comes from R.id.wallte_view.
   */
  @NonNull
  public final WallteView coinView;

  /**
   * Bound from R.id.img_help_race_match.
   */
  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final LinearLayout headGuideLayout;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final RecyclerView recyclerRaceList;

  @NonNull
  public final AlphaTextView backTextView;

  @NonNull
  public final WallteView wallteView;

  /**
   * Parameters come in lookup order (coinView before avatarFrame, userInfoLayout before
   * headGuideLayout) while fields are assigned by name, so the two WallteView and two LinearLayout
   * arguments could be swapped without any compile error.
   */
  private ActivityRaceMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull WallteView coinView, @NonNull FrameLayout avatarFrame, @NonNull ImageView helpImage,
      @NonNull LinearLayout userInfoLayout, @NonNull LinearLayout headGuideLayout,
      @NonNull RecyclerView recyclerRaceList, @NonNull AlphaTextView backTextView,
      @NonNull WallteView wallteView) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.coinView = coinView;
    this.helpImage = helpImage;
    this.headGuideLayout = headGuideLayout;
    this.userInfoLayout = userInfoLayout;
    this.recyclerRaceList = recyclerRaceList;
    this.backTextView = backTextView;
    this.wallteView = wallteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the ConstraintLayout root; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_race_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaceMatchBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup control leaves this block with id naming that view; if coin_view and
    // fl_avatar exist but img_help_race_match does not, the message names img_help_race_match.
    missingId: {
      id = R.id.coin_view;
      WallteView coinView = ViewBindings.findChildViewById(rootView, id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout fi_avatar = ViewBindings.findChildViewById(rootView, id);
      if (fi_avatar == null) {
        break missingId;
      }

      id = R.id.img_help_race_match;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.li_user_info;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_head_guide;
      LinearLayout headGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (headGuideLayout == null) {
        break missingId;
      }

      id = R.id.recycler_race_list;
      RecyclerView recyclerRaceList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRaceList == null) {
        break missingId;
      }

      id = R.id.txv_back;
      AlphaTextView txv_back = ViewBindings.findChildViewById(rootView, id);
      if (txv_back == null) {
        break missingId;
      }

      id = R.id.wallte_view;
      WallteView wallteView = ViewBindings.findChildViewById(rootView, id);
      if (wallteView == null) {
        break missingId;
      }

      // Argument order here follows the constructor's parameters, not the field declarations, and
      // the cast requires a ConstraintLayout root.
      return new ActivityRaceMatchBinding((ConstraintLayout) rootView, coinView, fi_avatar,
          helpImage, userInfoLayout, headGuideLayout, recyclerRaceList, txv_back, wallteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
