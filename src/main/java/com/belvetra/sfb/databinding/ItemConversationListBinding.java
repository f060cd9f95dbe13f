/*
 * Binds item_conversation_list, a CardView root holding two ImageViews, a LinearLayout and five
 * TextViews. inflate produces the tree, and bind looks each view up by id and then builds the
 * holder in one step. Callers therefore get either every field set or a NullPointerException
 * naming the missing id. rootCard and getRoot refer to the same CardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemConversationListBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView draftText;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView systemIcon;

  @NonNull
  public final LinearLayout systemLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView unreadCountText;

  /**
   * Parameter order differs from field declaration order, and bind passes arguments in this order,
   * so reordering parameters requires changing that call too.
   */
  private ItemConversationListBinding(@NonNull CardView root, @NonNull ImageView genderImage,
      @NonNull ImageView systemIcon, @NonNull LinearLayout systemLayout,
      @NonNull CardView rootCard, @NonNull TextView draftText, @NonNull TextView messageText,
      @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView unreadCountText) {
    this.root = root;
    this.draftText = draftText;
    this.genderImage = genderImage;
    this.rootCard = rootCard;
    this.systemIcon = systemIcon;
    this.systemLayout = systemLayout;
    this.messageText = messageText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.unreadCountText = unreadCountText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, the view bind needs, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_conversation_list, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, and lookups stop at the first null. With iv_system and
    // tv_system_time both missing, id still holds R.id.iv_system at the break.
    missingId: {
      id = R.id.img_chat_gender;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.iv_system;
      ImageView systemIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemIcon == null) {
        break missingId;
      }

      id = R.id.ll_system;
      LinearLayout systemLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemLayout == null) {
        break missingId;
      }

      // The CardView comes from casting the root, not from an id lookup, so it cannot be missing.
      // A root of another type throws ClassCastException here, after three lookups have passed.
      CardView rootCard = (CardView) rootView;

      id = R.id.tv_system_draft;
      TextView draftText = ViewBindings.findChildViewById(rootView, id);
      if (draftText == null) {
        break missingId;
      }

      id = R.id.tv_system_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_system_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_system_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_system_unread_count;
      TextView unreadCountText = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountText == null) {
        break missingId;
      }

      return new ItemConversationListBinding((CardView) rootView, genderImage, systemIcon,
          systemLayout, rootCard, draftText, messageText, nameText, timeText, unreadCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
