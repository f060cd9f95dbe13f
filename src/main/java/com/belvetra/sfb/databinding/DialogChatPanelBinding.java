/*
 * Holds the fourteen views of the dialog_chat_panel layout under a FrameLayout root: one CardView,
 * five FrameLayouts, five ImageViews, two LinearLayouts and a TextView. Both inflate overloads end
 * in bind. bind walks the ids in a fixed order and constructs the holder only if every lookup
 * succeeds. If a lookup fails, it stops at the first missing view and throws with its resource
 * name. Because the checks stop early, fixing one missing view in the layout can expose the next
 * missing one on the following run.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogChatPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView content;

  /**
   * Looked up by R.id.dialog_root like any other child; it is a separate field from the private
   * rootView, which is only exposed through getRoot.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final FrameLayout faContent;

  @NonNull
  public final FrameLayout faHelp1;

  @NonNull
  public final FrameLayout faHelp2;

  @NonNull
  public final ImageView help1;

  @NonNull
  public final ImageView help2;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final ImageView imgDialogFirendAdd;

  @NonNull
  public final ImageView imgHelp1Point;

  @NonNull
  public final LinearLayout liLeftMenu;

  @NonNull
  public final LinearLayout liMain;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so the only way to get an instance is bind, which hands in all fourteen views after
   * checking each for null.
   */
  private DialogChatPanelBinding(@NonNull FrameLayout rootView, @NonNull CardView content,
      @NonNull FrameLayout dialogRoot, @NonNull FrameLayout faContent,
      @NonNull FrameLayout faHelp1, @NonNull FrameLayout faHelp2, @NonNull ImageView help1,
      @NonNull ImageView help2, @NonNull ImageView imgDialogClose,
      @NonNull ImageView imgDialogFirendAdd, @NonNull ImageView imgHelp1Point,
      @NonNull LinearLayout liLeftMenu, @NonNull LinearLayout liMain,
      @NonNull FrameLayout mainContent, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.content = content;
    this.dialogRoot = dialogRoot;
    this.faContent = faContent;
    this.faHelp1 = faHelp1;
    this.faHelp2 = faHelp2;
    this.help1 = help1;
    this.help2 = help2;
    this.imgDialogClose = imgDialogClose;
    this.imgDialogFirendAdd = imgDialogFirendAdd;
    this.imgHelp1Point = imgHelp1Point;
    this.liLeftMenu = liLeftMenu;
    this.liMain = liMain;
    this.mainContent = mainContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned and bound; when attachToParent is
    // true the addView call needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_chat_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatPanelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // content is looked up first, so a layout where every view is missing reports content and
      // nothing else.
      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_root;
      FrameLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.fa_content;
      FrameLayout faContent = ViewBindings.findChildViewById(rootView, id);
      if (faContent == null) {
        break missingId;
      }

      // The help FrameLayouts and the help ImageViews are checked as separate ids; a layout that
      // keeps fa_help1 but drops help_1 still fails later, when help_1 is looked up.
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

      id = R.id.img_dialog_close;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      // The id is spelled img_dialog_firend_add in the layout resources; the lookup only matches a
      // view declared with exactly that name.
      id = R.id.img_dialog_firend_add;
      ImageView imgDialogFirendAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogFirendAdd == null) {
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

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new DialogChatPanelBinding((FrameLayout) rootView, content, dialogRoot, faContent,
          faHelp1, faHelp2, help1, help2, imgDialogClose, imgDialogFirendAdd, imgHelp1Point,
          liLeftMenu, liMain, mainContent, tvDialogTitle);
    }
    // The reported name is the full package:type/entry form, for example one ending in id/li_main
    // when li_main is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
