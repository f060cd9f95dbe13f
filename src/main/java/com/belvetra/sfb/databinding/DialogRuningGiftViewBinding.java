/*
 * Binds the dialog_runing_gift_view layout: three image views, one of them the custom
 * BoardWidthImageView, a RecyclerView and three TextViews under a FrameLayout root. Each inflate
 * overload inflates the layout and passes its root to bind. bind looks up the seven children in
 * alphabetical id order and breaks out at the first one missing, then throws a
 * NullPointerException with that id's resource name. On success it calls the private constructor,
 * so every field is set exactly once and never reassigned.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.BoardWidthImageView;

public final class DialogRuningGiftViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDialogGiftIcon;

  @NonNull
  public final ImageView imgDialogGotoroom;

  /**
   * Declared as BoardWidthImageView, so the lookup requires that exact class or a subclass under
   * img_sender_img. A plain ImageView there fails with ClassCastException.
   */
  @NonNull
  public final BoardWidthImageView imgSenderImg;

  /**
   * Found under the id recycler_recivcer_list, spelled as in the layout.
   */
  @NonNull
  public final RecyclerView recyclerRecivcerList;

  @NonNull
  public final TextView tvDialogSender;

  @NonNull
  public final TextView tvSenderGiftdesc;

  @NonNull
  public final TextView tvSenderName;

  private DialogRuningGiftViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDialogGiftIcon, @NonNull ImageView imgDialogGotoroom,
      @NonNull BoardWidthImageView imgSenderImg, @NonNull RecyclerView recyclerRecivcerList,
      @NonNull TextView tvDialogSender, @NonNull TextView tvSenderGiftdesc,
      @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.imgDialogGiftIcon = imgDialogGiftIcon;
    this.imgDialogGotoroom = imgDialogGotoroom;
    this.imgSenderImg = imgSenderImg;
    this.recyclerRecivcerList = recyclerRecivcerList;
    this.tvDialogSender = tvDialogSender;
    this.tvSenderGiftdesc = tvSenderGiftdesc;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuningGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuningGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while false keeps it from
    // attaching. Attaching is decided by the check below.
    View root = inflater.inflate(R.layout.dialog_runing_gift_view, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true must come with a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuningGiftViewBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it still holds the failing id.
    int id;
    // The block is left early only on a failed lookup. Success returns the binding from inside it,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.img_dialog_gift_icon;
      ImageView imgDialogGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogGiftIcon == null) {
        break missingId;
      }

      id = R.id.img_dialog_gotoroom;
      ImageView imgDialogGotoroom = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogGotoroom == null) {
        break missingId;
      }

      id = R.id.img_sender_img;
      // The generic lookup infers BoardWidthImageView from this declaration. The cast is checked
      // at this assignment, not inside the lookup.
      BoardWidthImageView imgSenderImg = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderImg == null) {
        break missingId;
      }

      id = R.id.recycler_recivcer_list;
      RecyclerView recyclerRecivcerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecivcerList == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sender;
      TextView tvDialogSender = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSender == null) {
        break missingId;
      }

      id = R.id.tv_sender_giftdesc;
      TextView tvSenderGiftdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderGiftdesc == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // The constructor takes its arguments in field order. Three TextViews sit next to each
      // other, so their positions must match the parameter list.
      return new DialogRuningGiftViewBinding((FrameLayout) rootView, imgDialogGiftIcon,
          imgDialogGotoroom, imgSenderImg, recyclerRecivcerList, tvDialogSender, tvSenderGiftdesc,
          tvSenderName);
    }
    // getResourceName gives the full package:type/entry name, so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
