/*
 * Binds the pop_touch_item layout, a FrameLayout holding one ImageView and three TextViews, to
 * final fields. The inflate overloads create the tree and pass it to bind, which resolves the four
 * children by id in a fixed order; the first absent id ends the lookup and is reported by resource
 * name in a NullPointerException, so a returned instance never holds a null view.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class PopTouchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgCardAttention;

  @NonNull
  public final TextView tvCardAttentionDes;

  @NonNull
  public final TextView tvCardAttentionName;

  @NonNull
  public final TextView tvCardAttentionStarcount;

  private PopTouchItemBinding(@NonNull FrameLayout root, @NonNull ImageView imgCardAttention,
      @NonNull TextView tvCardAttentionDes, @NonNull TextView tvCardAttentionName,
      @NonNull TextView tvCardAttentionStarcount) {
    this.root = root;
    this.imgCardAttention = imgCardAttention;
    this.tvCardAttentionDes = tvCardAttentionDes;
    this.tvCardAttentionName = tvCardAttentionName;
    this.tvCardAttentionStarcount = tvCardAttentionStarcount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopTouchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTouchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view itself is returned; attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_touch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTouchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in this order; if the image and the name text were both missing, only
      // img_card_attention would be reported.
      id = R.id.img_card_attention;
      ImageView imgCardAttention = ViewBindings.findChildViewById(rootView, id);
      if (imgCardAttention == null) {
        break missingId;
      }

      id = R.id.tv_card_attention_des;
      TextView tvCardAttentionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAttentionDes == null) {
        break missingId;
      }

      id = R.id.tv_card_attention_name;
      TextView tvCardAttentionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAttentionName == null) {
        break missingId;
      }

      id = R.id.tv_card_attention_starcount;
      TextView tvCardAttentionStarcount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAttentionStarcount == null) {
        break missingId;
      }

      return new PopTouchItemBinding((FrameLayout) rootView, imgCardAttention, tvCardAttentionDes,
          tvCardAttentionName, tvCardAttentionStarcount);
    }
    // Only a break reaches here, with id still set to the lookup that returned null; unlike the
    // other bindings, this one has no field taken by casting the root, so the root view is used
    // only for the private root field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
