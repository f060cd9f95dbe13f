/*
 * Binds the room_group_chat_item layout: a LinearLayout root holding one required TextView,
 * tv_chat_send_content, exposed through getRoot and a public field. Both inflate overloads inflate
 * the layout and call bind, which returns a holder or throws.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class RoomGroupChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChatSendContent;

  private RoomGroupChatItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChatSendContent) {
    this.rootView = rootView;
    this.tvChatSendContent = tvChatSendContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGroupChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGroupChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; attaching is left
    // to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.room_group_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGroupChatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_chat_send_content;
      TextView tvChatSendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSendContent == null) {
        break missingId;
      }

      // Reached only when tv_chat_send_content was found; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new RoomGroupChatItemBinding((LinearLayout) rootView, tvChatSendContent);
    }
    // With a single lookup, id here is always R.id.tv_chat_send_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
