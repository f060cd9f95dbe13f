/*
 * Binds the item_script_room_msg_user_sel_role layout. bind is the only place that builds an
 * instance, and both inflate overloads end in it: it casts the root to FrameLayout, finds
 * tv_content among the root's descendants and stores the two views. layout and getRoot() give the
 * same FrameLayout. A tree without tv_content produces a NullPointerException whose message
 * carries that id's resource name.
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

public final class ItemScriptRoomMsgUserSelRoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView contentText;

  private ItemScriptRoomMsgUserSelRoleBinding(@NonNull FrameLayout rootView,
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
  public static ItemScriptRoomMsgUserSelRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptRoomMsgUserSelRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and then optionally added. This keeps the parent's layout
    // params on the root whether or not it is attached.
    View root = inflater.inflate(R.layout.item_script_room_msg_user_sel_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptRoomMsgUserSelRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.tv_content;
      // The search looks only under the root. A tv_content id placed on the root itself would
      // leave this null.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemScriptRoomMsgUserSelRoleBinding((FrameLayout) rootView, layout, contentText);
    }
    // id is always R.id.tv_content here, since it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
