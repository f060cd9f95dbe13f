/*
 * Gives typed access to the send button and the two text fields of the sms_login_view layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which checks the three views
 * in order and builds the binding only when all of them are present.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class SmsLoginViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etPhoneEdit;

  @NonNull
  public final EditText etSmsEdit;

  private SmsLoginViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etPhoneEdit, @NonNull EditText etSmsEdit) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etPhoneEdit = etPhoneEdit;
    this.etSmsEdit = etSmsEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent set layout
    // params while the attach step stays under the caller's flag.
    View root = inflater.inflate(R.layout.sms_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsLoginViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view. If btn_send and et_phone_edit
    // exist but et_sms_edit does not, the thrown message names et_sms_edit.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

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

      // The cast to LinearLayout throws a ClassCastException if the root passed to bind is of
      // another type.
      return new SmsLoginViewBinding((LinearLayout) rootView, btnSend, etPhoneEdit, etSmsEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
