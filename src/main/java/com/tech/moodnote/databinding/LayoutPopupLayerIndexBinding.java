/*
 * Gives typed access to the layout_popup_layer_index layout: the TextViews btMoveToAbove,
 * btMoveToBottom, btMoveToNext and btMoveToTop plus the ImageView ivBg, all under a
 * ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * looks up the five children once and returns a binding only when every one exists; otherwise it
 * throws.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class LayoutPopupLayerIndexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the view at this id must be a TextView or a subclass. Otherwise the
     * assignment from the generic lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final TextView btMoveToAbove;

    @NonNull
    public final TextView btMoveToBottom;

    @NonNull
    public final TextView btMoveToNext;

    @NonNull
    public final TextView btMoveToTop;

    /**
     * ivBg is looked up last, so a missing ivBg is reported only when all four TextViews were
     * found.
     */
    @NonNull
    public final ImageView ivBg;

    private LayoutPopupLayerIndexBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView btMoveToAbove,
        @NonNull TextView btMoveToBottom,
        @NonNull TextView btMoveToNext,
        @NonNull TextView btMoveToTop,
        @NonNull ImageView ivBg
    ) {
        this.rootView = rootView;
        this.btMoveToAbove = btMoveToAbove;
        this.btMoveToBottom = btMoveToBottom;
        this.btMoveToNext = btMoveToNext;
        this.btMoveToTop = btMoveToTop;
        this.ivBg = ivBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a detached root: it passes a null parent and false.
     */
    @NonNull
    public static LayoutPopupLayerIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false lets the parent supply layout params without adding the
     * root. The explicit addView then attaches it, which needs a non-null parent when the flag is
     * true.
     */
    @NonNull
    public static LayoutPopupLayerIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_popup_layer_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopupLayerIndexBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id set for the error below.
        int id;
        // Example: if btMoveToNext is absent, id already holds its id when the break runs.
        // btMoveToTop and ivBg are never searched, and the error names btMoveToNext.
        missingId: {
            id = R.id.btMoveToAbove;
            TextView btMoveToAbove = ViewBindings.findChildViewById(rootView, id);
            if (btMoveToAbove == null) {
                break missingId;
            }

            id = R.id.btMoveToBottom;
            TextView btMoveToBottom = ViewBindings.findChildViewById(rootView, id);
            if (btMoveToBottom == null) {
                break missingId;
            }

            id = R.id.btMoveToNext;
            TextView btMoveToNext = ViewBindings.findChildViewById(rootView, id);
            if (btMoveToNext == null) {
                break missingId;
            }

            id = R.id.btMoveToTop;
            TextView btMoveToTop = ViewBindings.findChildViewById(rootView, id);
            if (btMoveToTop == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            return new LayoutPopupLayerIndexBinding((ConstraintLayout) rootView, btMoveToAbove,
                    btMoveToBottom, btMoveToNext, btMoveToTop, ivBg);
        }
        // The name comes from resources in package:id/entry form, for example package:id/ivBg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
