/*
 * Inflates or wraps pop_chat_group_view and holds typed references to eleven child views: a card,
 * four images, two frame layouts, two RecyclerViews and two text views. Both inflate overloads
 * funnel into bind, which resolves the IDs one at a time in a fixed order. It returns only if
 * every lookup succeeds. The first absent view ends the labeled block and is reported by resource
 * name in a NullPointerException, and IDs after it are not searched.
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

public final class PopChatGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardInputChat;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img22;

  @NonNull
  public final FrameLayout liGroupChat;

  @NonNull
  public final FrameLayout liQuickChat;

  /**
   * Two separate RecyclerViews with their own IDs. The binding does not attach adapters or link
   * the two lists.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewQuick;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private PopChatGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardInputChat, @NonNull ImageView img1, @NonNull ImageView img11,
      @NonNull ImageView img2, @NonNull ImageView img22, @NonNull FrameLayout liGroupChat,
      @NonNull FrameLayout liQuickChat, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewQuick, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.cardInputChat = cardInputChat;
    this.img1 = img1;
    this.img11 = img11;
    this.img2 = img2;
    this.img22 = img22;
    this.liGroupChat = liGroupChat;
    this.liQuickChat = liQuickChat;
    this.recyclerView = recyclerView;
    this.recyclerViewQuick = recyclerViewQuick;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root. Attaching is a separate step.
    View root = inflater.inflate(R.layout.pop_chat_group_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatGroupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. Reordering them changes which ID is reported when several views
      // are missing.
      id = R.id.card_input_chat;
      CardView cardInputChat = ViewBindings.findChildViewById(rootView, id);
      if (cardInputChat == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // img_1_1 is a separate ID from img_1. The layout must contain a view for each, or bind
      // throws.
      id = R.id.img_1_1;
      ImageView img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_2_2;
      ImageView img22 = ViewBindings.findChildViewById(rootView, id);
      if (img22 == null) {
        break missingId;
      }

      id = R.id.li_group_chat;
      FrameLayout liGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (liGroupChat == null) {
        break missingId;
      }

      id = R.id.li_quick_chat;
      FrameLayout liQuickChat = ViewBindings.findChildViewById(rootView, id);
      if (liQuickChat == null) {
        break missingId;
      }

      // The result is cast to RecyclerView on assignment. A view with this ID but another class
      // throws ClassCastException rather than breaking out.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_quick;
      RecyclerView recyclerViewQuick = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuick == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups pass.
      return new PopChatGroupViewBinding((LinearLayout) rootView, cardInputChat, img1, img11, img2,
          img22, liGroupChat, liQuickChat, recyclerView, recyclerViewQuick, tv1, tv2);
    }
    // If tv_2 alone is missing, ten lookups succeed and id ends as tv_2, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
