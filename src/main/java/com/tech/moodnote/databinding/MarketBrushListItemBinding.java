/*
 * Gives typed access to the market_brush_list_item layout: a FrameLayout and two ImageViews under
 * a LinearLayout root. Both inflate overloads feed the new tree to bind. bind finds flView,
 * ivContentImg and ivVipTip in that order and throws on the first one absent, so a returned
 * binding has all three set.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class MarketBrushListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * flView is a FrameLayout, so bind's lookup needs the view with this id to be a FrameLayout or
     * a subclass.
     */
    @NonNull
    public final FrameLayout flView;

    @NonNull
    public final ImageView ivContentImg;

    @NonNull
    public final ImageView ivVipTip;

    private MarketBrushListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flView,
            @NonNull ImageView ivContentImg, @NonNull ImageView ivVipTip) {
        this.rootView = rootView;
        this.flView = flView;
        this.ivContentImg = ivContentImg;
        this.ivVipTip = ivVipTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketBrushListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, supplies layout params only. addView below attaches the root if
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static MarketBrushListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_brush_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes an already inflated root, so it also works on a view inflated elsewhere, as long as
     * that view is a LinearLayout holding all three ids.
     */
    @NonNull
    public static MarketBrushListItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id set for the error below.
        int id;
        missingId: {
            id = R.id.flView;
            FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
            if (flView == null) {
                break missingId;
            }

            id = R.id.ivContentImg;
            ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
            if (ivContentImg == null) {
                break missingId;
            }

            id = R.id.ivVipTip;
            ImageView ivVipTip = ViewBindings.findChildViewById(rootView, id);
            if (ivVipTip == null) {
                break missingId;
            }

            return new MarketBrushListItemBinding((LinearLayout) rootView, flView, ivContentImg,
                    ivVipTip);
        }
        // Example: with flView present but ivContentImg absent, id still holds ivContentImg's id
        // here, and ivVipTip was never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
