/*
 * Holds the pop_room_menu layout root with final references to its four required LinearLayout
 * children. The inflate overloads inflate without attaching, optionally add the root to a parent,
 * then call bind. bind looks the children up in a fixed order and either builds the instance or
 * throws, naming the first missing id.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

/**
 * Built only by bind through the private constructor, so each public field refers to a view that
 * was found.
 */
public final class PopRoomMenuBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liRoomDisband;

  @NonNull
  public final LinearLayout liRoomReport;

  @NonNull
  public final LinearLayout liRoomRule;

  @NonNull
  public final LinearLayout liRoomSetting;

  private PopRoomMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liRoomDisband,
      @NonNull LinearLayout liRoomReport, @NonNull LinearLayout liRoomRule,
      @NonNull LinearLayout liRoomSetting) {
    this.rootView = rootView;
    this.liRoomDisband = liRoomDisband;
    this.liRoomReport = liRoomReport;
    this.liRoomRule = liRoomRule;
    this.liRoomSetting = liRoomSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the returned view is the layout root itself;
    // attaching, when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRoomMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.li_room_disband;
      LinearLayout liRoomDisband = ViewBindings.findChildViewById(rootView, id);
      if (liRoomDisband == null) {
        break missingId;
      }

      id = R.id.li_room_report;
      LinearLayout liRoomReport = ViewBindings.findChildViewById(rootView, id);
      if (liRoomReport == null) {
        break missingId;
      }

      id = R.id.li_room_rule;
      LinearLayout liRoomRule = ViewBindings.findChildViewById(rootView, id);
      if (liRoomRule == null) {
        break missingId;
      }

      id = R.id.li_room_setting;
      LinearLayout liRoomSetting = ViewBindings.findChildViewById(rootView, id);
      if (liRoomSetting == null) {
        break missingId;
      }

      // Runs only when all four lookups returned a view; the root cast comes last.
      return new PopRoomMenuBinding((LinearLayout) rootView, liRoomDisband, liRoomReport, liRoomRule,
          liRoomSetting);
    }
    // getResourceName gives the package-qualified name of the id, for example
    // "com.belvetra.sfb:id/li_room_rule", so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in the order disband, report, rule, setting; when several views are missing,
    // only the earliest in that order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
