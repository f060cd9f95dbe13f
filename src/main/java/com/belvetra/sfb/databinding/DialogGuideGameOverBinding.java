/*
 * Binds the dialog_guide_game_over layout to four typed child-view fields under a RelativeLayout
 * root. inflate builds the view hierarchy and hands its root to bind. bind resolves each child by
 * ID in a fixed order and either returns a fully populated binding or throws, naming the first ID
 * it could not find.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogGuideGameOverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Filled from R.id.rv rather than an ID matching the field name, so renaming that ID in the
   * layout means changing the lookup in bind as well.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the short ID R.id.sc, and cast to LinearLayout, so the layout must declare a
   * LinearLayout or subclass there.
   */
  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final TextView tvTitle;

  private DialogGuideGameOverBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout scrollContainer, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.rlTop = rlTop;
    this.recyclerView = recyclerView;
    this.scrollContainer = scrollContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGuideGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only when asked, so bind gets the
    // inflated root either way; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_guide_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideGameOverBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookups run rl_top, rv, sc, tv_title; if both rv and tv_title were missing, the exception
      // would name rv.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sc;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGuideGameOverBinding((RelativeLayout) rootView, rlTop, recyclerView,
          scrollContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
