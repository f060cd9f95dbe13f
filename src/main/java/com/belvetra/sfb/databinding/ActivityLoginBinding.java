/*
 * Turns the activity_login layout into a typed holder of its views. Either inflate method builds
 * the view tree and hands its root to bind. bind finds each required child by ID, wraps the
 * ic_argument child in its own LayoutArgumentTextBinding, and passes everything to a private
 * constructor that stores them in final fields. Instances come only from inflate or bind, and
 * their fields never change after that.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding over the view found at R.id.ic_argument, built by
     * LayoutArgumentTextBinding.bind rather than held as a plain View.
     */
    @NonNull
    public final LayoutArgumentTextBinding icArgument;

    @NonNull
    public final ImageView icWxLoginNophone;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView icloginPhone;

    @NonNull
    public final LinearLayout llNoPhone;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutArgumentTextBinding icArgument, @NonNull ImageView icWxLoginNophone,
            @NonNull ImageView ivLogo, @NonNull ImageView icloginPhone,
            @NonNull LinearLayout llNoPhone) {
        this.rootView = rootView;
        this.icArgument = icArgument;
        this.icWxLoginNophone = icWxLoginNophone;
        this.ivLogo = ivLogo;
        this.icloginPhone = icloginPhone;
        this.llNoPhone = llNoPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the inflated layout is left detached and the caller
        // must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent forced to false and then adds the root by hand, so bind
        // always receives the layout's own root and not the parent. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ic_argument;
            View icArgument = ViewBindings.findChildViewById(rootView, id);
            if (icArgument == null) {
                break missingId;
            }
            LayoutArgumentTextBinding binding_icArgument = LayoutArgumentTextBinding.bind(icArgument);

            id = R.id.ic_wx_login_nophone;
            ImageView icWxLoginNophone = ViewBindings.findChildViewById(rootView, id);
            if (icWxLoginNophone == null) {
                break missingId;
            }

            id = R.id.iclogin_phone;
            ImageView icloginPhone = ViewBindings.findChildViewById(rootView, id);
            if (icloginPhone == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_noPhone;
            LinearLayout llNoPhone = ViewBindings.findChildViewById(rootView, id);
            if (llNoPhone == null) {
                break missingId;
            }

            // The cast requires the passed root to be a ConstraintLayout; any other view type
            // fails with ClassCastException even when every child ID is present.
            return new ActivityLoginBinding((ConstraintLayout) rootView, binding_icArgument,
                    icWxLoginNophone, ivLogo, icloginPhone, llNoPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
