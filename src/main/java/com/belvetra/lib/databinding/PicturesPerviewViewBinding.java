/*
 * Binds the pictures_perview_view tree to typed fields: a FrameLayout holding a LinearLayout index
 * strip, an index TextView and a MutiPointViewPager. The inflate overloads create the tree and
 * defer to bind. bind finds the three children by id in that order. It either constructs the
 * binding or throws a NullPointerException with the resource name of the first child missing.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.MutiPointViewPager;

import com.belvetra.sfb.R;

public final class PicturesPerviewViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout liPicIndex;

  @NonNull
  public final TextView tvDynamicIndexDes;

  @NonNull
  public final MutiPointViewPager viewDynamicPicPager;

  private PicturesPerviewViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout liPicIndex, @NonNull TextView tvDynamicIndexDes,
      @NonNull MutiPointViewPager viewDynamicPicPager) {
    this.root = rootView;
    this.liPicIndex = liPicIndex;
    this.tvDynamicIndexDes = tvDynamicIndexDes;
    this.viewDynamicPicPager = viewDynamicPicPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PicturesPerviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturesPerviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params; addView below attaches
    // it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.pictures_perview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturesPerviewViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.li_pic_index;
      LinearLayout liPicIndex = ViewBindings.findChildViewById(rootView, id);
      if (liPicIndex == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_index_des;
      TextView tvDynamicIndexDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicIndexDes == null) {
        break missingId;
      }

      id = R.id.view_dynamic_pic_pager;
      // The result type comes from this declaration, so a view with this id but of another class
      // throws ClassCastException here rather than taking the missing-id path.
      MutiPointViewPager viewDynamicPicPager = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicPicPager == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrongly typed root.
      return new PicturesPerviewViewBinding((FrameLayout) rootView, liPicIndex, tvDynamicIndexDes,
          viewDynamicPicPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
