/*
 * Binds the dialog_report layout: seventeen child views, one of them an included layout wrapped in
 * its own DialogCommenBackgroundBinding, held in final fields beside the root FrameLayout. Callers
 * either inflate through one of the two inflate overloads or pass an existing root to bind, and
 * both paths end in bind. bind returns a fully built binding or throws. The private constructor
 * runs only after every lookup has passed a null check, so a constructed binding never holds a
 * null reference from a failed search.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView close;

  /**
   * Holds a binding, not a view. Reach the included layout's own root through this binding's
   * getRoot.
   */
  @NonNull
  public final DialogCommenBackgroundBinding commen;

  @NonNull
  public final EditText editReportContent;

  @NonNull
  public final FrameLayout faVideoContent;

  /**
   * imgVideoContent and imgVideoContentNow are two distinct ImageViews found under separate ids.
   */
  @NonNull
  public final ImageView imgVideoContent;

  /**
   * Found under the id img_video_contet_now. A search by the field's spelling will not find that
   * id.
   */
  @NonNull
  public final ImageView imgVideoContentNow;

  @NonNull
  public final LinearLayout liConfirmInfo;

  /**
   * Typed as a FrameLayout, although the fields beside it with the li prefix are LinearLayouts.
   */
  @NonNull
  public final FrameLayout liImgAddRoot;

  @NonNull
  public final LinearLayout liReportType;

  @NonNull
  public final RecyclerView recyclerImgSelect;

  /**
   * Found under the id recycler_sigle_select, spelled as in the layout.
   */
  @NonNull
  public final RecyclerView recyclerSigleSelect;

  @NonNull
  public final TextView tvReportContentNumber;

  @NonNull
  public final TextView tvReportImgNumber;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvReportType;

  @NonNull
  public final TextView tvReportVideoNumber;

  private DialogReportBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView close, @NonNull DialogCommenBackgroundBinding commen,
      @NonNull EditText editReportContent, @NonNull FrameLayout faVideoContent,
      @NonNull ImageView imgVideoContent, @NonNull ImageView imgVideoContentNow,
      @NonNull LinearLayout liConfirmInfo, @NonNull FrameLayout liImgAddRoot,
      @NonNull LinearLayout liReportType, @NonNull RecyclerView recyclerImgSelect,
      @NonNull RecyclerView recyclerSigleSelect, @NonNull TextView tvReportContentNumber,
      @NonNull TextView tvReportImgNumber, @NonNull TextView tvReportName,
      @NonNull TextView tvReportType, @NonNull TextView tvReportVideoNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.commen = commen;
    this.editReportContent = editReportContent;
    this.faVideoContent = faVideoContent;
    this.imgVideoContent = imgVideoContent;
    this.imgVideoContentNow = imgVideoContentNow;
    this.liConfirmInfo = liConfirmInfo;
    this.liImgAddRoot = liImgAddRoot;
    this.liReportType = liReportType;
    this.recyclerImgSelect = recyclerImgSelect;
    this.recyclerSigleSelect = recyclerSigleSelect;
    this.tvReportContentNumber = tvReportContentNumber;
    this.tvReportImgNumber = tvReportImgNumber;
    this.tvReportName = tvReportName;
    this.tvReportType = tvReportType;
    this.tvReportVideoNumber = tvReportVideoNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching waits for the flag check below.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true and parent is null, so callers must pass both
      // together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it names the view that was not found.
    int id;
    // Lookups run in alphabetical order of id, from btn_confirm to tv_report_video_number. That
    // order decides which id is reported when several are missing: with close and tv_report_name
    // both absent, the message names close.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commen;
      // Fetched as a plain View because it is the root of an included layout. Its typed access
      // comes from the nested binding built next.
      View commen = ViewBindings.findChildViewById(rootView, id);
      if (commen == null) {
        break missingId;
      }
      // The nested bind runs before edit_report_content and the later ids are searched, so it
      // works on the included subtree only.
      DialogCommenBackgroundBinding binding_commen = DialogCommenBackgroundBinding.bind(commen);

      id = R.id.edit_report_content;
      // As in every lookup here, the declared type is enforced at assignment. A view that has the
      // id but is not an EditText throws ClassCastException instead of breaking out.
      EditText editReportContent = ViewBindings.findChildViewById(rootView, id);
      if (editReportContent == null) {
        break missingId;
      }

      id = R.id.fa_video_content;
      FrameLayout faVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (faVideoContent == null) {
        break missingId;
      }

      id = R.id.img_video_content;
      ImageView imgVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoContent == null) {
        break missingId;
      }

      id = R.id.img_video_contet_now;
      ImageView imgVideoContentNow = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoContentNow == null) {
        break missingId;
      }

      id = R.id.li_confirm_info;
      LinearLayout liConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (liConfirmInfo == null) {
        break missingId;
      }

      id = R.id.li_img_add_root;
      FrameLayout liImgAddRoot = ViewBindings.findChildViewById(rootView, id);
      if (liImgAddRoot == null) {
        break missingId;
      }

      id = R.id.li_report_type;
      LinearLayout liReportType = ViewBindings.findChildViewById(rootView, id);
      if (liReportType == null) {
        break missingId;
      }

      id = R.id.recycler_img_select;
      RecyclerView recyclerImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgSelect == null) {
        break missingId;
      }

      id = R.id.recycler_sigle_select;
      RecyclerView recyclerSigleSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSigleSelect == null) {
        break missingId;
      }

      id = R.id.tv_report_content_number;
      TextView tvReportContentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContentNumber == null) {
        break missingId;
      }

      id = R.id.tv_report_img_number;
      TextView tvReportImgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReportImgNumber == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      id = R.id.tv_report_type;
      TextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      id = R.id.tv_report_video_number;
      TextView tvReportVideoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReportVideoNumber == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several parameters
      // share a type, so swapping two of them still compiles but puts the wrong view in a field.
      return new DialogReportBinding((FrameLayout) rootView, btnConfirm, close, binding_commen,
          editReportContent, faVideoContent, imgVideoContent, imgVideoContentNow, liConfirmInfo,
          liImgAddRoot, liReportType, recyclerImgSelect, recyclerSigleSelect, tvReportContentNumber,
          tvReportImgNumber, tvReportName, tvReportType, tvReportVideoNumber);
    }
    // Reached only by breaking out of the block above. The resource name gives a readable id in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
