/*
 * Binds the gift_left_view layout, whose root is a LinearLayout, to typed fields for eight views.
 * Two of those views are of classes from the com.belvetra.sfb.view package. Both inflate overloads
 * build the layout and pass its root to bind. bind resolves every child by ID before the private
 * constructor runs, so each field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.BoardWidthImageView;
import com.belvetra.sfb.view.PicktureNumberView;

public final class GiftLeftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgGiftIcon;

  @NonNull
  public final BoardWidthImageView imgGiftSenderIcon;

  @NonNull
  public final LinearLayout liContent;

  @NonNull
  public final FrameLayout liGiftRoot;

  @NonNull
  public final LinearLayout liParent;

  @NonNull
  public final PicktureNumberView tvGiftCount;

  @NonNull
  public final TextView tvGiftReciver;

  @NonNull
  public final TextView tvGiftSenderName;

  private GiftLeftViewBinding(@NonNull LinearLayout root, @NonNull ImageView imgGiftIcon,
      @NonNull BoardWidthImageView imgGiftSenderIcon, @NonNull LinearLayout liContent,
      @NonNull FrameLayout liGiftRoot, @NonNull LinearLayout liParent,
      @NonNull PicktureNumberView tvGiftCount, @NonNull TextView tvGiftReciver,
      @NonNull TextView tvGiftSenderName) {
    this.root = root;
    this.imgGiftIcon = imgGiftIcon;
    this.imgGiftSenderIcon = imgGiftSenderIcon;
    this.liContent = liContent;
    this.liGiftRoot = liGiftRoot;
    this.liParent = liParent;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftReciver = tvGiftReciver;
    this.tvGiftSenderName = tvGiftSenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftLeftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attaching is done afterwards with addView, so
    // the inflater returns the layout root for bind, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gift_left_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftLeftViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Lookups run in the order written, from img_gift_icon to tv_gift_sender_name. If only
    // li_parent is absent, the first four are found, id stops at li_parent, the last three are
    // never searched, and the message names li_parent.
    missingId: {
      id = R.id.img_gift_icon;
      ImageView imgGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.img_gift_sender_icon;
      // The found view is assigned to BoardWidthImageView, so a view of another class under this
      // ID fails with ClassCastException instead of breaking out.
      BoardWidthImageView imgGiftSenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftSenderIcon == null) {
        break missingId;
      }

      id = R.id.li_content;
      LinearLayout liContent = ViewBindings.findChildViewById(rootView, id);
      if (liContent == null) {
        break missingId;
      }

      id = R.id.li_gift_root;
      FrameLayout liGiftRoot = ViewBindings.findChildViewById(rootView, id);
      if (liGiftRoot == null) {
        break missingId;
      }

      id = R.id.li_parent;
      LinearLayout liParent = ViewBindings.findChildViewById(rootView, id);
      if (liParent == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      // As with the sender icon, the view with this ID must be a PicktureNumberView or the
      // assignment throws.
      PicktureNumberView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_reciver;
      TextView tvGiftReciver = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReciver == null) {
        break missingId;
      }

      id = R.id.tv_gift_sender_name;
      TextView tvGiftSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSenderName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // here, after every child was found.
      return new GiftLeftViewBinding((LinearLayout) rootView, imgGiftIcon, imgGiftSenderIcon,
          liContent, liGiftRoot, liParent, tvGiftCount, tvGiftReciver, tvGiftSenderName);
    }
    // The numeric ID is turned into its resource name so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
