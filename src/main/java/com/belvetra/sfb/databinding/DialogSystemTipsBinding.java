/*
 * Binds the dialog_system_tips layout to typed fields. The root is a FrameLayout, not a
 * RelativeLayout, and its children are btnCancel and btnConfirm, which are TextViews, two
 * ImageViews, and the TextViews tvDialogTitle and tvDialogTips. inflate produces the view tree and
 * passes it to bind. bind checks the six ids in a fixed order, throws on the first child that is
 * absent, and otherwise builds the binding, so no field is ever null.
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

/**
 * 系统弹框
 */

public final class DialogSystemTipsBinding implements ViewBinding {
    /**
     * Typed as FrameLayout; getRoot returns this exact type, so callers can use FrameLayout
     * methods without casting.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * btnCancel and btnConfirm are TextViews, not Buttons, so only TextView methods are available
     * on them.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView imgCommenTop;

    @NonNull
    public final ImageView imgDialogClose;

    @NonNull
    public final TextView tvDialogTips;

    @NonNull
    public final TextView tvDialogTitle;

    private DialogSystemTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
                                    @NonNull TextView btnConfirm, @NonNull ImageView imgCommenTop,
                                    @NonNull ImageView imgDialogClose, @NonNull TextView tvDialogTips,
                                    @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.imgCommenTop = imgCommenTop;
        this.imgDialogClose = imgDialogClose;
        this.tvDialogTips = tvDialogTips;
        this.tvDialogTitle = tvDialogTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSystemTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false; the returned root is detached and has no
        // resolved layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSystemTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching afterwards keeps the inflated view as the
        // value passed to bind. attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_system_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSystemTipsBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a check breaks out of the block it identifies the
        // view that failed.
        int id;
        missingId:
        {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.img_commen_top;
            ImageView imgCommenTop = ViewBindings.findChildViewById(rootView, id);
            if (imgCommenTop == null) {
                break missingId;
            }

            id = R.id.img_dialog_close;
            ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogClose == null) {
                break missingId;
            }

            id = R.id.tv_dialog_tips;
            TextView tvDialogTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTips == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // This cast is where a root that is not a FrameLayout would fail, with
            // ClassCastException.
            return new DialogSystemTipsBinding((FrameLayout) rootView, btnCancel, btnConfirm,
                    imgCommenTop, imgDialogClose, tvDialogTips, tvDialogTitle);
        }
        // Example: if only tv_dialog_title is absent, the first five lookups pass and id is
        // R.id.tv_dialog_title, so the message ends with package:id/tv_dialog_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
