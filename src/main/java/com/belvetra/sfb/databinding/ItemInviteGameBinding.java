/*
 * Holds typed references to the views of the item_invite_game layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind can also be called directly on a view that is already inflated. It looks up each required
 * child by id in a fixed order and builds the immutable binding. The root must be a CardView,
 * exposed through both getRoot and the card field. If a required child is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * ViewBinding for {@code item_invite_game}
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ItemInviteGameBinding implements ViewBinding {
  // Root of the layout; the same object is stored in card, because bind casts the root instead of
  // looking it up.
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final LinearLayout followStateLayout;

  @NonNull
  public final RelativeLayout userinfoOnlineLayout;

  // Same instance as rootView and as the value getRoot returns.
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView followRoom;

  @NonNull
  public final TextView followedSingle;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final TextView loveLove;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  // Private, so instances come only from bind, which reaches this call only after every lookup has
  // returned a view.
  private ItemInviteGameBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView groupIcon, @NonNull ImageView sexIcon,
      @NonNull LinearLayout followStateLayout, @NonNull RelativeLayout userinfoOnlineLayout,
      @NonNull CardView card, @NonNull TextView age, @NonNull TextView followRoom,
      @NonNull TextView followedSingle, @NonNull TextView gameStatus, @NonNull TextView loveLove,
      @NonNull TextView name, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.groupIcon = groupIcon;
    this.sexIcon = sexIcon;
    this.followStateLayout = followStateLayout;
    this.userinfoOnlineLayout = userinfoOnlineLayout;
    this.card = card;
    this.age = age;
    this.followRoom = followRoom;
    this.followedSingle = followedSingle;
    this.gameStatus = gameStatus;
    this.loveLove = loveLove;
    this.name = name;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  // Inflates with no parent, so no parent layout params are generated for the root and nothing is
  // attached; the caller must add getRoot to a container itself.
  @NonNull
  public static ItemInviteGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be resolved against it, while attach stays
    // false so the returned view is always the item root and not the parent.
    View root = inflater.inflate(R.layout.item_invite_game, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteGameBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id of the view
    // that was not found.
    int id;
    // Any break out of this labelled block skips the constructor and falls through to the
    // exception below.
    missingId: {
      id = R.id.cb_check;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root is cast below rather than looked up.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.li_follow_state;
      LinearLayout followStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (followStateLayout == null) {
        break missingId;
      }

      id = R.id.rl_userinfo_online;
      RelativeLayout userinfoOnlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoOnlineLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, but only after the first five
      // lookups succeed; if cb_check is missing, that id is reported before the root type is ever
      // checked.
      CardView card = (CardView) rootView;

      id = R.id.tv_age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tv_follow_room;
      TextView followRoom = ViewBindings.findChildViewById(rootView, id);
      if (followRoom == null) {
        break missingId;
      }

      id = R.id.tv_followed_single;
      TextView followedSingle = ViewBindings.findChildViewById(rootView, id);
      if (followedSingle == null) {
        break missingId;
      }

      id = R.id.tv_game_statue;
      TextView gameStatus = ViewBindings.findChildViewById(rootView, id);
      if (gameStatus == null) {
        break missingId;
      }

      id = R.id.tv_love_love;
      TextView loveLove = ViewBindings.findChildViewById(rootView, id);
      if (loveLove == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned non-null views.
      return new ItemInviteGameBinding((CardView) rootView, checkBox, groupIcon, sexIcon,
          followStateLayout, userinfoOnlineLayout, card, age, followRoom, followedSingle, gameStatus,
          loveLove, name, subtitle);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
