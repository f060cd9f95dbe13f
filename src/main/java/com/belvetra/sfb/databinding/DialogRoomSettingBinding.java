/*
 * Binds the dialog_room_setting layout: an included layout, a CardView, two FrameLayouts, two
 * ImageViews and a LinearLayout under a FrameLayout root. The inflate overloads inflate the layout
 * and defer to bind. bind finds each child by id and wraps the included view in a
 * DialogCommenBackgroundBinding before the other lookups. It stops at the first missing id and
 * throws a NullPointerException that names it. The resulting binding holds only fixed references
 * and no other state.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogRoomSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DialogCommenBackgroundBinding commen;

  /**
   * Typed as a CardView, so bind requires that class under the content id.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final FrameLayout faHelp1;

  @NonNull
  public final FrameLayout faHelp2;

  @NonNull
  public final ImageView help1;

  @NonNull
  public final ImageView help2;

  @NonNull
  public final LinearLayout liMain;

  private DialogRoomSettingBinding(@NonNull FrameLayout rootView,
      @NonNull DialogCommenBackgroundBinding commen, @NonNull CardView content,
      @NonNull FrameLayout faHelp1, @NonNull FrameLayout faHelp2, @NonNull ImageView help1,
      @NonNull ImageView help2, @NonNull LinearLayout liMain) {
    this.rootView = rootView;
    this.commen = commen;
    this.content = content;
    this.faHelp1 = faHelp1;
    this.faHelp2 = faHelp2;
    this.help1 = help1;
    this.help2 = help2;
    this.liMain = liMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_setting, parent, false);
    // parent must not be null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomSettingBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the message after the block names the one that failed.
    int id;
    // Lookups follow alphabetical id order, commen first and li_main last. If commen is absent,
    // nothing else is searched and the message names commen.
    missingId: {
      id = R.id.commen;
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // Only the found included view is handed to the nested bind, which builds the typed binding
      // for that subtree.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fa_help1;
      FrameLayout faHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (faHelp1 == null) {
        break missingId;
      }

      id = R.id.fa_help2;
      FrameLayout faHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (faHelp2 == null) {
        break missingId;
      }

      id = R.id.help_1;
      ImageView help1 = ViewBindings.findChildViewById(rootView, id);
      if (help1 == null) {
        break missingId;
      }

      id = R.id.help_2;
      ImageView help2 = ViewBindings.findChildViewById(rootView, id);
      if (help2 == null) {
        break missingId;
      }

      id = R.id.li_main;
      LinearLayout liMain = ViewBindings.findChildViewById(rootView, id);
      if (liMain == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all seven children are in hand.
      return new DialogRoomSettingBinding((FrameLayout) rootView, binding_commen, content, faHelp1,
          faHelp2, help1, help2, liMain);
    }
    // Converts the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
