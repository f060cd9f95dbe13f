/*
 * Binds the room_setting_view layout, whose root is a ScrollView, to a holder of nineteen required
 * descendants: two Buttons, a CheckBox, two text inputs, three LinearLayouts, six RadioButtons,
 * three RadioGroups and two RecyclerViews. Both inflate overloads end in bind. bind searches the
 * ids in a fixed order and creates the holder only when every one is found. The first missing id
 * halts the search and is thrown as a NullPointerException with its resource name.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.LoginCodeEditText;
import com.belvetra.sfb.R;

public final class RoomSettingViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; holds the same ScrollView as the public scrollView field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final CheckBox cbVoice;

  /**
   * LoginCodeEditText comes from com.belvetra.lib.view; the lookup assigns into this type, so the
   * et_pwd view must be one or bind throws ClassCastException.
   */
  @NonNull
  public final LoginCodeEditText etPwd;

  @NonNull
  public final EditText etRoomTitle;

  /**
   * Typed Button, so the view with id layout_cancel must be a Button or subclass for bind to
   * assign it.
   */
  @NonNull
  public final Button layoutCancel;

  @NonNull
  public final LinearLayout layoutSelUserCount;

  @NonNull
  public final LinearLayout layoutSelUserCount2;

  @NonNull
  public final LinearLayout llDaikuan;

  @NonNull
  public final RadioButton rbJzdk;

  @NonNull
  public final RadioButton rbKydk;

  @NonNull
  public final RadioButton rbMicClose;

  @NonNull
  public final RadioButton rbMicOpen;

  @NonNull
  public final RadioButton rbPublicRoom;

  @NonNull
  public final RadioButton rbPwdRoom;

  @NonNull
  public final RadioGroup rgFanchuanType;

  @NonNull
  public final RadioGroup rgMicOpen;

  @NonNull
  public final RadioGroup rgRoomType;

  @NonNull
  public final RecyclerView rvScriptRoleCount;

  @NonNull
  public final RecyclerView rvScriptRoleCount2;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private with twenty-one view parameters; only bind calls it, after every lookup has succeeded,
   * so no field is ever null.
   */
  private RoomSettingViewBinding(@NonNull ScrollView rootView, @NonNull Button btnCreate,
      @NonNull CheckBox cbVoice, @NonNull LoginCodeEditText etPwd, @NonNull EditText etRoomTitle,
      @NonNull Button layoutCancel, @NonNull LinearLayout layoutSelUserCount,
      @NonNull LinearLayout layoutSelUserCount2, @NonNull LinearLayout llDaikuan,
      @NonNull RadioButton rbJzdk, @NonNull RadioButton rbKydk, @NonNull RadioButton rbMicClose,
      @NonNull RadioButton rbMicOpen, @NonNull RadioButton rbPublicRoom,
      @NonNull RadioButton rbPwdRoom, @NonNull RadioGroup rgFanchuanType,
      @NonNull RadioGroup rgMicOpen, @NonNull RadioGroup rgRoomType,
      @NonNull RecyclerView rvScriptRoleCount, @NonNull RecyclerView rvScriptRoleCount2,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.cbVoice = cbVoice;
    this.etPwd = etPwd;
    this.etRoomTitle = etRoomTitle;
    this.layoutCancel = layoutCancel;
    this.layoutSelUserCount = layoutSelUserCount;
    this.layoutSelUserCount2 = layoutSelUserCount2;
    this.llDaikuan = llDaikuan;
    this.rbJzdk = rbJzdk;
    this.rbKydk = rbKydk;
    this.rbMicClose = rbMicClose;
    this.rbMicOpen = rbMicOpen;
    this.rbPublicRoom = rbPublicRoom;
    this.rbPwdRoom = rbPwdRoom;
    this.rgFanchuanType = rgFanchuanType;
    this.rgMicOpen = rgMicOpen;
    this.rgRoomType = rgRoomType;
    this.rvScriptRoleCount = rvScriptRoleCount;
    this.rvScriptRoleCount2 = rvScriptRoleCount2;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent the ScrollView root gets no layout params from a
    // container, and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, when given, only supplies layout params, and the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.room_setting_view, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSettingViewBinding bind(@NonNull View rootView) {
    // Declared outside missingId so the code after the block can read the id that failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only one missing id is reported
      // even if several are absent; e.g. if btn_create and cb_voice are found but et_pwd is not,
      // et_room_title and everything after it are never searched.
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.cb_voice;
      CheckBox cbVoice = ViewBindings.findChildViewById(rootView, id);
      if (cbVoice == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      LoginCodeEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_room_title;
      EditText etRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (etRoomTitle == null) {
        break missingId;
      }

      id = R.id.layout_cancel;
      Button layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layout_sel_user_count;
      LinearLayout layoutSelUserCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelUserCount == null) {
        break missingId;
      }

      id = R.id.layout_sel_user_count2;
      LinearLayout layoutSelUserCount2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelUserCount2 == null) {
        break missingId;
      }

      id = R.id.ll_daikuan;
      LinearLayout llDaikuan = ViewBindings.findChildViewById(rootView, id);
      if (llDaikuan == null) {
        break missingId;
      }

      id = R.id.rb_jzdk;
      RadioButton rbJzdk = ViewBindings.findChildViewById(rootView, id);
      if (rbJzdk == null) {
        break missingId;
      }

      id = R.id.rb_kydk;
      RadioButton rbKydk = ViewBindings.findChildViewById(rootView, id);
      if (rbKydk == null) {
        break missingId;
      }

      id = R.id.rb_mic_close;
      RadioButton rbMicClose = ViewBindings.findChildViewById(rootView, id);
      if (rbMicClose == null) {
        break missingId;
      }

      id = R.id.rb_mic_open;
      RadioButton rbMicOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbMicOpen == null) {
        break missingId;
      }

      id = R.id.rb_public_room;
      RadioButton rbPublicRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbPublicRoom == null) {
        break missingId;
      }

      id = R.id.rb_pwd_room;
      RadioButton rbPwdRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbPwdRoom == null) {
        break missingId;
      }

      id = R.id.rg_fanchuan_type;
      RadioGroup rgFanchuanType = ViewBindings.findChildViewById(rootView, id);
      if (rgFanchuanType == null) {
        break missingId;
      }

      id = R.id.rg_mic_open;
      RadioGroup rgMicOpen = ViewBindings.findChildViewById(rootView, id);
      if (rgMicOpen == null) {
        break missingId;
      }

      id = R.id.rg_room_type;
      RadioGroup rgRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rgRoomType == null) {
        break missingId;
      }

      // bind only locates the two RecyclerViews and sets no adapter or layout manager on them;
      // that is left to the caller.
      id = R.id.rv_script_role_count;
      RecyclerView rvScriptRoleCount = ViewBindings.findChildViewById(rootView, id);
      if (rvScriptRoleCount == null) {
        break missingId;
      }

      id = R.id.rv_script_role_count2;
      RecyclerView rvScriptRoleCount2 = ViewBindings.findChildViewById(rootView, id);
      if (rvScriptRoleCount2 == null) {
        break missingId;
      }

      // The root is not looked up but cast after all nineteen lookups, so a wrong root type
      // surfaces only once every child was found, as a ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      // The root is passed twice, filling both rootView and scrollView with the same object.
      return new RoomSettingViewBinding((ScrollView) rootView, btnCreate, cbVoice, etPwd,
          etRoomTitle, layoutCancel, layoutSelUserCount, layoutSelUserCount2, llDaikuan, rbJzdk,
          rbKydk, rbMicClose, rbMicOpen, rbPublicRoom, rbPwdRoom, rgFanchuanType, rgMicOpen,
          rgRoomType, rvScriptRoleCount, rvScriptRoleCount2, scrollView);
    }
    // For example, a missing rv_script_role_count2 yields a message ending in
    // id/rv_script_role_count2, the form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
