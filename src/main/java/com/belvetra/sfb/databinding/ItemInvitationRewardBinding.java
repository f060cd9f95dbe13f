/*
 * Wraps the item_invitation_reward layout, a LinearLayout root with an ImageView, a RelativeLayout
 * and two TextViews. The inflate overloads build the tree and pass its root to bind, which looks
 * up the four children in field order and throws on the first absent id. The private constructor
 * is reached only once all four are found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ItemInvitationRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  /**
   * A RelativeLayout container rather than a leaf view; bind requires the view under
   * R.id.rl_fetched to be of that type.
   */
  @NonNull
  public final RelativeLayout rlFetched;

  @NonNull
  public final TextView txvCount;

  @NonNull
  public final TextView txvName;

  private ItemInvitationRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
      @NonNull RelativeLayout rlFetched, @NonNull TextView txvCount, @NonNull TextView txvName) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.rlFetched = rlFetched;
    this.txvCount = txvCount;
    this.txvName = txvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_invitation_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.rl_fetched;
      // The generic lookup is cast on assignment, so a view under rl_fetched that is not a
      // RelativeLayout throws ClassCastException instead of taking the missing-id path.
      RelativeLayout rlFetched = ViewBindings.findChildViewById(rootView, id);
      if (rlFetched == null) {
        break missingId;
      }

      id = R.id.txv_count;
      TextView txvCount = ViewBindings.findChildViewById(rootView, id);
      if (txvCount == null) {
        break missingId;
      }

      id = R.id.txv_name;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      return new ItemInvitationRewardBinding((LinearLayout) rootView, imgHeader, rlFetched,
          txvCount, txvName);
    }
    // getResourceName gives the package:type/entry form, so a missing txv_count yields a message
    // ending in id/txv_count, even if txv_name is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
