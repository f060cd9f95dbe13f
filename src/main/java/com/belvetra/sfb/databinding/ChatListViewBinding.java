/*
 * Binds the chat_list_view layout, whose root is itself a RecyclerView, so no child lookups are
 * needed and no missing-view error can occur.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvetra.sfb.R;

public final class ChatListViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final RecyclerView chatRecycler;

  private ChatListViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView chatRecycler) {
    this.rootView = rootView;
    this.chatRecycler = chatRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListViewBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the child lookups; a root that is not a RecyclerView
    // instead fails the casts below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView chatRecycler = (RecyclerView) rootView;

    return new ChatListViewBinding((RecyclerView) rootView, chatRecycler);
  }
}
