/*
 * Binds the dialog_avatar_choose layout: a FrameLayout root with a shared background section bound
 * through DialogCommenBackgroundBinding, a confirm button text and a RecyclerView for avatar
 * entries. bind finds each child by ID in the order btn_confirm, commen, recycler_avatar_info and
 * throws with the resource name of the first one missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogAvatarChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DialogCommenBackgroundBinding commen;

  /**
   * Holds the view with ID btn_confirm.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView recyclerAvatarInfo;

  private DialogAvatarChooseBinding(@NonNull FrameLayout rootView,
      @NonNull DialogCommenBackgroundBinding commen, @NonNull TextView confirmButton,
      @NonNull RecyclerView recyclerAvatarInfo) {
    this.rootView = rootView;
    this.commen = commen;
    this.confirmButton = confirmButton;
    this.recyclerAvatarInfo = recyclerAvatarInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params; addView performs the attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_avatar_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarChooseBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.commen;
      // Kept as a plain View because it is only passed to the nested bind.
      View commen = ViewBindings.findChildViewById(rootView, R.id.commen);
      if (commen == null) {
        break missingId;
      }
      // The nested binding is built before recycler_avatar_info is checked; if that lookup then
      // fails, it is discarded along with the exception.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.recycler_avatar_info;
      RecyclerView recyclerAvatarInfo = ViewBindings.findChildViewById(rootView, R.id.recycler_avatar_info);
      if (recyclerAvatarInfo == null) {
        break missingId;
      }

      // Arguments follow constructor order: the background binding, then the button, then the
      // list; the cast requires a FrameLayout root.
      return new DialogAvatarChooseBinding((FrameLayout) rootView, binding_commen, btnConfirm,
          recyclerAvatarInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
