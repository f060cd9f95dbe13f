/*
 * Binds the views of the dialog_rank_view_new layout to typed final fields, so callers reach each
 * view without looking it up again. Both inflate overloads build the layout and pass its root to
 * bind. bind finds the thirteen required children by id, stops at the first one it cannot find,
 * and otherwise passes them with the root to the private constructor. After that the references
 * never change, and getRoot hands back the root FrameLayout for attaching to a window or parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogRankViewNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final FrameLayout faContent;

  @NonNull
  public final FrameLayout faHelp1;

  @NonNull
  public final FrameLayout faHelp2;

  @NonNull
  public final FrameLayout faHelp3;

  @NonNull
  public final ImageView help1;

  @NonNull
  public final ImageView help2;

  @NonNull
  public final ImageView help3;

  /**
   * Typed as a FrameLayout, not an ImageView, so bind requires a FrameLayout under the img_close
   * id.
   */
  @NonNull
  public final FrameLayout imgClose;

  @NonNull
  public final ImageView imgHelp1Point;

  @NonNull
  public final LinearLayout liLeftMenu;

  @NonNull
  public final LinearLayout liMain;

  @NonNull
  public final FrameLayout mainContent;

  private DialogRankViewNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogRoot,
      @NonNull FrameLayout faContent, @NonNull FrameLayout faHelp1, @NonNull FrameLayout faHelp2,
      @NonNull FrameLayout faHelp3, @NonNull ImageView help1, @NonNull ImageView help2,
      @NonNull ImageView help3, @NonNull FrameLayout imgClose, @NonNull ImageView imgHelp1Point,
      @NonNull LinearLayout liLeftMenu, @NonNull LinearLayout liMain,
      @NonNull FrameLayout mainContent) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.faContent = faContent;
    this.faHelp1 = faHelp1;
    this.faHelp2 = faHelp2;
    this.faHelp3 = faHelp3;
    this.help1 = help1;
    this.help2 = help2;
    this.help3 = help3;
    this.imgClose = imgClose;
    this.imgHelp1Point = imgHelp1Point;
    this.liLeftMenu = liLeftMenu;
    this.liMain = liMain;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's XML layout attributes into layout
    // params. Use the three-argument overload when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left false here and, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_rank_view_new, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankViewNewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the missing view's id for the message below.
    int id;
    // Leaving this labeled block is the only way to reach the exception; success returns from
    // inside it. Only the first missing view is reported: with fa_help2 and li_main both absent,
    // the message names fa_help2.
    missingId: {
      id = R.id.dialog_root;
      // The generic result is cast to the declared type at this assignment. A view that has this
      // id but another class therefore throws ClassCastException rather than being treated as
      // missing.
      FrameLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.fa_content;
      FrameLayout faContent = ViewBindings.findChildViewById(rootView, id);
      if (faContent == null) {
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

      id = R.id.fa_help3;
      FrameLayout faHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (faHelp3 == null) {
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

      id = R.id.help_3;
      ImageView help3 = ViewBindings.findChildViewById(rootView, id);
      if (help3 == null) {
        break missingId;
      }

      id = R.id.img_close;
      FrameLayout imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_help1_point;
      ImageView imgHelp1Point = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp1Point == null) {
        break missingId;
      }

      id = R.id.li_left_menu;
      LinearLayout liLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (liLeftMenu == null) {
        break missingId;
      }

      id = R.id.li_main;
      LinearLayout liMain = ViewBindings.findChildViewById(rootView, id);
      if (liMain == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // FrameLayout fails here with ClassCastException.
      return new DialogRankViewNewBinding((FrameLayout) rootView, dialogRoot, faContent, faHelp1,
          faHelp2, faHelp3, help1, help2, help3, imgClose, imgHelp1Point, liLeftMenu, liMain,
          mainContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
