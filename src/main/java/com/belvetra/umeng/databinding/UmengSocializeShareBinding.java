/*
 * Typed view binding for the share-edit screen: a RelativeLayout root with a title bar, back and
 * share buttons, a text editor with a word-count label, a shared-image area with a delete icon,
 * and a web title. inflate creates the layout and passes it to bind. bind takes the root itself as
 * contentLayout, then finds eleven children by id and throws a NullPointerException naming the
 * first missing one.
 */
package com.belvetra.umeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class UmengSocializeShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; it is not found by a separate lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout umengBack;

  /**
   * Found under the id umeng_del, next to the image-edge container, in the shared-image area.
   */
  @NonNull
  public final ImageView umengDel;

  @NonNull
  public final RelativeLayout umengImageEdge;

  @NonNull
  public final TextView umengShareBtn;

  @NonNull
  public final ImageView umengShareIcon;

  @NonNull
  public final RelativeLayout shareBottomArea;

  /**
   * Found under the id umeng_socialize_share_edittext; the word-count label is bound separately,
   * as shareWordNum.
   */
  @NonNull
  public final EditText shareEditText;

  @NonNull
  public final RelativeLayout shareTitlebar;

  /**
   * A plain TextView; nothing in this binding links it to the contents of shareEditText.
   */
  @NonNull
  public final TextView shareWordNum;

  @NonNull
  public final TextView umengTitle;

  /**
   * Separate from umengTitle: each is found under its own id, and both must exist.
   */
  @NonNull
  public final TextView umengWebTitle;

  private UmengSocializeShareBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout umengBack,
      @NonNull ImageView umengDel, @NonNull RelativeLayout umengImageEdge,
      @NonNull TextView umengShareBtn, @NonNull ImageView umengShareIcon,
      @NonNull RelativeLayout shareBottomArea, @NonNull EditText shareEditText,
      @NonNull RelativeLayout shareTitlebar, @NonNull TextView shareWordNum,
      @NonNull TextView umengTitle, @NonNull TextView umengWebTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.umengBack = umengBack;
    this.umengDel = umengDel;
    this.umengImageEdge = umengImageEdge;
    this.umengShareBtn = umengShareBtn;
    this.umengShareIcon = umengShareIcon;
    this.shareBottomArea = shareBottomArea;
    this.shareEditText = shareEditText;
    this.shareTitlebar = shareTitlebar;
    this.shareWordNum = shareWordNum;
    this.umengTitle = umengTitle;
    this.umengWebTitle = umengWebTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the attach, when asked for,
    // happens through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.umeng_socialize_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly, because findChildViewById searches only the root's descendants
      // and would not return the root itself. A root that is not a RelativeLayout throws
      // ClassCastException here, before any lookup.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Each id is stored before its lookup, so after a break it names the missing view.
      id = R.id.umeng_back;
      RelativeLayout umengBack = ViewBindings.findChildViewById(rootView, id);
      if (umengBack == null) {
        break missingId;
      }

      id = R.id.umeng_del;
      ImageView umengDel = ViewBindings.findChildViewById(rootView, id);
      if (umengDel == null) {
        break missingId;
      }

      id = R.id.umeng_image_edge;
      RelativeLayout umengImageEdge = ViewBindings.findChildViewById(rootView, id);
      if (umengImageEdge == null) {
        break missingId;
      }

      id = R.id.umeng_share_btn;
      TextView umengShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (umengShareBtn == null) {
        break missingId;
      }

      id = R.id.umeng_share_icon;
      ImageView umengShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (umengShareIcon == null) {
        break missingId;
      }

      // The Java field names drop the umeng_socialize_ prefix from this id and the next three; the
      // lookups still use the full resource names.
      id = R.id.umeng_socialize_share_bottom_area;
      RelativeLayout shareBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (shareBottomArea == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_edittext;
      EditText shareEditText = ViewBindings.findChildViewById(rootView, id);
      if (shareEditText == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_titlebar;
      RelativeLayout shareTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (shareTitlebar == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_word_num;
      TextView shareWordNum = ViewBindings.findChildViewById(rootView, id);
      if (shareWordNum == null) {
        break missingId;
      }

      id = R.id.umeng_title;
      TextView umengTitle = ViewBindings.findChildViewById(rootView, id);
      if (umengTitle == null) {
        break missingId;
      }

      // This is the last required view; reaching the constructor means all eleven lookups
      // succeeded.
      id = R.id.umeng_web_title;
      TextView umengWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (umengWebTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout.
      return new UmengSocializeShareBinding((RelativeLayout) rootView, contentLayout, umengBack,
          umengDel, umengImageEdge, umengShareBtn, umengShareIcon, shareBottomArea, shareEditText,
          shareTitlebar, shareWordNum, umengTitle, umengWebTitle);
    }
    // Only the first missing id, in lookup order, is reported, even if more views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
