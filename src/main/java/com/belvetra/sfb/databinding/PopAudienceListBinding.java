/*
 * Binds the pop_audience_list layout, a FrameLayout root with one required RecyclerView found by
 * R.id.recycler_audience. inflate builds the view tree and hands its root to bind, which returns
 * the binding or throws if that RecyclerView is absent.
 */
package com.belvetra.sfb.databinding;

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

public final class PopAudienceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView audienceList;

  private PopAudienceListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView audienceList) {
    this.rootView = rootView;
    this.audienceList = audienceList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only shapes the root's layout params during inflation; when attachToParent is true,
   * parent must be non-null for the manual addView.
   */
  @NonNull
  public static PopAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_audience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a failure always reports recycler_audience.
   */
  @NonNull
  public static PopAudienceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_audience;
      RecyclerView audienceList = ViewBindings.findChildViewById(rootView, id);
      if (audienceList == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new PopAudienceListBinding((FrameLayout) rootView, audienceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
