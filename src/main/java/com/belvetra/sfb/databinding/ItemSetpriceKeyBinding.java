/*
 * Binds the item_setprice_key layout. A RelativeLayout root holds a single AlphaTextView, tv_btn,
 * exposed as keyButton. inflate creates the views and hands the root to bind. bind looks up tv_btn
 * under the root and throws a NullPointerException with that id's resource name when it is not
 * found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.widget.AlphaTextView;

public final class ItemSetpriceKeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * tv_btn must be an AlphaTextView; the assignment in bind checks the type and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final AlphaTextView keyButton;

  private ItemSetpriceKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaTextView keyButton) {
    this.rootView = rootView;
    this.keyButton = keyButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetpriceKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetpriceKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_setprice_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetpriceKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_btn;
      AlphaTextView keyButton = ViewBindings.findChildViewById(rootView, id);
      if (keyButton == null) {
        break missingId;
      }

      // This line is only reached when keyButton is non-null. The root must be a RelativeLayout.
      return new ItemSetpriceKeyBinding((RelativeLayout) rootView, keyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
