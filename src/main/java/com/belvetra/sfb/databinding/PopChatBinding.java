/*
 * Inflates or wraps pop_chat and exposes its text view plus the root, which also serves as
 * container. bind casts the root to SharpLinearLayout, then finds tv_pop_chat and throws with that
 * ID's name if it is missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.wedgit.SharpLinearLayout;
import com.belvetra.sfb.R;

public final class PopChatBinding implements ViewBinding {
  @NonNull
  private final SharpLinearLayout rootView;

  /**
   * The same view as getRoot(), taken from the cast root rather than from an ID lookup.
   */
  @NonNull
  public final SharpLinearLayout container;

  @NonNull
  public final TextView tvPopChat;

  private PopChatBinding(@NonNull SharpLinearLayout rootView, @NonNull SharpLinearLayout container,
      @NonNull TextView tvPopChat) {
    this.rootView = rootView;
    this.container = container;
    this.tvPopChat = tvPopChat;
  }

  @Override
  @NonNull
  public SharpLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. The view is not attached here.
    View root = inflater.inflate(R.layout.pop_chat, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before the
      // text lookup.
      SharpLinearLayout container = (SharpLinearLayout) rootView;

      id = R.id.tv_pop_chat;
      TextView tvPopChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPopChat == null) {
        break missingId;
      }

      return new PopChatBinding((SharpLinearLayout) rootView, container, tvPopChat);
    }
    // tv_pop_chat is the only lookup that can break out, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
