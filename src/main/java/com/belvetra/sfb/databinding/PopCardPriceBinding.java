/*
 * Inflates or wraps pop_card_price and holds typed references to its help icon, reminder text and
 * root container. bind checks the two child IDs in order, icon first, and throws on the first one
 * missing. container is the root itself, not a child found by ID.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class PopCardPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconHelp;

  /**
   * Same object as getRoot(). bind sets it by casting rootView, with no ID search.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvRemind;

  private PopCardPriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIconHelp,
      @NonNull LinearLayout container, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.imgIconHelp = imgIconHelp;
    this.container = container;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCardPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCardPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is a separate step.
    View root = inflater.inflate(R.layout.pop_card_price, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCardPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon_help;
      ImageView imgIconHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgIconHelp == null) {
        break missingId;
      }

      // Runs only after the icon is found. A wrong root type with the icon also missing therefore
      // reports the missing icon, not a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // id is reassigned before each lookup so that it always holds the view currently being
      // checked.
      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      return new PopCardPriceBinding((LinearLayout) rootView, imgIconHelp, container, tvRemind);
    }
    // If both img_icon_help and tv_remind are absent, the first break fires while id still equals
    // img_icon_help. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
