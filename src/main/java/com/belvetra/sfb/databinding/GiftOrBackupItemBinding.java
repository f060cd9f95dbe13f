/*
 * Binds the gift_or_backup_item layout to typed fields for a CardView, an ImageView, a
 * LinearLayout and two TextViews. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each child by ID and throws on the first one missing, so every returned
 * binding has all five fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class GiftOrBackupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CardView cardSendWord;

  @NonNull
  public final ImageView imgGiftIcon;

  /**
   * A LinearLayout found by ID inside the tree. It is a different view from the FrameLayout that
   * getRoot returns, since the root is cast to FrameLayout.
   */
  @NonNull
  public final LinearLayout liRoot;

  @NonNull
  public final TextView tvGiftDiamonCount;

  @NonNull
  public final TextView tvGiftName;

  private GiftOrBackupItemBinding(@NonNull FrameLayout root, @NonNull CardView cardSendWord,
      @NonNull ImageView imgGiftIcon, @NonNull LinearLayout liRoot,
      @NonNull TextView tvGiftDiamonCount, @NonNull TextView tvGiftName) {
    this.root = root;
    this.cardSendWord = cardSendWord;
    this.imgGiftIcon = imgGiftIcon;
    this.liRoot = liRoot;
    this.tvGiftDiamonCount = tvGiftDiamonCount;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftOrBackupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftOrBackupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout parameters for that parent while
    // still returning the layout root for bind. Parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.gift_or_backup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftOrBackupItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // The order of the lookups decides what is reported. If card_send_word and img_gift_icon are
    // found but li_root is not, id ends at li_root and the message names it, and the two TextViews
    // are never searched.
    missingId: {
      id = R.id.card_send_word;
      CardView cardSendWord = ViewBindings.findChildViewById(rootView, id);
      if (cardSendWord == null) {
        break missingId;
      }

      id = R.id.img_gift_icon;
      ImageView imgGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.li_root;
      LinearLayout liRoot = ViewBindings.findChildViewById(rootView, id);
      if (liRoot == null) {
        break missingId;
      }

      id = R.id.tv_gift_diamon_count;
      TextView tvGiftDiamonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDiamonCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new GiftOrBackupItemBinding((FrameLayout) rootView, cardSendWord, imgGiftIcon, liRoot,
          tvGiftDiamonCount, tvGiftName);
    }
    // getResourceName turns the failed ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
