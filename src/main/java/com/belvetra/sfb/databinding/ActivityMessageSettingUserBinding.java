/*
 * Gives typed access to the twelve child views of the activity_message_setting_user layout,
 * including two Switch widgets, a SexAgeView and four LinearLayout rows. Instances come from
 * inflate, which builds the tree and calls bind, or from bind on an existing tree. bind resolves
 * each child by id in the order the fields are declared and constructs the binding only after all
 * twelve are found. The first absent id aborts with a NullPointerException carrying its resource
 * name.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.SexAgeView;
import com.belvetra.sfb.R;

public final class ActivityMessageSettingUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final LinearLayout llAddBlank;

  @NonNull
  public final LinearLayout llGroupMsgRemind;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final LinearLayout llMakeTop;

  /**
   * Bound from R.id.sav.
   */
  @NonNull
  public final SexAgeView sexAgeView;

  /**
   * Both switches are typed as android.widget.Switch, so the layout must place that class, or a
   * subclass, at sw_blank and sw_pin.
   */
  @NonNull
  public final Switch swBlank;

  @NonNull
  public final Switch swPin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsercenter;

  /**
   * Four LinearLayout and four TextView parameters sit among the others; since they are matched by
   * position, swapping two of the same type compiles but binds the wrong views.
   */
  private ActivityMessageSettingUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreate, @NonNull ImageView groupIcon, @NonNull LinearLayout llAddBlank,
      @NonNull LinearLayout llGroupMsgRemind, @NonNull LinearLayout llGroupName,
      @NonNull LinearLayout llMakeTop, @NonNull SexAgeView sexAgeView, @NonNull Switch swBlank,
      @NonNull Switch swPin, @NonNull TextView tvName, @NonNull TextView tvSign,
      @NonNull TextView tvUsercenter) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.groupIcon = groupIcon;
    this.llAddBlank = llAddBlank;
    this.llGroupMsgRemind = llGroupMsgRemind;
    this.llGroupName = llGroupName;
    this.llMakeTop = llMakeTop;
    this.sexAgeView = sexAgeView;
    this.swBlank = swBlank;
    this.swPin = swPin;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvUsercenter = tvUsercenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind casts; the
    // optional attach happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_message_setting_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingUserBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here with id left at the id just tried; if ll_group_name is missing,
    // the lookups from ll_make_top onward never run and the error names ll_group_name.
    missingId: {
      id = R.id.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_blank;
      LinearLayout llAddBlank = ViewBindings.findChildViewById(rootView, id);
      if (llAddBlank == null) {
        break missingId;
      }

      id = R.id.ll_group_msg_remind;
      LinearLayout llGroupMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (llGroupMsgRemind == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = ViewBindings.findChildViewById(rootView, id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.ll_make_top;
      LinearLayout llMakeTop = ViewBindings.findChildViewById(rootView, id);
      if (llMakeTop == null) {
        break missingId;
      }

      id = R.id.sav;
      SexAgeView sexAgeView = ViewBindings.findChildViewById(rootView, id);
      if (sexAgeView == null) {
        break missingId;
      }

      id = R.id.sw_blank;
      Switch swBlank = ViewBindings.findChildViewById(rootView, id);
      if (swBlank == null) {
        break missingId;
      }

      id = R.id.sw_pin;
      Switch swPin = ViewBindings.findChildViewById(rootView, id);
      if (swPin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_usercenter;
      TextView tvUsercenter = ViewBindings.findChildViewById(rootView, id);
      if (tvUsercenter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityMessageSettingUserBinding((LinearLayout) rootView, btnCreate, groupIcon,
          llAddBlank, llGroupMsgRemind, llGroupName, llMakeTop, sexAgeView, swBlank, swPin, tvName,
          tvSign, tvUsercenter);
    }
    // getResourceName turns the int id into its package-qualified name for the message; only the
    // first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
