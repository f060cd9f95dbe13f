/*
 * Holds typed references to the item_script_room_msg_chat layout: its FrameLayout root and one
 * TextView. Both inflate overloads inflate the layout and pass it to bind. bind reuses the root as
 * contentLayout and requires a single child with id tv_content, throwing a NullPointerException
 * naming that id when it is absent.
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

public final class ItemScriptRoomMsgChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, so contentLayout and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView contentText;

  private ItemScriptRoomMsgChatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptRoomMsgChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptRoomMsgChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any attach to the parent happens before bind, so a missing tv_content throws after the view
    // is already in the parent.
    View root = inflater.inflate(R.layout.item_script_room_msg_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptRoomMsgChatBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a FrameLayout throws a
    // ClassCastException before tv_content is checked.
    FrameLayout contentLayout = (FrameLayout) rootView;

    // With only one required child there is no running id to track, so the constant is used
    // directly in the error path below.
    TextView contentText = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (contentText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and contentLayout are the same object, so the same FrameLayout fills both
    // constructor slots.
    return new ItemScriptRoomMsgChatBinding((FrameLayout) rootView, contentLayout, contentText);
  }
}
