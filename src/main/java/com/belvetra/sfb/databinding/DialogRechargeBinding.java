/*
 * Binds the dialog_recharge layout, which has one included layout and one RecyclerView under a
 * FrameLayout root. Both inflate overloads pass the inflated root to bind. bind wraps the included
 * view in a DialogCommenBackgroundBinding and builds this binding, or throws a
 * NullPointerException that names the first missing id.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding for the included layout rather than the raw view, so the included
   * layout's fields are reached through it.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull DialogCommenBackgroundBinding commen, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commen = commen;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commen;
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so the nested binding exists before
      // recycler_view is checked.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to FrameLayout runs last, after both lookups have passed.
      return new DialogRechargeBinding((FrameLayout) rootView, binding_commen, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
