/*
 * Binds the room_setting_view_copy layout, whose root is a ScrollView, to typed fields. Callers
 * reach its buttons, check box, text fields, radio groups, layouts and two RecyclerViews without
 * looking up ids. Both inflate overloads end in bind. bind looks up each required child id in a
 * fixed order and builds the binding only when every one is found; otherwise it throws an
 * exception naming the first missing id. The binding holds no state beyond the final view
 * references it is given.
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

public final class RoomSettingViewCopyBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind stores the same ScrollView here and in scrollView, so both
   * fields refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final CheckBox voiceCheckBox;

  @NonNull
  public final LoginCodeEditText passwordEditText;

  @NonNull
  public final EditText roomTitleEditText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout selUserCountLayout;

  @NonNull
  public final LinearLayout selUserCount2Layout;

  @NonNull
  public final LinearLayout daikuanLayout;

  @NonNull
  public final RadioButton jzdkRadioButton;

  @NonNull
  public final RadioButton kydkRadioButton;

  @NonNull
  public final RadioButton publicRoomRadioButton;

  @NonNull
  public final RadioButton pwdRoomRadioButton;

  @NonNull
  public final RadioGroup fanchuanTypeRadioGroup;

  @NonNull
  public final RadioGroup roomTypeRadioGroup;

  @NonNull
  public final RecyclerView scriptRoleCountRecyclerView;

  @NonNull
  public final RecyclerView scriptRoleCount2RecyclerView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view; the constructor just stores the references.
   */
  private RoomSettingViewCopyBinding(@NonNull ScrollView rootView, @NonNull Button createButton,
      @NonNull CheckBox voiceCheckBox, @NonNull LoginCodeEditText passwordEditText,
      @NonNull EditText roomTitleEditText, @NonNull Button cancelButton,
      @NonNull LinearLayout selUserCountLayout, @NonNull LinearLayout selUserCount2Layout,
      @NonNull LinearLayout daikuanLayout, @NonNull RadioButton jzdkRadioButton,
      @NonNull RadioButton kydkRadioButton, @NonNull RadioButton publicRoomRadioButton,
      @NonNull RadioButton pwdRoomRadioButton, @NonNull RadioGroup fanchuanTypeRadioGroup,
      @NonNull RadioGroup roomTypeRadioGroup, @NonNull RecyclerView scriptRoleCountRecyclerView,
      @NonNull RecyclerView scriptRoleCount2RecyclerView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.voiceCheckBox = voiceCheckBox;
    this.passwordEditText = passwordEditText;
    this.roomTitleEditText = roomTitleEditText;
    this.cancelButton = cancelButton;
    this.selUserCountLayout = selUserCountLayout;
    this.selUserCount2Layout = selUserCount2Layout;
    this.daikuanLayout = daikuanLayout;
    this.jzdkRadioButton = jzdkRadioButton;
    this.kydkRadioButton = kydkRadioButton;
    this.publicRoomRadioButton = publicRoomRadioButton;
    this.pwdRoomRadioButton = pwdRoomRadioButton;
    this.fanchuanTypeRadioGroup = fanchuanTypeRadioGroup;
    this.roomTypeRadioGroup = roomTypeRadioGroup;
    this.scriptRoleCountRecyclerView = scriptRoleCountRecyclerView;
    this.scriptRoleCount2RecyclerView = scriptRoleCount2RecyclerView;
    this.scrollView = scrollView;
  }

  /**
   * Returns the ScrollView that was passed to bind, the top of the bound hierarchy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, so the caller
   * supplies layout params when it adds the view.
   */
  @NonNull
  public static RoomSettingViewCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSettingViewCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the new root, and bind needs the ScrollView; passing parent still lets
    // the root's layout params be built for it.
    View root = inflater.inflate(R.layout.room_setting_view_copy, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches room_setting_view_copy; the root itself must be a
   * ScrollView or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static RoomSettingViewCopyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed; the
    // order of lookups decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.btn_create;
      // findChildViewById searches below rootView and returns the view with a cast inferred from
      // the variable type; a view with this id but another class fails with ClassCastException
      // here rather than returning null.
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.cb_voice;
      CheckBox voiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (voiceCheckBox == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      // The field type is the custom LoginCodeEditText, so the layout must declare et_pwd as that
      // class, not a plain EditText.
      LoginCodeEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.et_room_title;
      EditText roomTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleEditText == null) {
        break missingId;
      }

      id = R.id.layout_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.layout_sel_user_count;
      LinearLayout selUserCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (selUserCountLayout == null) {
        break missingId;
      }

      id = R.id.layout_sel_user_count2;
      LinearLayout selUserCount2Layout = ViewBindings.findChildViewById(rootView, id);
      if (selUserCount2Layout == null) {
        break missingId;
      }

      id = R.id.ll_daikuan;
      LinearLayout daikuanLayout = ViewBindings.findChildViewById(rootView, id);
      if (daikuanLayout == null) {
        break missingId;
      }

      id = R.id.rb_jzdk;
      RadioButton jzdkRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (jzdkRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_kydk;
      RadioButton kydkRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (kydkRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_public_room;
      RadioButton publicRoomRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (publicRoomRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_pwd_room;
      RadioButton pwdRoomRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pwdRoomRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_fanchuan_type;
      RadioGroup fanchuanTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fanchuanTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.rg_room_type;
      RadioGroup roomTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.rv_script_role_count;
      RecyclerView scriptRoleCountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scriptRoleCountRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_script_role_count2;
      RecyclerView scriptRoleCount2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scriptRoleCount2RecyclerView == null) {
        break missingId;
      }

      // The root doubles as the scrollView field; no separate lookup is made for it.
      ScrollView scrollView = (ScrollView) rootView;

      return new RoomSettingViewCopyBinding((ScrollView) rootView, createButton, voiceCheckBox,
          passwordEditText, roomTitleEditText, cancelButton, selUserCountLayout, selUserCount2Layout,
          daikuanLayout, jzdkRadioButton, kydkRadioButton, publicRoomRadioButton, pwdRoomRadioButton,
          fanchuanTypeRadioGroup, roomTypeRadioGroup, scriptRoleCountRecyclerView,
          scriptRoleCount2RecyclerView, scrollView);
    }
    // Example: if et_pwd is missing, id is still R.id.et_pwd when the block is left, and
    // getResourceName turns it into the full name ending in id/et_pwd, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
