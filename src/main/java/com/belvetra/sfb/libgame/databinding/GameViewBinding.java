/*
 * Binds the top-level game_view layout: a LinearLayout root, exposed again as contentLayout,
 * holding custom game views, a message RecyclerView and the chat bar. The chat child is not kept
 * as a raw view. It is passed to GameChatLayoutBinding.bind, so that layout's twenty-one children
 * are resolved in the same call and reached through chatBinding. Lookups run in a fixed order, and
 * the first missing id ends bind with an exception.
 */
package com.belvetra.sfb.libgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.libgame.view.GameCenterView;
import com.belvetra.sfb.libgame.view.GameUserWaitView;
import com.belvetra.sfb.libgame.view.ScriptWaiteBlockView;

import com.belvetra.sfb.R;

public final class GameViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameCenterView gameCenterView;

  /**
   * A nested binding whose root is the game_chat view found in this layout, not a separately
   * inflated copy.
   */
  @NonNull
  public final GameChatLayoutBinding chatBinding;

  @NonNull
  public final GameUserWaitView userWaitView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView gameMsgList;

  @NonNull
  public final ScriptWaiteBlockView scriptWaitView;

  private GameViewBinding(@NonNull LinearLayout rootView,
      @NonNull GameCenterView gameCenterView, @NonNull GameChatLayoutBinding chatBinding,
      @NonNull GameUserWaitView userWaitView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView gameMsgList, @NonNull ScriptWaiteBlockView scriptWaitView) {
    this.rootView = rootView;
    this.gameCenterView = gameCenterView;
    this.chatBinding = chatBinding;
    this.userWaitView = userWaitView;
    this.contentLayout = contentLayout;
    this.gameMsgList = gameMsgList;
    this.scriptWaitView = scriptWaitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, and the root stays attached even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameViewBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with the id that failed.
    int id;
    missingId: {
      id = R.id.game_center_view;
      GameCenterView gameCenterView = ViewBindings.findChildViewById(rootView, id);
      if (gameCenterView == null) {
        break missingId;
      }

      id = R.id.game_chat;
      // Fetched as a plain View because the nested binding does the typed work on the next step.
      View gameChat = ViewBindings.findChildViewById(rootView, id);
      if (gameChat == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a child inside the chat layout is missing,
      // GameChatLayoutBinding.bind throws with that child's id, and game_user_wait_view and later
      // ids are never checked. The chat view must also be a ConstraintLayout for that bind's final
      // cast.
      GameChatLayoutBinding chatBinding = GameChatLayoutBinding.bind(gameChat);

      id = R.id.game_user_wait_view;
      GameUserWaitView userWaitView = ViewBindings.findChildViewById(rootView, id);
      if (userWaitView == null) {
        break missingId;
      }

      // contentLayout is the root itself. Because the cast happens after three lookups, a root
      // that is not a LinearLayout is only detected once those lookups succeed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.list_game_msg;
      RecyclerView gameMsgList = ViewBindings.findChildViewById(rootView, id);
      if (gameMsgList == null) {
        break missingId;
      }

      id = R.id.script_wait_view;
      ScriptWaiteBlockView scriptWaitView = ViewBindings.findChildViewById(rootView, id);
      if (scriptWaitView == null) {
        break missingId;
      }

      return new GameViewBinding((LinearLayout) rootView, gameCenterView, chatBinding, userWaitView,
          contentLayout, gameMsgList, scriptWaitView);
    }
    // id holds whichever of game_center_view, game_chat, game_user_wait_view, list_game_msg or
    // script_wait_view failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
