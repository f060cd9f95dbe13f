/*
 * Gives typed access to the pop_user_tip layout: a LinearLayout root plus two LinearLayout
 * children and one TextView. inflate builds the view tree and delegates to bind, which checks the
 * three ids in turn and either returns a complete binding or throws, naming the first id it could
 * not find.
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

import com.belvetra.sfb.R;

public final class PopUserTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTipBlank;

  @NonNull
  public final LinearLayout llTipReport;

  @NonNull
  public final TextView tvBlank;

  private PopUserTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTipBlank,
      @NonNull LinearLayout llTipReport, @NonNull TextView tvBlank) {
    this.rootView = rootView;
    this.llTipBlank = llTipBlank;
    this.llTipReport = llTipReport;
    this.tvBlank = tvBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards only on request, so bind always
    // receives the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_user_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUserTipBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      // With ll_tip_blank present but ll_tip_report missing, the break leaves id at ll_tip_report,
      // and that is the name in the exception.
      id = R.id.ll_tip_blank;
      LinearLayout llTipBlank = ViewBindings.findChildViewById(rootView, id);
      if (llTipBlank == null) {
        break missingId;
      }

      id = R.id.ll_tip_report;
      LinearLayout llTipReport = ViewBindings.findChildViewById(rootView, id);
      if (llTipReport == null) {
        break missingId;
      }

      id = R.id.tv_blank;
      TextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new PopUserTipBinding((LinearLayout) rootView, llTipBlank, llTipReport, tvBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
