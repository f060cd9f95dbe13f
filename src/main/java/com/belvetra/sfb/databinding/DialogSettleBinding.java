/*
 * Gives typed, non-null access to the seventeen child views of the dialog_settle layout and to its
 * RelativeLayout root. A caller either calls inflate, which inflates the layout and hands the new
 * tree to bind, or calls bind directly on an already inflated view. bind looks up each child by
 * resource id in a fixed order and builds the instance only when every lookup succeeds. Every
 * field is final and is set once in the private constructor, so a binding always refers to the
 * views of the single tree it was created from.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class DialogSettleBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
     * rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final LinearLayout llDaikuan;

    @NonNull
    public final LinearLayout llDark;

    @NonNull
    public final LinearLayout llFinally;

    @NonNull
    public final LinearLayout llLixi;

    @NonNull
    public final LinearLayout llTotal;

    @NonNull
    public final RecyclerView rvCard;

    @NonNull
    public final LinearLayout sc;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvEndPrice;

    @NonNull
    public final TextView tvFakePrice;

    @NonNull
    public final TextView tvLixiPrice;

    @NonNull
    public final TextView tvLonePrice;

    @NonNull
    public final TextView tvStartNum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWinsPrice;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null before calling here.
     */
    private DialogSettleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
                                @NonNull LinearLayout llDaikuan, @NonNull LinearLayout llDark,
                                @NonNull LinearLayout llFinally, @NonNull LinearLayout llLixi,
                                @NonNull LinearLayout llTotal, @NonNull RecyclerView rvCard, @NonNull LinearLayout sc, @NonNull TextView tvClose, @NonNull TextView tvCountDown,
                                @NonNull TextView tvEndPrice, @NonNull TextView tvFakePrice, @NonNull TextView tvLixiPrice, @NonNull TextView tvLonePrice,
                                @NonNull TextView tvStartNum, @NonNull TextView tvTitle, @NonNull TextView tvWinsPrice) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.llDaikuan = llDaikuan;
        this.llDark = llDark;
        this.llFinally = llFinally;
        this.llLixi = llLixi;
        this.llTotal = llTotal;
        this.rvCard = rvCard;
        this.sc = sc;
        this.tvClose = tvClose;
        this.tvCountDown = tvCountDown;
        this.tvEndPrice = tvEndPrice;
        this.tvFakePrice = tvFakePrice;
        this.tvLixiPrice = tvLixiPrice;
        this.tvLonePrice = tvLonePrice;
        this.tvStartNum = tvStartNum;
        this.tvTitle = tvTitle;
        this.tvWinsPrice = tvWinsPrice;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container is available to resolve the layout parameters
        // declared on the layout's root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the inflated view itself
        // rather than the parent; parent, when given, only supplies layout parameters. Attachment,
        // if requested, happens in the next step.
        View root = inflater.inflate(R.layout.dialog_settle, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSettleBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // view that was not found.
        int id;
        // Each lookup below breaks out of this block when its view is null; only the return at the
        // end leaves the method normally.
        missingId:
        {
            id = R.id.btn_sure;
            // findChildViewById searches below rootView, not rootView itself, so every id here
            // must belong to a descendant.
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.ll_daikuan;
            LinearLayout llDaikuan = ViewBindings.findChildViewById(rootView, id);
            if (llDaikuan == null) {
                break missingId;
            }

            id = R.id.ll_dark;
            LinearLayout llDark = ViewBindings.findChildViewById(rootView, id);
            if (llDark == null) {
                break missingId;
            }

            id = R.id.ll_finally;
            LinearLayout llFinally = ViewBindings.findChildViewById(rootView, id);
            if (llFinally == null) {
                break missingId;
            }

            id = R.id.ll_lixi;
            LinearLayout llLixi = ViewBindings.findChildViewById(rootView, id);
            if (llLixi == null) {
                break missingId;
            }

            id = R.id.ll_total;
            LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTotal == null) {
                break missingId;
            }

            id = R.id.rv_card;
            RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
            if (rvCard == null) {
                break missingId;
            }

            id = R.id.sc;
            LinearLayout sc = ViewBindings.findChildViewById(rootView, id);
            if (sc == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_end_price;
            TextView tvEndPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvEndPrice == null) {
                break missingId;
            }

            id = R.id.tv_fake_price;
            TextView tvFakePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvFakePrice == null) {
                break missingId;
            }

            id = R.id.tv_lixi_price;
            TextView tvLixiPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvLixiPrice == null) {
                break missingId;
            }

            id = R.id.tv_lone_price;
            TextView tvLonePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvLonePrice == null) {
                break missingId;
            }

            id = R.id.tv_start_num;
            TextView tvStartNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStartNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wins_price;
            TextView tvWinsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvWinsPrice == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // RelativeLayout.
            return new DialogSettleBinding((RelativeLayout) rootView, btnSure, llDaikuan,
                    llDark, llFinally, llLixi, llTotal, rvCard, sc, tvClose, tvCountDown, tvEndPrice, tvFakePrice, tvLixiPrice, tvLonePrice, tvStartNum, tvTitle, tvWinsPrice);
        }
        // Reached only through a break. Example: if ll_dark is absent, the earlier lookups
        // succeed, the check on llDark breaks, and id still holds R.id.ll_dark, so the message
        // ends with that id's full package:id/ll_dark name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks any required view fail at bind time, instead of
        // later when one of the fields is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
