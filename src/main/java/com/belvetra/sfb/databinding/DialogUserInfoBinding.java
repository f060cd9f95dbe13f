/*
 * Binds dialog_user_info, a FrameLayout root holding an included layout under the commen id, a
 * FrameLayout named faContain and three TextViews. bind resolves the children in order. For
 * commen, it finds the included view and passes it to DialogCommenBackgroundBinding.bind, so the
 * commen field holds that nested binding, not a View. Any missing id stops the method with an
 * exception that names it.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View, created from the view found under R.id.commen.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final FrameLayout faContain;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvGiftHistory;

  private DialogUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull DialogCommenBackgroundBinding commen, @NonNull FrameLayout faContain,
      @NonNull TextView tvAboutUs, @NonNull TextView tvAccount, @NonNull TextView tvGiftHistory) {
    this.rootView = rootView;
    this.commen = commen;
    this.faContain = faContain;
    this.tvAboutUs = tvAboutUs;
    this.tvAccount = tvAccount;
    this.tvGiftHistory = tvGiftHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commen;
      // Looked up as a plain View because its children are resolved by its own binding class, not
      // by this one.
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // Runs before fa_contain is looked up, so the nested binding is built first; any exception
      // it throws leaves this method before the remaining checks run.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.fa_contain;
      FrameLayout faContain = ViewBindings.findChildViewById(rootView, id);
      if (faContain == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_gift_history;
      TextView tvGiftHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftHistory == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new DialogUserInfoBinding((FrameLayout) rootView, binding_commen, faContain, tvAboutUs,
          tvAccount, tvGiftHistory);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
