/*
 * Gives typed access to the layout_pop_permission_tips layout: four TextViews under a
 * BLLinearLayout root. Either inflate overload builds the tree and passes it to bind. bind
 * resolves tvCancel, tvContinue, tvTips and tvTitle in that order and constructs the binding only
 * once all four are found, so callers never get a binding with a null field.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.moodnote.R;

public final class LayoutPopPermissionTipsBinding implements ViewBinding {
    /**
     * getRoot returns this as a BLLinearLayout rather than a View, so callers reach the root's own
     * type without casting.
     */
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    private LayoutPopPermissionTipsBinding(
        @NonNull BLLinearLayout rootView,
        @NonNull TextView tvCancel,
        @NonNull TextView tvContinue,
        @NonNull TextView tvTips,
        @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContinue = tvContinue;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is inflated without parent layout params and is
     * left detached for the caller to place.
     */
    @NonNull
    public static LayoutPopPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here even when a parent is given, so the parent only supplies
        // layout params. The addView below does any attaching, and a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_pop_permission_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopPermissionTipsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id set for the error below.
        int id;
        // Lookups run in field order. If both tvCancel and tvTitle are absent, the error names
        // tvCancel and the later views are never searched.
        missingId: {
            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutPopPermissionTipsBinding((BLLinearLayout) rootView, tvCancel,
                    tvContinue, tvTips, tvTitle);
        }
        // getResourceName turns the int id into text of the form package:id/tvTips, so the message
        // names the child to look for in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
