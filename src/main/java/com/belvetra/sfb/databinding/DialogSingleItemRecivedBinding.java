/*
 * Wraps the dialog_single_item_recived layout in typed fields: two ImageViews, a nested
 * RelativeLayout named rlHeader, three TextViews and the RelativeLayout root. inflate builds the
 * view tree and passes it to bind. bind resolves the six children in a fixed order. It stops at
 * the first child that is absent and throws with that child's resource name; otherwise it hands
 * all six to the private constructor. Every field is final and non-null once the binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogSingleItemRecivedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDialogClose;

    @NonNull
    public final ImageView imgHeader;

    /**
     * Found by a child lookup, so it is a different view from the root even though both are
     * RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView tvRewardLimit;

    @NonNull
    public final TextView txvConfirm;

    @NonNull
    public final TextView txvName;

    private DialogSingleItemRecivedBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ImageView imgDialogClose, @NonNull ImageView imgHeader,
                                           @NonNull RelativeLayout rlHeader, @NonNull TextView tvRewardLimit, @NonNull TextView txvConfirm,
                                           @NonNull TextView txvName) {
        this.rootView = rootView;
        this.imgDialogClose = imgDialogClose;
        this.imgHeader = imgHeader;
        this.rlHeader = rlHeader;
        this.tvRewardLimit = tvRewardLimit;
        this.txvConfirm = txvConfirm;
        this.txvName = txvName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSingleItemRecivedBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
        // into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSingleItemRecivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that bind gets the inflated root; the flag below
        // decides attachment, and a value of true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_single_item_recived, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSingleItemRecivedBinding bind(@NonNull View rootView) {
        // The order of checks affects only the error: with both img_header and txv_name absent,
        // the first break happens at img_header, so the message names img_header.
        int id;
        missingId:
        {
            id = R.id.img_dialog_close;
            ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogClose == null) {
                break missingId;
            }

            id = R.id.img_header;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.tv_reward_limit;
            TextView tvRewardLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardLimit == null) {
                break missingId;
            }

            id = R.id.txv_confirm;
            TextView txvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txvConfirm == null) {
                break missingId;
            }

            id = R.id.txv_name;
            TextView txvName = ViewBindings.findChildViewById(rootView, id);
            if (txvName == null) {
                break missingId;
            }

            // Casts the root; rlHeader is a separate descendant, so the layout has RelativeLayouts
            // at two levels.
            return new DialogSingleItemRecivedBinding((RelativeLayout) rootView, imgDialogClose,
                    imgHeader, rlHeader, tvRewardLimit, txvConfirm, txvName);
        }
        // Converts the id saved before the break into its package:id/name string, so the exception
        // says exactly which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
