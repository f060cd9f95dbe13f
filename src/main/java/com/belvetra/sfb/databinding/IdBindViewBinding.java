/*
 * Binds the id_bind_view layout to typed fields for two EditTexts and a TextView under a
 * LinearLayout root. Both inflate overloads build the layout and pass its root to bind, which
 * throws on the first child it cannot find.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class IdBindViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etPhoneEdit;

  @NonNull
  public final EditText etSmsEdit;

  @NonNull
  public final TextView tvConfirm;

  private IdBindViewBinding(@NonNull LinearLayout root, @NonNull EditText etPhoneEdit,
      @NonNull EditText etSmsEdit, @NonNull TextView tvConfirm) {
    this.root = root;
    this.etPhoneEdit = etPhoneEdit;
    this.etSmsEdit = etSmsEdit;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IdBindViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-suited layout parameters and keeps
    // the layout root as the returned view. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.id_bind_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdBindViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Lookups run et_phone_edit, et_sms_edit, then tv_confirm. If et_phone_edit is found but
    // et_sms_edit is not, id ends at et_sms_edit and tv_confirm is never searched.
    missingId: {
      id = R.id.et_phone_edit;
      EditText etPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneEdit == null) {
        break missingId;
      }

      id = R.id.et_sms_edit;
      EditText etSmsEdit = ViewBindings.findChildViewById(rootView, id);
      if (etSmsEdit == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new IdBindViewBinding((LinearLayout) rootView, etPhoneEdit, etSmsEdit, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
