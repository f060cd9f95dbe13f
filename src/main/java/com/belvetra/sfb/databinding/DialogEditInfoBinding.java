/*
 * Collects typed references to the dialog_edit_info layout's button, text field and four text
 * views under a RelativeLayout root. Callers either inflate the layout, which routes through bind,
 * or call bind on a root they already have. bind checks six ids in order and stops at the first
 * one not found, throwing NullPointerException with its resource name. A returned binding
 * therefore holds all six views, and getRoot returns the same root.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogEditInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup in bind is generic, so if the view with id btn_sure is not a Button, the assignment
   * there throws ClassCastException.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvNumRemind;

  @NonNull
  public final TextView tvTitle;

  private DialogEditInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etContent, @NonNull TextView tvClose, @NonNull TextView tvMax,
      @NonNull TextView tvNumRemind, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etContent = etContent;
    this.tvClose = tvClose;
    this.tvMax = tvMax;
    this.tvNumRemind = tvNumRemind;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent set, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If tv_max is missing, the first three lookups succeeded and id still holds tv_max when the
    // block is left.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_num_remind;
      TextView tvNumRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNumRemind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout; any other root type throws ClassCastException
      // after every view was found.
      return new DialogEditInfoBinding((RelativeLayout) rootView, btnSure, etContent, tvClose,
          tvMax, tvNumRemind, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
