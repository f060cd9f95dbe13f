/*
 * Binds the pop_game_invite layout, a LinearLayout root with four TextViews, to public final
 * fields. The one-argument inflate passes a null parent and no attaching; the three-argument one
 * inflates, optionally adds the root to parent, then calls bind, which resolves each text by ID in
 * a fixed order and builds the binding only when all four are found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class PopGameInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView notAgreeText;

  @NonNull
  public final TextView playerNumText;

  @NonNull
  public final TextView userNameText;

  private PopGameInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeText,
      @NonNull TextView notAgreeText, @NonNull TextView playerNumText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.notAgreeText = notAgreeText;
    this.playerNumText = playerNumText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGameInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGameInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by hand, so the returned root is always the
    // inflated view rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_game_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGameInviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run agree, not-agree, player-number, user-name, and the earliest absent one is
    // reported: a layout lacking both tv_pop_invite_agree and tv_pop_invite_user_name fails naming
    // tv_pop_invite_agree.
    missingId: {
      id = R.id.tv_pop_invite_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_pop_invite_not_agree;
      TextView notAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (notAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_pop_invite_player_num;
      TextView playerNumText = ViewBindings.findChildViewById(rootView, id);
      if (playerNumText == null) {
        break missingId;
      }

      id = R.id.tv_pop_invite_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only after all four lookups pass; a root that is not a LinearLayout then throws
      // ClassCastException.
      return new PopGameInviteBinding((LinearLayout) rootView, agreeText, notAgreeText,
          playerNumText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
