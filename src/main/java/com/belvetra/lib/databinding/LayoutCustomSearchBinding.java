/*
 * Binds the layout_custom_search layout, a RelativeLayout root with an EditText, a LinearLayout of
 * tabs and a close text. bind checks the three children in the order et_content, ll_tabs, tv_close
 * and returns a binding only when all are present. Otherwise it throws with the resource name of
 * the first missing id.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class LayoutCustomSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView tvClose;

  private LayoutCustomSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llTabs, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llTabs = llTabs;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_custom_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. For example, if et_content is found but ll_tabs is
    // not, the break leaves id at R.id.ll_tabs and the message names that resource.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only on success, so a wrong root type surfaces as
      // ClassCastException after all three views were found.
      return new LayoutCustomSearchBinding((RelativeLayout) rootView, etContent, llTabs, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
