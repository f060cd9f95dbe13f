/*
 * Binds game_scripte_watie_view: a FrameLayout root, exposed again as container, holding two
 * RecyclerViews. inflate builds the tree and passes it to bind. bind checks both recyclers by id
 * in order and throws naming the first one that is missing.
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

public final class GameScripteWatieViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView scriptRecycler;

  @NonNull
  public final RecyclerView scriptWaitRecycler;

  private GameScripteWatieViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView scriptRecycler,
      @NonNull RecyclerView scriptWaitRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.scriptRecycler = scriptRecycler;
    this.scriptWaitRecycler = scriptWaitRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameScripteWatieViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameScripteWatieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_scripte_watie_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here. On success the root is attached before
      // bind can fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameScripteWatieViewBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with the id that failed.
    int id;
    missingId: {
      // container is the root itself, cast before any lookup. A root that is not a FrameLayout
      // fails with ClassCastException before any missing child can be reported.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.recycler_script_view;
      RecyclerView scriptRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scriptRecycler == null) {
        break missingId;
      }

      // Reached only when recycler_script_view exists, so if both recyclers are absent only
      // recycler_script_view is named.
      id = R.id.recycler_script_wait_view;
      RecyclerView scriptWaitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scriptWaitRecycler == null) {
        break missingId;
      }

      return new GameScripteWatieViewBinding((FrameLayout) rootView, container, scriptRecycler,
          scriptWaitRecycler);
    }
    // When only the second recycler is absent, id still holds recycler_script_wait_view, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
