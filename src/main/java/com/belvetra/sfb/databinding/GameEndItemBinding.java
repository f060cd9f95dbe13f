/*
 * Holds typed references to the game_end_item layout: a FrameLayout root, an ImageView and a
 * PAGView. inflate builds the view tree and bind looks up the two children by id. bind throws with
 * the resource name of the first child that is absent, so any binding it returns has every field
 * non-null.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

import org.libpag.PAGView;

public final class GameEndItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final PAGView pagStarView;

  private GameEndItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgItem,
      @NonNull PAGView pagStarView) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.pagStarView = pagStarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameEndItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The inflater only takes layout params from
   * parent and returns the layout root; the add is done separately, once.
   */
  @NonNull
  public static GameEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_end_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameEndItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // Lookup order decides the message: img_item is checked before pag_star_view, so if both are
    // missing only img_item is named.
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.pag_star_view;
      PAGView pagStarView = ViewBindings.findChildViewById(rootView, id);
      if (pagStarView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, otherwise ClassCastException.
      return new GameEndItemBinding((FrameLayout) rootView, imgItem, pagStarView);
    }
    // Reached only by a break; id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
