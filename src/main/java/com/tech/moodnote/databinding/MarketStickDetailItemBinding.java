/*
 * Gives typed access to the market_stick_detail_item layout, whose LinearLayout root holds one
 * ImageView, ivContentImg. Both inflate overloads pass the new tree to bind, which throws unless
 * that ImageView is found.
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

public final class MarketStickDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivContentImg;

    private MarketStickDetailItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivContentImg) {
        this.rootView = rootView;
        this.ivContentImg = ivContentImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketStickDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to inflate. addView attaches the root when attachToParent
     * is true, which needs a non-null parent.
     */
    @NonNull
    public static MarketStickDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_stick_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketStickDetailItemBinding bind(@NonNull View rootView) {
        // With one child there is no labeled block: the null check throws at once. The message has
        // the same form as in the other bindings, such as package:id/ivContentImg.
        int id = R.id.ivContentImg;
        ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
        if (ivContentImg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast needs the root to be a LinearLayout; any other type throws ClassCastException.
        return new MarketStickDetailItemBinding((LinearLayout) rootView, ivContentImg);
    }
}
