/*
 * Wraps the dialog_setting layout, whose root is a FrameLayout. inflate builds the tree and defers
 * to bind, which resolves the required child views in a fixed order. One of those children,
 * commen, is an included layout and is turned into its own DialogCommenBackgroundBinding. It is
 * bound in the middle of the sequence, before the remaining lookups run. Any absent view aborts
 * construction with an exception, so an instance always carries every field non-null, including
 * the nested binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.VoiceControllerView;

public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLogout;

  /**
   * Filled from R.id.card_id_indentity; the ID spelling differs from the field name.
   */
  @NonNull
  public final CardView cardIdIdentity;

  @NonNull
  public final CardView cardInviteCode;

  @NonNull
  public final CardView cardPhoneBind;

  @NonNull
  public final CardView cardUnregister;

  @NonNull
  public final CardView cardWechat;

  /**
   * Holds a nested binding rather than a View. Its root and child views come from
   * DialogCommenBackgroundBinding, whose own bind decides which views are required there.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final RecyclerView guideRecyclerView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIv1;

  @NonNull
  public final ImageView imgIv2;

  @NonNull
  public final LinearLayout liAbout;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvRight;

  /**
   * Bound from R.id.tv_setting_id_statye, spelled the same way as the field.
   */
  @NonNull
  public final TextView tvSettingIdStatye;

  @NonNull
  public final TextView tvSettingInviteCode;

  @NonNull
  public final TextView tvSettingPhoneNum;

  @NonNull
  public final TextView tvSettingWechatName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVoiceSetting;

  /**
   * Typed as the app's VoiceControllerView, so the view with ID voice_controller_view in the XML
   * must be that class or a subclass.
   */
  @NonNull
  public final VoiceControllerView voiceControllerView;

  /**
   * Private, with parameters in lookup order. The nested commen binding is passed in already
   * built, not as a raw View.
   */
  private DialogSettingBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLogout,
      @NonNull CardView cardIdIdentity, @NonNull CardView cardInviteCode,
      @NonNull CardView cardPhoneBind, @NonNull CardView cardUnregister,
      @NonNull CardView cardWechat, @NonNull DialogCommenBackgroundBinding commen,
      @NonNull RecyclerView guideRecyclerView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgIv1, @NonNull ImageView imgIv2, @NonNull LinearLayout liAbout,
      @NonNull LinearLayout llAccount, @NonNull TextView tvAboutUs, @NonNull TextView tvAccount,
      @NonNull TextView tvRight, @NonNull TextView tvSettingIdStatye,
      @NonNull TextView tvSettingInviteCode, @NonNull TextView tvSettingPhoneNum,
      @NonNull TextView tvSettingWechatName, @NonNull TextView tvVersion,
      @NonNull TextView tvVoiceSetting, @NonNull VoiceControllerView voiceControllerView) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.cardIdIdentity = cardIdIdentity;
    this.cardInviteCode = cardInviteCode;
    this.cardPhoneBind = cardPhoneBind;
    this.cardUnregister = cardUnregister;
    this.cardWechat = cardWechat;
    this.commen = commen;
    this.guideRecyclerView = guideRecyclerView;
    this.imgIcon = imgIcon;
    this.imgIv1 = imgIv1;
    this.imgIv2 = imgIv2;
    this.liAbout = liAbout;
    this.llAccount = llAccount;
    this.tvAboutUs = tvAboutUs;
    this.tvAccount = tvAccount;
    this.tvRight = tvRight;
    this.tvSettingIdStatye = tvSettingIdStatye;
    this.tvSettingInviteCode = tvSettingInviteCode;
    this.tvSettingPhoneNum = tvSettingPhoneNum;
    this.tvSettingWechatName = tvSettingWechatName;
    this.tvVersion = tvVersion;
    this.tvVoiceSetting = tvVoiceSetting;
    this.voiceControllerView = voiceControllerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that only the explicit addView below can attach the root.
    // Calling with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the error path after this block always names the
    // view that was being searched when the break happened.
    missingId: {
      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // The resource ID is card_id_indentity while the field is cardIdIdentity, so both must be
      // kept in step when renaming.
      id = R.id.card_id_indentity;
      CardView cardIdIdentity = ViewBindings.findChildViewById(rootView, id);
      if (cardIdIdentity == null) {
        break missingId;
      }

      id = R.id.card_invite_code;
      CardView cardInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (cardInviteCode == null) {
        break missingId;
      }

      id = R.id.card_phonebind;
      CardView cardPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoneBind == null) {
        break missingId;
      }

      id = R.id.card_unregister;
      CardView cardUnregister = ViewBindings.findChildViewById(rootView, id);
      if (cardUnregister == null) {
        break missingId;
      }

      id = R.id.card_wechat;
      CardView cardWechat = ViewBindings.findChildViewById(rootView, id);
      if (cardWechat == null) {
        break missingId;
      }

      // The lookup only checks that the include's root is present, typed as plain View. Checking
      // its contents is left to the nested bind on the next lines.
      id = R.id.commen;
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a view inside the include is missing, the exception
      // comes from the nested bind and names that inner ID, not commen. In that case,
      // guide_recycler_view and later IDs are never searched.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.guide_recycler_view;
      RecyclerView guideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guideRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_iv1;
      ImageView imgIv1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIv1 == null) {
        break missingId;
      }

      id = R.id.img_iv2;
      ImageView imgIv2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIv2 == null) {
        break missingId;
      }

      id = R.id.li_about;
      LinearLayout liAbout = ViewBindings.findChildViewById(rootView, id);
      if (liAbout == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_setting_id_statye;
      TextView tvSettingIdStatye = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingIdStatye == null) {
        break missingId;
      }

      id = R.id.tv_setting_invite_code;
      TextView tvSettingInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_setting_phone_num;
      TextView tvSettingPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_setting_wechat_name;
      TextView tvSettingWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWechatName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_voice_setting;
      TextView tvVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSetting == null) {
        break missingId;
      }

      id = R.id.voice_controller_view;
      VoiceControllerView voiceControllerView = ViewBindings.findChildViewById(rootView, id);
      if (voiceControllerView == null) {
        break missingId;
      }

      // Requires dialog_setting to have a FrameLayout root; any other root fails this cast with
      // ClassCastException.
      return new DialogSettingBinding((FrameLayout) rootView, btnLogout, cardIdIdentity,
          cardInviteCode, cardPhoneBind, cardUnregister, cardWechat, binding_commen,
          guideRecyclerView, imgIcon, imgIv1, imgIv2, liAbout, llAccount, tvAboutUs, tvAccount,
          tvRight, tvSettingIdStatye, tvSettingInviteCode, tvSettingPhoneNum, tvSettingWechatName,
          tvVersion, tvVoiceSetting, voiceControllerView);
    }
    // Example: if commen exists but voice_controller_view does not, id equals
    // R.id.voice_controller_view, and the message ends with package:id/voice_controller_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
