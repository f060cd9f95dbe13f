/*
 * Binds the dialog_sheet layout, a RelativeLayout root holding the Button btnCancle and the
 * LinearLayout llContent. Instances come only from bind, called directly or through inflate, and
 * bind succeeds only when both children are present.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogSheetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancle;

    @NonNull
    public final LinearLayout llContent;

    private DialogSheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancle,
                               @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.btnCancle = btnCancle;
        this.llContent = llContent;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the inflated root and not the parent;
        // attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSheetBinding bind(@NonNull View rootView) {
        // After a break, id is the id of the missing child. btn_cancle is checked first, so if
        // both children are absent the message names btn_cancle.
        int id;
        missingId:
        {
            id = R.id.btn_cancle;
            Button btnCancle = ViewBindings.findChildViewById(rootView, id);
            if (btnCancle == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new DialogSheetBinding((RelativeLayout) rootView, btnCancle, llContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
