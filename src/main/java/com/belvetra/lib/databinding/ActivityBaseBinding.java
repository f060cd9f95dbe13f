/*
 * View binding for the activity_base layout: it inflates or wraps a CoordinatorLayout root and
 * resolves five required children (app bar, content frame, title, toolbar, top line) into public
 * final fields. bind looks each child up by ID in a fixed order inside a labelled block; the first
 * one not found breaks out, and the ID recorded last becomes the resource name in a
 * NullPointerException. The root itself is exposed twice, through getRoot and as rootCoordinator.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.belvetra.sfb.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appBarLayout;

  @NonNull public final FrameLayout flContent;

  @NonNull public final CoordinatorLayout rootCoordinator;

  @NonNull public final TextView title;

  @NonNull public final Toolbar toolbar;

  @NonNull public final View topLine;

  private ActivityBaseBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout flContent,
      @NonNull CoordinatorLayout rootCoordinator,
      @NonNull TextView title,
      @NonNull Toolbar toolbar,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flContent = flContent;
    this.rootCoordinator = rootCoordinator;
    this.title = title;
    this.toolbar = toolbar;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // rootCoordinator is not looked up by ID but taken from the root itself; a root that is not
      // a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ActivityBaseBinding(
              (CoordinatorLayout) rootView,
              appBarLayout,
                  flContent,
                  rootCoordinator,
                  title,
                  toolbar,
                  topLine);
    }
    // Reached only through a break; for example, if fl_content is absent, id still holds
    // R.id.fl_content and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
