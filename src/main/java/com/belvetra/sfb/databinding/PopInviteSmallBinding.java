/*
 * Binds the pop_invite_small layout, a FrameLayout root holding a single TextView found by
 * tv_follow_room and exposed as followText. The inflate overloads create the tree and hand it to
 * bind, which returns the binding or throws naming the missing ID.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class PopInviteSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView followText;

  private PopInviteSmallBinding(@NonNull FrameLayout rootView, @NonNull TextView followText) {
    this.rootView = rootView;
    this.followText = followText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInviteSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInviteSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true, parent is required and
    // receives the root through addView.
    View root = inflater.inflate(R.layout.pop_invite_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInviteSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_follow_room;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      // Reached only after followText is found; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new PopInviteSmallBinding((FrameLayout) rootView, followText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
