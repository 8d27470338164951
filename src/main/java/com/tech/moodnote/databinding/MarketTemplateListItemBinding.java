/*
 * Gives typed access to the market_template_list_item layout: three ImageViews, ivContentImg,
 * ivGetTip and ivVipTip, under a LinearLayout root. Both inflate overloads hand the new tree to
 * bind. bind looks the three up in that order and builds the binding only when each is found, so
 * its fields are never null.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class MarketTemplateListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All three fields are ImageViews, so each id must point at an ImageView or a subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView ivContentImg;

    @NonNull
    public final ImageView ivGetTip;

    @NonNull
    public final ImageView ivVipTip;

    private MarketTemplateListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivContentImg, @NonNull ImageView ivGetTip,
            @NonNull ImageView ivVipTip) {
        this.rootView = rootView;
        this.ivContentImg = ivContentImg;
        this.ivGetTip = ivGetTip;
        this.ivVipTip = ivVipTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketTemplateListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is told not to attach, so the parent only supplies layout params. addView does the
     * attaching when asked, which needs a non-null parent.
     */
    @NonNull
    public static MarketTemplateListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_template_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root view, but casts it to LinearLayout once all three children are found.
     */
    @NonNull
    public static MarketTemplateListItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id set for the error below.
        int id;
        missingId: {
            id = R.id.ivContentImg;
            ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
            if (ivContentImg == null) {
                break missingId;
            }

            id = R.id.ivGetTip;
            ImageView ivGetTip = ViewBindings.findChildViewById(rootView, id);
            if (ivGetTip == null) {
                break missingId;
            }

            id = R.id.ivVipTip;
            ImageView ivVipTip = ViewBindings.findChildViewById(rootView, id);
            if (ivVipTip == null) {
                break missingId;
            }

            return new MarketTemplateListItemBinding((LinearLayout) rootView, ivContentImg,
                    ivGetTip, ivVipTip);
        }
        // Example: with ivGetTip missing, id holds ivGetTip's id here, and the message ends with a
        // name like package:id/ivGetTip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
