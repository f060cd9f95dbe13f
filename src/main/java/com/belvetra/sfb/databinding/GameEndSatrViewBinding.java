/*
 * Holds typed references to the game_end_satr_view layout: a FrameLayout root, two ImageViews, two
 * LinearLayouts, five PAGViews, a RecyclerView and five TextViews. inflate builds the tree and
 * ends in bind, which looks up each child by id in a fixed order and passes them to the private
 * constructor. The first lookup that returns null stops the search and throws with that view's
 * resource name. The frameLayout field is not looked up; it is the root itself, so it and getRoot
 * return the same object. Fields are final, tying the binding to one view tree.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

import org.libpag.PAGView;

public final class GameEndSatrViewBinding implements ViewBinding {
  /**
   * The inflated root, shared with frameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind sets it from the root, not from an id lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgRongyuAvitorStatue;

  @NonNull
  public final ImageView imgRongyuTopTitleBg;

  @NonNull
  public final LinearLayout liFromStar;

  @NonNull
  public final LinearLayout liTargetStar;

  @NonNull
  public final PAGView pagBackground;

  @NonNull
  public final PAGView pagBackgroundStar;

  @NonNull
  public final PAGView pagCenterStar;

  @NonNull
  public final PAGView pagClassState;

  @NonNull
  public final PAGView pagTitleSharking;

  @NonNull
  public final RecyclerView recyclerStarList;

  @NonNull
  public final TextView tvClickPos;

  @NonNull
  public final TextView tvRongyuFromClass;

  @NonNull
  public final TextView tvRongyuFromStar;

  @NonNull
  public final TextView tvRongyuTargetClass;

  @NonNull
  public final TextView tvRongyuTargetStar;

  /**
   * Private. bind is the only caller, and it passes the root twice, as rootView and as
   * frameLayout.
   */
  private GameEndSatrViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgRongyuAvitorStatue,
      @NonNull ImageView imgRongyuTopTitleBg, @NonNull LinearLayout liFromStar,
      @NonNull LinearLayout liTargetStar, @NonNull PAGView pagBackground,
      @NonNull PAGView pagBackgroundStar, @NonNull PAGView pagCenterStar,
      @NonNull PAGView pagClassState, @NonNull PAGView pagTitleSharking,
      @NonNull RecyclerView recyclerStarList, @NonNull TextView tvClickPos,
      @NonNull TextView tvRongyuFromClass, @NonNull TextView tvRongyuFromStar,
      @NonNull TextView tvRongyuTargetClass, @NonNull TextView tvRongyuTargetStar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgRongyuAvitorStatue = imgRongyuAvitorStatue;
    this.imgRongyuTopTitleBg = imgRongyuTopTitleBg;
    this.liFromStar = liFromStar;
    this.liTargetStar = liTargetStar;
    this.pagBackground = pagBackground;
    this.pagBackgroundStar = pagBackgroundStar;
    this.pagCenterStar = pagCenterStar;
    this.pagClassState = pagClassState;
    this.pagTitleSharking = pagTitleSharking;
    this.recyclerStarList = recyclerStarList;
    this.tvClickPos = tvClickPos;
    this.tvRongyuFromClass = tvRongyuFromClass;
    this.tvRongyuFromStar = tvRongyuFromStar;
    this.tvRongyuTargetClass = tvRongyuTargetClass;
    this.tvRongyuTargetStar = tvRongyuTargetStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied by the inflater.
   */
  @NonNull
  public static GameEndSatrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. bind then
   * runs with the root already attached, so a missing child throws after the add.
   */
  @NonNull
  public static GameEndSatrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.game_end_satr_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameEndSatrViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // Every break lands after this block, and id then holds the id of the lookup that broke out.
    missingId: {
      // This cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before a missing child could be reported.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // id is reassigned before each lookup so the throw below names the right view.
      id = R.id.img_rongyu_avitor_statue;
      ImageView imgRongyuAvitorStatue = ViewBindings.findChildViewById(rootView, id);
      if (imgRongyuAvitorStatue == null) {
        break missingId;
      }

      id = R.id.img_rongyu_top_title_bg;
      ImageView imgRongyuTopTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRongyuTopTitleBg == null) {
        break missingId;
      }

      id = R.id.li_from_star;
      LinearLayout liFromStar = ViewBindings.findChildViewById(rootView, id);
      if (liFromStar == null) {
        break missingId;
      }

      id = R.id.li_target_star;
      LinearLayout liTargetStar = ViewBindings.findChildViewById(rootView, id);
      if (liTargetStar == null) {
        break missingId;
      }

      // The five PAGView lookups run in this order. If pag_background and a later PAG view are
      // both missing, only pag_background is named.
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

      id = R.id.pag_class_state;
      PAGView pagClassState = ViewBindings.findChildViewById(rootView, id);
      if (pagClassState == null) {
        break missingId;
      }

      id = R.id.pag_title_sharking;
      PAGView pagTitleSharking = ViewBindings.findChildViewById(rootView, id);
      if (pagTitleSharking == null) {
        break missingId;
      }

      // As with every lookup here, a view of another class under this id throws ClassCastException
      // at the assignment instead of breaking out.
      id = R.id.recycler_star_list;
      RecyclerView recyclerStarList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStarList == null) {
        break missingId;
      }

      id = R.id.tv_click_pos;
      TextView tvClickPos = ViewBindings.findChildViewById(rootView, id);
      if (tvClickPos == null) {
        break missingId;
      }

      id = R.id.tv_rongyu_from_class;
      TextView tvRongyuFromClass = ViewBindings.findChildViewById(rootView, id);
      if (tvRongyuFromClass == null) {
        break missingId;
      }

      id = R.id.tv_rongyu_from_star;
      TextView tvRongyuFromStar = ViewBindings.findChildViewById(rootView, id);
      if (tvRongyuFromStar == null) {
        break missingId;
      }

      id = R.id.tv_rongyu_target_class;
      TextView tvRongyuTargetClass = ViewBindings.findChildViewById(rootView, id);
      if (tvRongyuTargetClass == null) {
        break missingId;
      }

      id = R.id.tv_rongyu_target_star;
      TextView tvRongyuTargetStar = ViewBindings.findChildViewById(rootView, id);
      if (tvRongyuTargetStar == null) {
        break missingId;
      }

      // The root is cast a second time; it is the same object as frameLayout, so both fields
      // reference the root.
      return new GameEndSatrViewBinding((FrameLayout) rootView, frameLayout, imgRongyuAvitorStatue,
          imgRongyuTopTitleBg, liFromStar, liTargetStar, pagBackground, pagBackgroundStar,
          pagCenterStar, pagClassState, pagTitleSharking, recyclerStarList, tvClickPos,
          tvRongyuFromClass, tvRongyuFromStar, tvRongyuTargetClass, tvRongyuTargetStar);
    }
    // Reached only by a break. getResourceName builds a package:type/entry string for the id, and
    // throws its own not-found exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
