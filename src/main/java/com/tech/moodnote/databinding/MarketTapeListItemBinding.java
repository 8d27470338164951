/*
 * Gives typed access to the market_tape_list_item layout, which has the same shape as the brush
 * list item: a FrameLayout flView and the ImageViews ivContentImg and ivVipTip under a
 * LinearLayout root. The inflate overloads pass the new tree to bind. bind resolves the three
 * children in that order and throws on the first that is absent.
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

public final class MarketTapeListItemBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, and getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flView;

    @NonNull
    public final ImageView ivContentImg;

    @NonNull
    public final ImageView ivVipTip;

    private MarketTapeListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flView,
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
    public static MarketTapeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lends layout params to the inflated root. Attaching happens only through addView when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static MarketTapeListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_tape_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketTapeListItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id set for the error below.
        int id;
        // A null result at any step leaves the later lookups unrun. With ivVipTip alone missing,
        // flView and ivContentImg are found first and then the break fires.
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

            return new MarketTapeListItemBinding((LinearLayout) rootView, flView, ivContentImg,
                    ivVipTip);
        }
        // The message reads "Missing required view with ID: " followed by a name such as
        // package:id/ivVipTip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
