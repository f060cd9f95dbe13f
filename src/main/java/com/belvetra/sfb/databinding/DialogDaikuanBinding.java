/*
 * Holds typed references to the views of the dialog_daikuan layout so callers can use them without
 * their own lookups. inflate builds the view tree from that layout and hands its root to bind.
 * bind looks up eight views by id, casts the root to RelativeLayout and passes everything to the
 * private constructor. The fields are final and set only there, so a binding exists only when
 * every view was found, and getRoot returns the root that bind received.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogDaikuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnGiveUp;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView layoutCancel;

  @NonNull
  public final RecyclerView rvNum;

  /**
   * Filled from the view with id sc, not from an id named after the field.
   */
  @NonNull
  public final LinearLayout scrollArea;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTitle;

  private DialogDaikuanBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCreate,
      @NonNull TextView btnGiveUp, @NonNull EditText etValue, @NonNull TextView layoutCancel,
      @NonNull RecyclerView rvNum, @NonNull LinearLayout scrollArea,
      @NonNull TextView tvCountDown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnGiveUp = btnGiveUp;
    this.etValue = etValue;
    this.layoutCancel = layoutCancel;
    this.rvNum = rvNum;
    this.scrollArea = scrollArea;
    this.tvCountDown = tvCountDown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaikuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaikuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes in as false here and is applied by hand below, so bind always receives
    // the inflated root itself. A non-null parent still shapes the root's layout parameters. If
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_daikuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaikuanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the missing view; for example,
    // if et_value is absent, btn_create and btn_give_up were found and the message names et_value.
    missingId: {
      id = R.id.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_give_up;
      TextView btnGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveUp == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.layout_cancel;
      TextView layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.rv_num;
      RecyclerView rvNum = ViewBindings.findChildViewById(rootView, id);
      if (rvNum == null) {
        break missingId;
      }

      id = R.id.sc;
      LinearLayout scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // eight views exist.
      return new DialogDaikuanBinding((RelativeLayout) rootView, btnCreate, btnGiveUp, etValue,
          layoutCancel, rvNum, scrollArea, tvCountDown, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
