/*
 * Wraps the item_script_room_msg_owner_sel_script layout. inflate creates the views and bind
 * collects them: bind takes the FrameLayout root and the tv_content TextView found beneath it, and
 * keeps both for callers. Both the layout field and getRoot() return that root. When tv_content is
 * absent, bind does not return a partial object; it throws with the resource name of the missing
 * id.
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

public final class ItemScriptRoomMsgOwnerSelScriptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView contentText;

  private ItemScriptRoomMsgOwnerSelScriptBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.layout = layout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptRoomMsgOwnerSelScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptRoomMsgOwnerSelScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_script_room_msg_owner_sel_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptRoomMsgOwnerSelScriptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the root is not a FrameLayout, this cast throws ClassCastException before any lookup
      // runs. Its result becomes both rootView and layout.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemScriptRoomMsgOwnerSelScriptBinding((FrameLayout) rootView, layout, contentText);
    }
    // This line is reached only through the break, while id still holds R.id.tv_content.
    // getResourceName turns it into a readable "package:id/tv_content" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
