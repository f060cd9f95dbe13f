/*
 * Holds direct references to the views of the activity_message_chat layout so callers can reach
 * them without repeated lookups. Callers get an instance from one of the two inflate methods,
 * which build the view tree and pass its root to bind, or by calling bind on a tree inflated
 * elsewhere. bind looks up fifteen child views by id in a fixed order and constructs the binding
 * only if every one is present; otherwise it throws, naming the first id that was not found. All
 * references are final, so an instance keeps pointing at the views it was bound to even if the
 * tree is later changed.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.belvetra.sfb.R;

public final class ActivityMessageChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFocus;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final LinearLayout liFocusAttention;

  @NonNull
  public final LinearLayout liStragerAttention;

  @NonNull
  public final LinearLayout rlBack;

  @NonNull
  public final RelativeLayout rlOp;

  /**
   * Looked up under R.id.root among the descendants of the root view, so it is a separate view
   * from rootView.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFocusAttentionText;

  @NonNull
  public final TextView tvGroupAttention;

  @NonNull
  public final TextView tvGroupAttentionSec;

  @NonNull
  public final TextView tvOnlineFlog;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final View viewTopMargin;

  /**
   * Arguments are matched by position and several share a type (TextView, LinearLayout), so
   * reordering them here or in bind still compiles but binds the wrong views.
   */
  private ActivityMessageChatBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFocus,
      @NonNull ChatLayout chatLayout,
      @NonNull LinearLayout liFocusAttention, @NonNull LinearLayout liStragerAttention,
      @NonNull LinearLayout rlBack, @NonNull RelativeLayout rlOp,
      @NonNull LinearLayout contentRoot, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tvFocusAttentionText,
      @NonNull TextView tvGroupAttention, @NonNull TextView tvGroupAttentionSec,
      @NonNull TextView tvOnlineFlog, @NonNull TextView tvUnreadCount,
      @NonNull View viewTopMargin) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.chatLayout = chatLayout;
    this.liFocusAttention = liFocusAttention;
    this.liStragerAttention = liStragerAttention;
    this.rlBack = rlBack;
    this.rlOp = rlOp;
    this.contentRoot = contentRoot;
    this.title = title;
    this.toolbar = toolbar;
    this.tvFocusAttentionText = tvFocusAttentionText;
    this.tvGroupAttention = tvGroupAttention;
    this.tvGroupAttentionSec = tvGroupAttentionSec;
    this.tvOnlineFlog = tvOnlineFlog;
    this.tvUnreadCount = tvUnreadCount;
    this.viewTopMargin = viewTopMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce LayoutParams from
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root, which bind
    // needs; passing parent still lets LayoutParams be built from the root's XML attributes.
    View root = inflater.inflate(R.layout.activity_message_chat, parent, false);
    // When attaching, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageChatBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on null; the return inside is reached only when
    // every view is found.
    missingId: {
      id = R.id.btn_focus;
      // A view found under this id but of a different class fails with ClassCastException at the
      // assignment rather than taking the missing-id path.
      TextView btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.li_focus_attention;
      LinearLayout liFocusAttention = ViewBindings.findChildViewById(rootView, id);
      if (liFocusAttention == null) {
        break missingId;
      }

      id = R.id.li_strager_attention;
      LinearLayout liStragerAttention = ViewBindings.findChildViewById(rootView, id);
      if (liStragerAttention == null) {
        break missingId;
      }

      id = R.id.rl_back;
      LinearLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_op;
      RelativeLayout rlOp = ViewBindings.findChildViewById(rootView, id);
      if (rlOp == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_focus_attention_text;
      TextView tvFocusAttentionText = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusAttentionText == null) {
        break missingId;
      }

      id = R.id.tv_group_attention;
      TextView tvGroupAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAttention == null) {
        break missingId;
      }

      id = R.id.tv_group_attention_sec;
      TextView tvGroupAttentionSec = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAttentionSec == null) {
        break missingId;
      }

      id = R.id.tv_online_flog;
      TextView tvOnlineFlog = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineFlog == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.view_top_margin;
      View viewTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMargin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and the argument order must
      // match the constructor's parameters.
      return new ActivityMessageChatBinding((LinearLayout) rootView, btnFocus, chatLayout,
          liFocusAttention, liStragerAttention, rlBack, rlOp, contentRoot, title, toolbar,
          tvFocusAttentionText, tvGroupAttention, tvGroupAttentionSec, tvOnlineFlog, tvUnreadCount,
          viewTopMargin);
    }
    // Reached only through a break; for example, if btn_focus is found but chat_layout is not, id
    // still equals R.id.chat_layout and the message ends with its resource name ending in
    // id/chat_layout. Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
