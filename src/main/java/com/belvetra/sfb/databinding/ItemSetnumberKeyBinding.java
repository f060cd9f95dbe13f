/*
 * Binds the item_setnumber_key layout. Its RelativeLayout root holds one AlphaTextView with id
 * tv_btn. inflate creates the tree and passes the root to bind. bind finds tv_btn, casts the root,
 * and fails with a NullPointerException naming tv_btn if the button is absent.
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

public final class ItemSetnumberKeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned to an AlphaTextView local, so a tv_btn view of another type
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final AlphaTextView keyButton;

  private ItemSetnumberKeyBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSetnumberKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetnumberKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater only uses the parent for layout params.
    View root = inflater.inflate(R.layout.item_setnumber_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetnumberKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_btn;
      AlphaTextView keyButton = ViewBindings.findChildViewById(rootView, id);
      if (keyButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, after the
      // lookup has already succeeded.
      return new ItemSetnumberKeyBinding((RelativeLayout) rootView, keyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
