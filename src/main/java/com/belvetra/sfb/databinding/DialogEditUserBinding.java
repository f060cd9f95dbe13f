/*
 * Exposes the views of the dialog_edit_user layout: text views, image views, card views, linear
 * and relative layouts, and one nested binding. inflate builds the tree and calls bind, which
 * looks up twenty-four ids in field order. It stops at the first missing id, throwing
 * NullPointerException with that id's resource name. The view with id commen is not stored as a
 * view; bind wraps it in DialogCommenBackgroundBinding and the field keeps that wrapper. Only
 * after every lookup succeeds does bind cast the root to FrameLayout and call the private
 * constructor, so all fields are set.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogEditUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final CardView cardAllGameCount;

  @NonNull
  public final CardView cardAllGamePoint;

  @NonNull
  public final CardView cardAllGameWinnerCount;

  /**
   * Named like the card fields but typed RelativeLayout, matching what bind looks up for
   * card_invite.
   */
  @NonNull
  public final RelativeLayout cardInvite;

  @NonNull
  public final CardView cardTestPoint;

  /**
   * Holds the binding that bind made from the view with id commen, not that view itself.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final ImageView imgDialogAvator;

  @NonNull
  public final ImageView imgSocre;

  @NonNull
  public final LinearLayout liAbout;

  @NonNull
  public final LinearLayout liAvator;

  @NonNull
  public final LinearLayout liGender;

  @NonNull
  public final LinearLayout liId;

  @NonNull
  public final LinearLayout liNickname;

  @NonNull
  public final TextView tvDialogGender;

  @NonNull
  public final TextView tvDialogNickname;

  @NonNull
  public final TextView tvDialogUserInfoId;

  @NonNull
  public final TextView tvDialogUserInfoScore;

  @NonNull
  public final TextView tvDialogUserInfoTotoalcount;

  @NonNull
  public final TextView tvDialogUserInfoTotoalponit;

  @NonNull
  public final TextView tvDialogUserInfoTwinner;

  @NonNull
  public final TextView tvInvinite;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvUserDelete;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged in the field of
   * the same name: twenty-four views or bindings plus the root.
   */
  private DialogEditUserBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLogout,
      @NonNull CardView cardAllGameCount, @NonNull CardView cardAllGamePoint,
      @NonNull CardView cardAllGameWinnerCount, @NonNull RelativeLayout cardInvite,
      @NonNull CardView cardTestPoint, @NonNull DialogCommenBackgroundBinding commen,
      @NonNull ImageView imgDialogAvator, @NonNull ImageView imgSocre,
      @NonNull LinearLayout liAbout, @NonNull LinearLayout liAvator, @NonNull LinearLayout liGender,
      @NonNull LinearLayout liId, @NonNull LinearLayout liNickname, @NonNull TextView tvDialogGender,
      @NonNull TextView tvDialogNickname, @NonNull TextView tvDialogUserInfoId,
      @NonNull TextView tvDialogUserInfoScore, @NonNull TextView tvDialogUserInfoTotoalcount,
      @NonNull TextView tvDialogUserInfoTotoalponit, @NonNull TextView tvDialogUserInfoTwinner,
      @NonNull TextView tvInvinite, @NonNull TextView tvMyScore, @NonNull TextView tvUserDelete) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.cardAllGameCount = cardAllGameCount;
    this.cardAllGamePoint = cardAllGamePoint;
    this.cardAllGameWinnerCount = cardAllGameWinnerCount;
    this.cardInvite = cardInvite;
    this.cardTestPoint = cardTestPoint;
    this.commen = commen;
    this.imgDialogAvator = imgDialogAvator;
    this.imgSocre = imgSocre;
    this.liAbout = liAbout;
    this.liAvator = liAvator;
    this.liGender = liGender;
    this.liId = liId;
    this.liNickname = liNickname;
    this.tvDialogGender = tvDialogGender;
    this.tvDialogNickname = tvDialogNickname;
    this.tvDialogUserInfoId = tvDialogUserInfoId;
    this.tvDialogUserInfoScore = tvDialogUserInfoScore;
    this.tvDialogUserInfoTotoalcount = tvDialogUserInfoTotoalcount;
    this.tvDialogUserInfoTotoalponit = tvDialogUserInfoTotoalponit;
    this.tvDialogUserInfoTwinner = tvDialogUserInfoTwinner;
    this.tvInvinite = tvInvinite;
    this.tvMyScore = tvMyScore;
    this.tvUserDelete = tvUserDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is the inflated layout root when the
    // binding was created through inflate.
    return rootView;
  }

  @NonNull
  public static DialogEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and the block is left, id names
    // that view. With li_gender missing, the eleven views before it were found and the message
    // reports li_gender.
    missingId: {
      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.card_all_game_count;
      // CardView comes from androidx.cardview, so the layout's card elements must be that class
      // for these typed lookups to succeed without ClassCastException.
      CardView cardAllGameCount = ViewBindings.findChildViewById(rootView, id);
      if (cardAllGameCount == null) {
        break missingId;
      }

      id = R.id.card_all_game_point;
      CardView cardAllGamePoint = ViewBindings.findChildViewById(rootView, id);
      if (cardAllGamePoint == null) {
        break missingId;
      }

      id = R.id.card_all_game_winnercount;
      CardView cardAllGameWinnerCount = ViewBindings.findChildViewById(rootView, id);
      if (cardAllGameWinnerCount == null) {
        break missingId;
      }

      id = R.id.card_invite;
      RelativeLayout cardInvite = ViewBindings.findChildViewById(rootView, id);
      if (cardInvite == null) {
        break missingId;
      }

      id = R.id.card_test_point;
      CardView cardTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (cardTestPoint == null) {
        break missingId;
      }

      id = R.id.commen;
      // Fetched as a plain View because only the nested binding needs it; the null check still
      // comes first, so a missing commen is reported under its own id.
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the lookups, so it happens only when the seven views
      // before it, commen included, were found. The views after it are not yet checked when it
      // runs.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.img_dialog_avator;
      ImageView imgDialogAvator = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogAvator == null) {
        break missingId;
      }

      id = R.id.img_socre;
      ImageView imgSocre = ViewBindings.findChildViewById(rootView, id);
      if (imgSocre == null) {
        break missingId;
      }

      id = R.id.li_about;
      LinearLayout liAbout = ViewBindings.findChildViewById(rootView, id);
      if (liAbout == null) {
        break missingId;
      }

      id = R.id.li_avator;
      LinearLayout liAvator = ViewBindings.findChildViewById(rootView, id);
      if (liAvator == null) {
        break missingId;
      }

      id = R.id.li_gender;
      LinearLayout liGender = ViewBindings.findChildViewById(rootView, id);
      if (liGender == null) {
        break missingId;
      }

      id = R.id.li_id;
      LinearLayout liId = ViewBindings.findChildViewById(rootView, id);
      if (liId == null) {
        break missingId;
      }

      id = R.id.li_nickname;
      LinearLayout liNickname = ViewBindings.findChildViewById(rootView, id);
      if (liNickname == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gender;
      TextView tvDialogGender = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGender == null) {
        break missingId;
      }

      id = R.id.tv_dialog_nickname;
      TextView tvDialogNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNickname == null) {
        break missingId;
      }

      // Five ids from here share the tv_dialog_userInfo_ prefix with a capital I, which the R
      // constants reproduce exactly.
      id = R.id.tv_dialog_userInfo_id;
      TextView tvDialogUserInfoId = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUserInfoId == null) {
        break missingId;
      }

      id = R.id.tv_dialog_userInfo_score;
      TextView tvDialogUserInfoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUserInfoScore == null) {
        break missingId;
      }

      id = R.id.tv_dialog_userInfo_totoalcount;
      TextView tvDialogUserInfoTotoalcount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUserInfoTotoalcount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_userInfo_totoalponit;
      TextView tvDialogUserInfoTotoalponit = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUserInfoTotoalponit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_userInfo_twinner;
      TextView tvDialogUserInfoTwinner = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUserInfoTwinner == null) {
        break missingId;
      }

      id = R.id.tv_invinite;
      TextView tvInvinite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvinite == null) {
        break missingId;
      }

      id = R.id.tv_my_score;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = R.id.tv_user_delete;
      TextView tvUserDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDelete == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, with binding_commen in the commen
      // slot; the FrameLayout cast throws ClassCastException for any other root.
      return new DialogEditUserBinding((FrameLayout) rootView, btnLogout, cardAllGameCount,
          cardAllGamePoint, cardAllGameWinnerCount, cardInvite, cardTestPoint, binding_commen,
          imgDialogAvator, imgSocre, liAbout, liAvator, liGender, liId, liNickname, tvDialogGender,
          tvDialogNickname, tvDialogUserInfoId, tvDialogUserInfoScore, tvDialogUserInfoTotoalcount,
          tvDialogUserInfoTotoalponit, tvDialogUserInfoTwinner, tvInvinite, tvMyScore,
          tvUserDelete);
    }
    // Also reached when a lookup after commen fails; by that point the nested binding was already
    // built and is simply dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
