/*
 * Binds the pop_vote_view layout, whose LinearLayout root holds two image buttons, a LinearLayout,
 * a progress bar, a RecyclerView and a title TextView, to typed final fields. Either inflate
 * overload creates the tree and passes its root to bind, which also accepts a view inflated
 * elsewhere. Binding is all or nothing: six ids are looked up in a fixed order and the first
 * absent one aborts with a NullPointerException.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class PopVoteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAgree;

  @NonNull
  public final ImageButton btnNotAgree;

  @NonNull
  public final LinearLayout liAgree;

  @NonNull
  public final ProgressBar popProgress;

  /**
   * Holds the view object only; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerVoteList;

  @NonNull
  public final TextView tvPopTitle;

  private PopVoteViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAgree,
      @NonNull ImageButton btnNotAgree, @NonNull LinearLayout liAgree,
      @NonNull ProgressBar popProgress, @NonNull RecyclerView recyclerVoteList,
      @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnNotAgree = btnNotAgree;
    this.liAgree = liAgree;
    this.popProgress = popProgress;
    this.recyclerVoteList = recyclerVoteList;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_vote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVoteViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      // btn_agree is checked first; if it and every later view are missing, the message names
      // btn_agree, since each break stops at the first failure.
      id = R.id.btn_agree;
      ImageButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_not_agree;
      ImageButton btnNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAgree == null) {
        break missingId;
      }

      id = R.id.li_agree;
      LinearLayout liAgree = ViewBindings.findChildViewById(rootView, id);
      if (liAgree == null) {
        break missingId;
      }

      id = R.id.pop_progress;
      ProgressBar popProgress = ViewBindings.findChildViewById(rootView, id);
      if (popProgress == null) {
        break missingId;
      }

      id = R.id.recycler_vote_list;
      RecyclerView recyclerVoteList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoteList == null) {
        break missingId;
      }

      // Last lookup: an error naming tv_pop_title means the five views before it were all found.
      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      return new PopVoteViewBinding((LinearLayout) rootView, btnAgree, btnNotAgree, liAgree,
          popProgress, recyclerVoteList, tvPopTitle);
    }
    // Reached only through a break, while id still holds the failed lookup; the message carries
    // that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
