/*
 * Gives typed access to the market_sticker_list_item layout: two ImageViews, a RecyclerView and
 * two TextViews under a LinearLayout root. The inflate overloads build the tree and call bind.
 * bind finds ivStickerGet, ivVipImg, rvItemImg, tvStickerName and tvStickerStatus in that order,
 * returns a binding only when all five exist, and throws on the first one missing.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class MarketStickerListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStickerGet;

    @NonNull
    public final ImageView ivVipImg;

    /**
     * bind only finds this RecyclerView; nothing in the binding sets its adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvItemImg;

    @NonNull
    public final TextView tvStickerName;

    @NonNull
    public final TextView tvStickerStatus;

    private MarketStickerListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivStickerGet, @NonNull ImageView ivVipImg,
            @NonNull RecyclerView rvItemImg, @NonNull TextView tvStickerName,
            @NonNull TextView tvStickerStatus) {
        this.rootView = rootView;
        this.ivStickerGet = ivStickerGet;
        this.ivVipImg = ivVipImg;
        this.rvItemImg = rvItemImg;
        this.tvStickerName = tvStickerName;
        this.tvStickerStatus = tvStickerStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and false: the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static MarketStickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate always gets false here, so the root is attached only by the addView below. A true
     * attachToParent therefore needs a non-null parent.
     */
    @NonNull
    public static MarketStickerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_sticker_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketStickerListItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id set for the error below.
        int id;
        // Example: if only tvStickerName is absent, the first three lookups succeed and id is then
        // tvStickerName's. The break skips tvStickerStatus and the constructor.
        missingId: {
            id = R.id.ivStickerGet;
            ImageView ivStickerGet = ViewBindings.findChildViewById(rootView, id);
            if (ivStickerGet == null) {
                break missingId;
            }

            id = R.id.ivVipImg;
            ImageView ivVipImg = ViewBindings.findChildViewById(rootView, id);
            if (ivVipImg == null) {
                break missingId;
            }

            id = R.id.rvItemImg;
            // The target type comes from this variable, so the view at rvItemImg must be a
            // RecyclerView or a subclass, or the assignment throws ClassCastException.
            RecyclerView rvItemImg = ViewBindings.findChildViewById(rootView, id);
            if (rvItemImg == null) {
                break missingId;
            }

            id = R.id.tvStickerName;
            TextView tvStickerName = ViewBindings.findChildViewById(rootView, id);
            if (tvStickerName == null) {
                break missingId;
            }

            id = R.id.tvStickerStatus;
            TextView tvStickerStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStickerStatus == null) {
                break missingId;
            }

            return new MarketStickerListItemBinding((LinearLayout) rootView, ivStickerGet, ivVipImg,
                    rvItemImg, tvStickerName, tvStickerStatus);
        }
        // Turns the numeric id into a package:id/entry name, so the NullPointerException shows
        // which child to add to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
