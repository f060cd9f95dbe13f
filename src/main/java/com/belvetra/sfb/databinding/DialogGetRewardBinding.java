/*
 * Exposes the four views of the dialog_get_reward layout, including the RecyclerView rvReward, as
 * final typed fields. inflate builds the tree and passes it to bind. bind finds each child by id
 * in a fixed order and returns a binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first id missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogGetRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView txvConfirm;

  private DialogGetRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDialogClose, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvReward, @NonNull TextView txvConfirm) {
    this.rootView = rootView;
    this.imgDialogClose = imgDialogClose;
    this.rlHeader = rlHeader;
    this.rvReward = rvReward;
    this.txvConfirm = txvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root, with layout params derived
    // from the parent when one is given. attachToParent then adds that root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_get_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetRewardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves the id that failed, and the
    // constructor runs only if all four are found.
    missingId: {
      id = R.id.img_dialog_close;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.txv_confirm;
      TextView txvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txvConfirm == null) {
        break missingId;
      }

      return new DialogGetRewardBinding((RelativeLayout) rootView, imgDialogClose, rlHeader,
          rvReward, txvConfirm);
    }
    // Example: if img_dialog_close and rl_header exist but rv_reward does not, the message ends
    // with rv_reward's full resource name and txv_confirm is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
