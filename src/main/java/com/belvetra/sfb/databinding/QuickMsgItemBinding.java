/*
 * Binds quick_msg_item, a layout made of a single TextView, so the root and the one public field
 * are the same object and no child lookup takes place.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.sfb.R;

import java.util.Objects;

public final class QuickMsgItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private QuickMsgItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMsgItemBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView, since casting null
    // succeeds and would otherwise store null in both fields.
    Objects.requireNonNull(rootView, "rootView");

    // The root is itself the text view; a root of another type throws ClassCastException instead
    // of the missing-id error the other bindings use.
    TextView textView = (TextView) rootView;

    return new QuickMsgItemBinding((TextView) rootView, textView);
  }
}
