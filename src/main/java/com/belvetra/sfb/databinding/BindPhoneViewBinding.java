/*
 * Keeps typed references to the views of the bind_phone_view layout: the send button, the new and
 * old phone fields, the SMS field and the old-phone row. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up every child by ID and throws on the first one missing,
 * so a returned binding always has all six views.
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

public final class BindPhoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etPhoneEdit;

  @NonNull
  public final EditText etPhoneOldEdit;

  @NonNull
  public final EditText etSmsEdit;

  @NonNull
  public final LinearLayout liOldPhone;

  @NonNull
  public final TextView tvPhoneOld;

  private BindPhoneViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText etPhoneEdit, @NonNull EditText etPhoneOldEdit,
      @NonNull EditText etSmsEdit, @NonNull LinearLayout liOldPhone,
      @NonNull TextView tvPhoneOld) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etPhoneEdit = etPhoneEdit;
    this.etPhoneOldEdit = etPhoneOldEdit;
    this.etSmsEdit = etSmsEdit;
    this.liOldPhone = liOldPhone;
    this.tvPhoneOld = tvPhoneOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here; parent only supplies layout params and addView does
    // the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bind_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout that lacks a view is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static BindPhoneViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; the code
    // after this block runs only when a lookup failed.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_phone_edit;
      EditText etPhoneEdit = ViewBindings.findChildViewById(rootView, R.id.et_phone_edit);
      if (etPhoneEdit == null) {
        break missingId;
      }

      id = R.id.et_phone_old_edit;
      EditText etPhoneOldEdit = ViewBindings.findChildViewById(rootView, R.id.et_phone_old_edit);
      if (etPhoneOldEdit == null) {
        break missingId;
      }

      id = R.id.et_sms_edit;
      EditText etSmsEdit = ViewBindings.findChildViewById(rootView, R.id.et_sms_edit);
      if (etSmsEdit == null) {
        break missingId;
      }

      id = R.id.li_old_phone;
      LinearLayout liOldPhone = ViewBindings.findChildViewById(rootView, R.id.li_old_phone);
      if (liOldPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_old;
      TextView tvPhoneOld = ViewBindings.findChildViewById(rootView, R.id.tv_phone_old);
      if (tvPhoneOld == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new BindPhoneViewBinding((LinearLayout) rootView, btnSend, etPhoneEdit, etPhoneOldEdit,
          etSmsEdit, liOldPhone, tvPhoneOld);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
