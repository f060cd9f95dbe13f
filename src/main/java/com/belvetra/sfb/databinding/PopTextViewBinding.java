/*
 * Binds the pop_text_view layout to typed fields: a top SharpLinearLayout, two LinearLayout
 * containers and two TextViews. The inflate overloads build the tree and hand it to bind, which
 * looks up each child by id in order and throws, naming the first id it cannot find, before any
 * instance exists.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.wedgit.SharpLinearLayout;
import com.belvetra.sfb.R;

public final class PopTextViewBinding implements ViewBinding {
  @NonNull
  private final SharpLinearLayout root;

  @NonNull
  public final LinearLayout liBottomOut;

  @NonNull
  public final LinearLayout liCopy;

  /**
   * Obtained in bind by casting the root view, not by id lookup, so it needs no null check.
   */
  @NonNull
  public final SharpLinearLayout rootFrame;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView txvContentSecondDes;

  private PopTextViewBinding(@NonNull SharpLinearLayout root, @NonNull LinearLayout liBottomOut,
      @NonNull LinearLayout liCopy, @NonNull SharpLinearLayout rootFrame,
      @NonNull TextView tvContent, @NonNull TextView txvContentSecondDes) {
    this.root = root;
    this.liBottomOut = liBottomOut;
    this.liCopy = liCopy;
    this.rootFrame = rootFrame;
    this.tvContent = tvContent;
    this.txvContentSecondDes = txvContentSecondDes;
  }

  @Override
  @NonNull
  public SharpLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned root is the layout's top view; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pop_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.li_bottom_out;
      LinearLayout liBottomOut = ViewBindings.findChildViewById(rootView, id);
      if (liBottomOut == null) {
        break missingId;
      }

      id = R.id.li_copy;
      LinearLayout liCopy = ViewBindings.findChildViewById(rootView, id);
      if (liCopy == null) {
        break missingId;
      }

      // If rootView is not a SharpLinearLayout this cast throws ClassCastException before the
      // remaining lookups run.
      SharpLinearLayout rootFrame = (SharpLinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.txv_content_second_des;
      TextView txvContentSecondDes = ViewBindings.findChildViewById(rootView, id);
      if (txvContentSecondDes == null) {
        break missingId;
      }

      return new PopTextViewBinding((SharpLinearLayout) rootView, liBottomOut, liCopy, rootFrame,
          tvContent, txvContentSecondDes);
    }
    // The saved id is the one that failed, turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
