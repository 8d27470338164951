/*
 * Gives typed access to the item_aisticker_tutorial layout: an ImageView and a BLTextView under a
 * LinearLayout root. Both inflate overloads build the view tree and hand it to bind. bind resolves
 * each child once and throws if either is absent, so a returned binding has both fields set. Code
 * that already holds an inflated root can call bind directly.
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

import com.noober.background.view.BLTextView;
import com.tech.moodnote.R;

public final class ItemAistickerTutorialBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so a view of any other type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final BLTextView tvMake;

    private ItemAistickerTutorialBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivLogo,
        @NonNull BLTextView tvMake
    ) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvMake = tvMake;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAistickerTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to inflate only so the root gets layout params from it. Attaching is
     * done separately by addView when attachToParent is true, and that case needs a non-null
     * parent.
     */
    @NonNull
    public static ItemAistickerTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_aisticker_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAistickerTutorialBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id set for the error below.
        int id;
        missingId: {
            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvMake;
            BLTextView tvMake = ViewBindings.findChildViewById(rootView, id);
            if (tvMake == null) {
                break missingId;
            }

            return new ItemAistickerTutorialBinding((LinearLayout) rootView, ivLogo, tvMake);
        }
        // Reached only through a break, with id still set to the failed lookup. A missing tvMake
        // gives a message ending in a name of the form package:id/tvMake.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
