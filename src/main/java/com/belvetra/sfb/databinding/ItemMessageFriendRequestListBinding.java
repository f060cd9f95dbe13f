/*
 * Binds the item_message_friend_request_list layout: a root LinearLayout and four required
 * children, looked up by id in bind after either inflate overload has built the tree. bind throws
 * a NullPointerException naming the first of iv_avatar, tv_follow, tv_message and tv_name that
 * cannot be found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

/**
 * ViewBinding for {@code item_message_friend_request_list}
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ItemMessageFriendRequestListBinding implements ViewBinding {
  // Root LinearLayout, returned unchanged by getRoot.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  private ItemMessageFriendRequestListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView follow, @NonNull TextView message,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.follow = follow;
    this.message = message;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // No parent: nothing is attached and no parent layout params are generated for the root.
  @NonNull
  public static ItemMessageFriendRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFriendRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves layout params against the parent without attaching, so the item root is what gets
    // bound.
    View root = inflater.inflate(R.layout.item_message_friend_request_list, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFriendRequestListBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all four lookups succeed.
      return new ItemMessageFriendRequestListBinding((LinearLayout) rootView, avatar, follow,
          message, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
