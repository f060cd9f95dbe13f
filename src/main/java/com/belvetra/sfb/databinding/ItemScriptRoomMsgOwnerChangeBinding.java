/*
 * Binds the item_script_room_msg_owner_change layout. inflate builds the view tree and passes its
 * root to bind, which finds the tv_content text view under that root and stores it with the root.
 * The FrameLayout root is exposed twice, through getRoot() and through the layout field. If the
 * layout has no tv_content, bind throws a NullPointerException that names the id.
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

public final class ItemScriptRoomMsgOwnerChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView contentText;

  private ItemScriptRoomMsgOwnerChangeBinding(@NonNull FrameLayout rootView,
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
  public static ItemScriptRoomMsgOwnerChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptRoomMsgOwnerChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params. The view is
    // added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_script_room_msg_owner_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptRoomMsgOwnerChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemScriptRoomMsgOwnerChangeBinding((FrameLayout) rootView, layout, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
