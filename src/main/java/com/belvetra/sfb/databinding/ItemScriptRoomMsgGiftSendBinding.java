/*
 * Holds typed references to the item_script_room_msg_gift_send layout: its FrameLayout root, a
 * gift row, an image and two text views. Both inflate overloads inflate the layout and pass it to
 * bind. bind reuses the root as contentLayout and looks up the other four children by id in order.
 * It throws a NullPointerException naming the first id that is missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemScriptRoomMsgGiftSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, so contentLayout and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout giftLayout;

  /**
   * Typed as an ImageView, so the view with id svg_gift_animate must be an ImageView or one of its
   * subclasses.
   */
  @NonNull
  public final ImageView giftAnimateImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView giftCountText;

  private ItemScriptRoomMsgGiftSendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout giftLayout,
      @NonNull ImageView giftAnimateImage, @NonNull TextView contentText,
      @NonNull TextView giftCountText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.giftLayout = giftLayout;
    this.giftAnimateImage = giftAnimateImage;
    this.contentText = contentText;
    this.giftCountText = giftCountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptRoomMsgGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptRoomMsgGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached, when asked, before bind runs, so a missing child throws after it is
    // already in the parent.
    View root = inflater.inflate(R.layout.item_script_room_msg_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptRoomMsgGiftSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout throws a
      // ClassCastException before any child check.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // Each id is stored before its search, so the break leaves the first missing one. The order
      // is li_gift_layout, svg_gift_animate, tv_content, then tv_gift_count.
      id = R.id.li_gift_layout;
      LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.svg_gift_animate;
      ImageView giftAnimateImage = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimateImage == null) {
        break missingId;
      }

      // R.id.tv_content is also the text id in item_script_room_msg_chat. The search is confined
      // to this root, so only this layout's view is returned.
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView giftCountText = ViewBindings.findChildViewById(rootView, id);
      if (giftCountText == null) {
        break missingId;
      }

      // Both of the first two arguments are the same FrameLayout.
      return new ItemScriptRoomMsgGiftSendBinding((FrameLayout) rootView, contentLayout, giftLayout,
          giftAnimateImage, contentText, giftCountText);
    }
    // For example, a missing gift count text gives a message ending in id/tv_gift_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
