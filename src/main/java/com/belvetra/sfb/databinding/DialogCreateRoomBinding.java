/*
 * Gives typed access to the dialog_create_room layout: a FrameLayout root and 35 child views,
 * among them an EditText, a checkbox, ten radio buttons alongside five radio groups, two
 * RecyclerViews and a ScrollView. The inflate overloads inflate the layout and delegate to bind,
 * which looks up every child by id and passes them all to the private constructor. If any lookup
 * fails, bind throws a NullPointerException naming that id, so a returned binding always has all
 * 35 fields non-null.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.LoginCodeEditText;
import com.belvetra.sfb.R;

public final class DialogCreateRoomBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the inflated layout root to FrameLayout
   * before storing it here.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Found under btn_create but declared as TextView, so only TextView members are reachable
   * without a cast.
   */
  @NonNull
  public final TextView createView;

  @NonNull
  public final CheckBox voiceBox;

  /**
   * Bound from et_pwd; its class comes from com.belvetra.lib.view, and the layout must declare
   * that class at this id.
   */
  @NonNull
  public final LoginCodeEditText passwordInput;

  @NonNull
  public final EditText roomTitleInput;

  /**
   * helpFrame1 and helpFrame2 come from fa_help1 and fa_help2, while help1 and help2 below come
   * from help_1 and help_2; the four are separate views.
   */
  @NonNull
  public final FrameLayout helpFrame1;

  @NonNull
  public final FrameLayout helpFrame2;

  @NonNull
  public final ImageView help1;

  @NonNull
  public final ImageView help2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout selUserCount;

  @NonNull
  public final LinearLayout selUserCount2;

  @NonNull
  public final LinearLayout daikuan;

  @NonNull
  public final LinearLayout manCount;

  @NonNull
  public final LinearLayout roomMode;

  @NonNull
  public final LinearLayout roundMode;

  /**
   * The ten RadioButtons are bound as fields of their own, separate from the five RadioGroups, so
   * a caller can check or read one button directly instead of searching a group for it.
   */
  @NonNull
  public final RadioButton twoRounds;

  @NonNull
  public final RadioButton fourRounds;

  @NonNull
  public final RadioButton jzdk;

  @NonNull
  public final RadioButton kydk;

  @NonNull
  public final RadioButton micClose;

  @NonNull
  public final RadioButton micOpen;

  @NonNull
  public final RadioButton publicRoom;

  @NonNull
  public final RadioButton pwdRoom;

  @NonNull
  public final RadioButton roundNewer;

  @NonNull
  public final RadioButton roundOlder;

  @NonNull
  public final RadioGroup fanchuanType;

  /**
   * Named gameRounds but looked up by the id rg_game_rouds; bind uses the id, not the field name.
   */
  @NonNull
  public final RadioGroup gameRounds;

  @NonNull
  public final RadioGroup micOpenGroup;

  @NonNull
  public final RadioGroup roomTypeGroup;

  @NonNull
  public final RadioGroup roundTypeGroup;

  /**
   * bind only locates both RecyclerViews; no adapter or layout manager is set here, so callers
   * must supply them before any items appear.
   */
  @NonNull
  public final RecyclerView scriptRoleCount;

  @NonNull
  public final RecyclerView scriptRoleCount2;

  /**
   * Bound from sc; in this layout that id must name a ScrollView or the assignment in bind fails.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  private DialogCreateRoomBinding(@NonNull FrameLayout root, @NonNull TextView createView,
      @NonNull CheckBox voiceBox, @NonNull LoginCodeEditText passwordInput,
      @NonNull EditText roomTitleInput, @NonNull FrameLayout helpFrame1,
      @NonNull FrameLayout helpFrame2, @NonNull ImageView help1, @NonNull ImageView help2,
      @NonNull ImageView close, @NonNull Button cancel, @NonNull LinearLayout selUserCount,
      @NonNull LinearLayout selUserCount2, @NonNull LinearLayout daikuan,
      @NonNull LinearLayout manCount, @NonNull LinearLayout roomMode,
      @NonNull LinearLayout roundMode, @NonNull RadioButton twoRounds,
      @NonNull RadioButton fourRounds, @NonNull RadioButton jzdk, @NonNull RadioButton kydk,
      @NonNull RadioButton micClose, @NonNull RadioButton micOpen,
      @NonNull RadioButton publicRoom, @NonNull RadioButton pwdRoom,
      @NonNull RadioButton roundNewer, @NonNull RadioButton roundOlder,
      @NonNull RadioGroup fanchuanType, @NonNull RadioGroup gameRounds,
      @NonNull RadioGroup micOpenGroup, @NonNull RadioGroup roomTypeGroup,
      @NonNull RadioGroup roundTypeGroup, @NonNull RecyclerView scriptRoleCount,
      @NonNull RecyclerView scriptRoleCount2, @NonNull ScrollView scroll,
      @NonNull TextView title) {
    this.root = root;
    this.createView = createView;
    this.voiceBox = voiceBox;
    this.passwordInput = passwordInput;
    this.roomTitleInput = roomTitleInput;
    this.helpFrame1 = helpFrame1;
    this.helpFrame2 = helpFrame2;
    this.help1 = help1;
    this.help2 = help2;
    this.close = close;
    this.cancel = cancel;
    this.selUserCount = selUserCount;
    this.selUserCount2 = selUserCount2;
    this.daikuan = daikuan;
    this.manCount = manCount;
    this.roomMode = roomMode;
    this.roundMode = roundMode;
    this.twoRounds = twoRounds;
    this.fourRounds = fourRounds;
    this.jzdk = jzdk;
    this.kydk = kydk;
    this.micClose = micClose;
    this.micOpen = micOpen;
    this.publicRoom = publicRoom;
    this.pwdRoom = pwdRoom;
    this.roundNewer = roundNewer;
    this.roundOlder = roundOlder;
    this.fanchuanType = fanchuanType;
    this.gameRounds = gameRounds;
    this.micOpenGroup = micOpenGroup;
    this.roomTypeGroup = roomTypeGroup;
    this.roundTypeGroup = roundTypeGroup;
    this.scriptRoleCount = scriptRoleCount;
    this.scriptRoleCount2 = scriptRoleCount2;
    this.scroll = scroll;
    this.title = title;
  }

  /**
   * Returns the stored root, the view to add to a window or container; every child field was found
   * beneath it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the view is added to a container.
   */
  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root rather than parent;
    // bind needs that root for its lookups and its FrameLayout cast.
    View root = inflater.inflate(R.layout.dialog_create_room, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateRoomBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the code after it with id still holding the id
    // just searched, which the throw then reports.
    missingId: {
      // Lookups run in alphabetical order of id names; when several views are missing, only the
      // first in that order is reported, e.g. with both cb_voice and tv_title absent the message
      // names cb_voice.
      id = R.id.btn_create;
      TextView createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.cb_voice;
      CheckBox voiceBox = ViewBindings.findChildViewById(rootView, id);
      if (voiceBox == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      // Assigning to a LoginCodeEditText local casts the found view, so a view of another class
      // under et_pwd throws ClassCastException here rather than reaching the null check.
      LoginCodeEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.et_room_title;
      EditText roomTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleInput == null) {
        break missingId;
      }

      id = R.id.fa_help1;
      FrameLayout helpFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (helpFrame1 == null) {
        break missingId;
      }

      id = R.id.fa_help2;
      FrameLayout helpFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (helpFrame2 == null) {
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

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layout_sel_user_count;
      LinearLayout selUserCount = ViewBindings.findChildViewById(rootView, id);
      if (selUserCount == null) {
        break missingId;
      }

      id = R.id.layout_sel_user_count2;
      LinearLayout selUserCount2 = ViewBindings.findChildViewById(rootView, id);
      if (selUserCount2 == null) {
        break missingId;
      }

      id = R.id.ll_daikuan;
      LinearLayout daikuan = ViewBindings.findChildViewById(rootView, id);
      if (daikuan == null) {
        break missingId;
      }

      id = R.id.ll_man_count;
      LinearLayout manCount = ViewBindings.findChildViewById(rootView, id);
      if (manCount == null) {
        break missingId;
      }

      id = R.id.ll_room_mode;
      LinearLayout roomMode = ViewBindings.findChildViewById(rootView, id);
      if (roomMode == null) {
        break missingId;
      }

      id = R.id.ll_round_mode;
      LinearLayout roundMode = ViewBindings.findChildViewById(rootView, id);
      if (roundMode == null) {
        break missingId;
      }

      id = R.id.rb_2_rounds;
      RadioButton twoRounds = ViewBindings.findChildViewById(rootView, id);
      if (twoRounds == null) {
        break missingId;
      }

      id = R.id.rb_4_rounds;
      RadioButton fourRounds = ViewBindings.findChildViewById(rootView, id);
      if (fourRounds == null) {
        break missingId;
      }

      id = R.id.rb_jzdk;
      RadioButton jzdk = ViewBindings.findChildViewById(rootView, id);
      if (jzdk == null) {
        break missingId;
      }

      id = R.id.rb_kydk;
      RadioButton kydk = ViewBindings.findChildViewById(rootView, id);
      if (kydk == null) {
        break missingId;
      }

      id = R.id.rb_mic_close;
      RadioButton micClose = ViewBindings.findChildViewById(rootView, id);
      if (micClose == null) {
        break missingId;
      }

      id = R.id.rb_mic_open;
      RadioButton micOpen = ViewBindings.findChildViewById(rootView, id);
      if (micOpen == null) {
        break missingId;
      }

      id = R.id.rb_public_room;
      RadioButton publicRoom = ViewBindings.findChildViewById(rootView, id);
      if (publicRoom == null) {
        break missingId;
      }

      id = R.id.rb_pwd_room;
      RadioButton pwdRoom = ViewBindings.findChildViewById(rootView, id);
      if (pwdRoom == null) {
        break missingId;
      }

      id = R.id.rb_round_newer;
      RadioButton roundNewer = ViewBindings.findChildViewById(rootView, id);
      if (roundNewer == null) {
        break missingId;
      }

      id = R.id.rb_round_older;
      RadioButton roundOlder = ViewBindings.findChildViewById(rootView, id);
      if (roundOlder == null) {
        break missingId;
      }

      // The five RadioGroups are searched only after all ten RadioButtons; a missing group is
      // reported only once every button has been found.
      id = R.id.rg_fanchuan_type;
      RadioGroup fanchuanType = ViewBindings.findChildViewById(rootView, id);
      if (fanchuanType == null) {
        break missingId;
      }

      id = R.id.rg_game_rouds;
      RadioGroup gameRounds = ViewBindings.findChildViewById(rootView, id);
      if (gameRounds == null) {
        break missingId;
      }

      id = R.id.rg_mic_open;
      RadioGroup micOpenGroup = ViewBindings.findChildViewById(rootView, id);
      if (micOpenGroup == null) {
        break missingId;
      }

      id = R.id.rg_room_type;
      RadioGroup roomTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeGroup == null) {
        break missingId;
      }

      id = R.id.rg_round_type;
      RadioGroup roundTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (roundTypeGroup == null) {
        break missingId;
      }

      id = R.id.rv_script_role_count;
      RecyclerView scriptRoleCount = ViewBindings.findChildViewById(rootView, id);
      if (scriptRoleCount == null) {
        break missingId;
      }

      id = R.id.rv_script_role_count2;
      RecyclerView scriptRoleCount2 = ViewBindings.findChildViewById(rootView, id);
      if (scriptRoleCount2 == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded; the cast throws ClassCastException if the
      // layout's top view is not a FrameLayout.
      return new DialogCreateRoomBinding((FrameLayout) rootView, createView, voiceBox,
          passwordInput, roomTitleInput, helpFrame1, helpFrame2, help1, help2, close, cancel,
          selUserCount, selUserCount2, daikuan, manCount, roomMode, roundMode, twoRounds,
          fourRounds, jzdk, kydk, micClose, micOpen, publicRoom, pwdRoom, roundNewer, roundOlder,
          fanchuanType, gameRounds, micOpenGroup, roomTypeGroup, roundTypeGroup, scriptRoleCount,
          scriptRoleCount2, scroll, title);
    }
    // getResourceName converts the numeric id into its package-qualified resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
