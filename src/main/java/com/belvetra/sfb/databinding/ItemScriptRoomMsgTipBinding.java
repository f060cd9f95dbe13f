/*
 * Holds the views of the item_script_room_msg_tip layout. bind receives an inflated root, which
 * must be a FrameLayout, locates tv_content inside it and stores both. The root is available as
 * getRoot() and again as layout. inflate is the usual entry point: it creates the tree from the
 * layout resource and hands the root to bind. A missing tv_content ends in a NullPointerException
 * with its resource name.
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

public final class ItemScriptRoomMsgTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView contentText;

  private ItemScriptRoomMsgTipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull TextView contentText) {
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
  public static ItemScriptRoomMsgTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no ViewGroup to build layout params from. The root's
    // layout_ size attributes are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptRoomMsgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_script_room_msg_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptRoomMsgTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      // The break skips the return and lands on the throw after the labeled block.
      if (contentText == null) {
        break missingId;
      }

      return new ItemScriptRoomMsgTipBinding((FrameLayout) rootView, layout, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
