/*
 * Gives typed access to the item_script_room_msg_user_switch_role layout. inflate creates the view
 * tree from that resource and passes the root to bind. bind casts the root to FrameLayout and
 * finds the tv_content TextView. It keeps the root twice, as rootView behind getRoot() and as the
 * public layout field. If tv_content is not found, bind jumps out of its labeled block and throws
 * a NullPointerException that includes the resource name of the id.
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

public final class ItemScriptRoomMsgUserSwitchRoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout as getRoot(); callers may use either.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView contentText;

  private ItemScriptRoomMsgUserSwitchRoleBinding(@NonNull FrameLayout rootView,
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
  public static ItemScriptRoomMsgUserSwitchRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptRoomMsgUserSwitchRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false; otherwise addView below
    // dereferences it.
    View root = inflater.inflate(R.layout.item_script_room_msg_user_switch_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptRoomMsgUserSwitchRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Both root arguments come from the same rootView reference, cast twice.
      return new ItemScriptRoomMsgUserSwitchRoleBinding((FrameLayout) rootView, layout, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
