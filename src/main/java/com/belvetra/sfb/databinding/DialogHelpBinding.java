/*
 * Holds typed references to the views of the dialog_help layout, so callers reach them without
 * repeated id lookups. A binding is made either by inflate, which inflates the layout and passes
 * the root to bind, or by calling bind on a root that is already inflated. The constructor is
 * private, so bind is the only place an instance is created. bind checks each required id in a
 * fixed order and stops at the first one it cannot find, throwing with that id's resource name, so
 * a returned binding never has a null field.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the view with id commen, not that view itself.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout help1;

  @NonNull
  public final FrameLayout help2;

  @NonNull
  public final FrameLayout help3;

  @NonNull
  public final FrameLayout help4;

  @NonNull
  public final FrameLayout help5;

  @NonNull
  public final LinearLayout liMain;

  private DialogHelpBinding(@NonNull FrameLayout rootView,
      @NonNull DialogCommenBackgroundBinding commen, @NonNull FrameLayout content,
      @NonNull FrameLayout help1, @NonNull FrameLayout help2, @NonNull FrameLayout help3,
      @NonNull FrameLayout help4, @NonNull FrameLayout help5, @NonNull LinearLayout liMain) {
    this.rootView = rootView;
    this.commen = commen;
    this.content = content;
    this.help1 = help1;
    this.help2 = help2;
    this.help3 = help3;
    this.help4 = help4;
    this.help5 = help5;
    this.liMain = liMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below, so that
    // inflate returns the layout's own root and not the parent, and that root is what bind must
    // receive.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    // When attachToParent is true the parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.commen;
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding, so the public commen field gives typed
      // access to that included layout's views.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.help_1;
      FrameLayout help1 = ViewBindings.findChildViewById(rootView, id);
      if (help1 == null) {
        break missingId;
      }

      id = R.id.help_2;
      FrameLayout help2 = ViewBindings.findChildViewById(rootView, id);
      if (help2 == null) {
        break missingId;
      }

      id = R.id.help_3;
      FrameLayout help3 = ViewBindings.findChildViewById(rootView, id);
      if (help3 == null) {
        break missingId;
      }

      id = R.id.help_4;
      FrameLayout help4 = ViewBindings.findChildViewById(rootView, id);
      if (help4 == null) {
        break missingId;
      }

      id = R.id.help_5;
      FrameLayout help5 = ViewBindings.findChildViewById(rootView, id);
      if (help5 == null) {
        break missingId;
      }

      id = R.id.li_main;
      LinearLayout liMain = ViewBindings.findChildViewById(rootView, id);
      if (liMain == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogHelpBinding((FrameLayout) rootView, binding_commen, content, help1, help2,
          help3, help4, help5, liMain);
    }
    // Example: if help_3 is absent, the lookups for commen, content, help_1 and help_2 succeed and
    // the break leaves id at R.id.help_3. The message then ends with its full name in the form
    // package:id/help_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
