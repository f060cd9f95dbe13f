/*
 * Gives typed access to the views of the dialog_friend_add layout: inflate builds the view tree
 * and passes its root to bind, which looks up each required child by id. If every child is found,
 * bind returns a binding holding them all; otherwise it throws, naming the first id it could not
 * find. The fields are final and set once by the private constructor, so a binding that bind
 * returns never holds null.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogFriendAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imgFriendClose;

  private DialogFriendAddBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm,
      @NonNull DialogCommenBackgroundBinding commen, @NonNull EditText edit,
      @NonNull ImageView imgFriendClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.commen = commen;
    this.edit = edit;
    this.imgFriendClose = imgFriendClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given. The parent still supplies layout
    // params, but the call returns the layout's own root rather than the parent, and attaching is
    // then done by hand. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_friend_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.commen;
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // The commen child is wrapped in its own binding before the remaining lookups run, so any
      // exception from that nested bind surfaces ahead of later missing-view errors.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_friend_close;
      ImageView imgFriendClose = ViewBindings.findChildViewById(rootView, id);
      if (imgFriendClose == null) {
        break missingId;
      }

      return new DialogFriendAddBinding((FrameLayout) rootView, btnConfirm, binding_commen, edit,
          imgFriendClose);
    }
    // id still holds the last id tried. For example, if btn_confirm is found but commen is not,
    // the message names commen and edit is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
