/*
 * Binds game_waite_view: a FrameLayout root, also exposed as container, holding one RecyclerView.
 * bind casts the root first, then requires recycler_wait_view and throws naming it if it is
 * absent.
 */
package com.belvetra.sfb.libgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class GameWaiteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView waitRecycler;

  private GameWaiteViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView waitRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.waitRecycler = waitRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameWaiteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameWaiteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_waite_view, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true, and a later failure in bind leaves
      // the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameWaiteViewBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with the id that failed.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong class fails with
      // ClassCastException rather than a missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.recycler_wait_view;
      RecyclerView waitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (waitRecycler == null) {
        break missingId;
      }

      return new GameWaiteViewBinding((FrameLayout) rootView, container, waitRecycler);
    }
    // There is only one lookup, so reaching this point always reports recycler_wait_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
