/*
 * Wraps the text_send_danmu layout, whose root is a single TextView exposed both by getRoot and by
 * the text field. inflate always routes through bind, which only checks for null and casts, so the
 * binding never searches the hierarchy.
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

public final class TextSendDanmuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private TextSendDanmuBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSendDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSendDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view, and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.text_send_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSendDanmuBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unchallenged, so it is rejected here with the message
    // rootView.
    Objects.requireNonNull(rootView, "rootView");

    TextView text = (TextView) rootView;

    return new TextSendDanmuBinding((TextView) rootView, text);
  }
}
