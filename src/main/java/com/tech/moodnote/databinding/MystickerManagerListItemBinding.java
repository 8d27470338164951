/*
 * Gives typed access to the mysticker_manager_list_item layout: six ImageViews and a TextView
 * under a BLFrameLayout root. Both inflate overloads build the tree and pass it to bind. bind
 * finds ivDel, ivMenu, ivSticker1 to ivSticker4 and tvName in that order, returns a binding only
 * when all seven exist, and throws on the first missing one. Callers use the fields directly and
 * getRoot for the whole item.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.tech.moodnote.R;

public final class MystickerManagerListItemBinding implements ViewBinding {
    /**
     * getRoot returns this as a BLFrameLayout. bind casts the incoming root to that type, so any
     * other root type throws ClassCastException.
     */
    @NonNull
    private final BLFrameLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivMenu;

    /**
     * ivSticker1 to ivSticker4 are four separate fields, each with its own id and lookup; no array
     * or list groups them.
     */
    @NonNull
    public final ImageView ivSticker1;

    @NonNull
    public final ImageView ivSticker2;

    @NonNull
    public final ImageView ivSticker3;

    @NonNull
    public final ImageView ivSticker4;

    @NonNull
    public final TextView tvName;

    private MystickerManagerListItemBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView ivDel,
            @NonNull ImageView ivMenu, @NonNull ImageView ivSticker1, @NonNull ImageView ivSticker2,
            @NonNull ImageView ivSticker3, @NonNull ImageView ivSticker4,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivMenu = ivMenu;
        this.ivSticker1 = ivSticker1;
        this.ivSticker2 = ivSticker2;
        this.ivSticker3 = ivSticker3;
        this.ivSticker4 = ivSticker4;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public BLFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and false give a detached root with no parent layout params.
     */
    @NonNull
    public static MystickerManagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate never attaches here; the parent only supplies layout params. addView attaches the
     * root when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static MystickerManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mysticker_manager_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MystickerManagerListItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id set for the error below.
        int id;
        // Example: if ivSticker3 is absent, ivDel, ivMenu, ivSticker1 and ivSticker2 are found and
        // id becomes ivSticker3's. The break skips ivSticker4, tvName and the constructor.
        missingId: {
            id = R.id.ivDel;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.ivSticker1;
            ImageView ivSticker1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker1 == null) {
                break missingId;
            }

            id = R.id.ivSticker2;
            ImageView ivSticker2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker2 == null) {
                break missingId;
            }

            id = R.id.ivSticker3;
            ImageView ivSticker3 = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker3 == null) {
                break missingId;
            }

            id = R.id.ivSticker4;
            ImageView ivSticker4 = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker4 == null) {
                break missingId;
            }

            id = R.id.tvName;
            // tvName is a TextView, so the view at that id must be a TextView or a subclass.
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new MystickerManagerListItemBinding((BLFrameLayout) rootView, ivDel, ivMenu,
                    ivSticker1, ivSticker2, ivSticker3, ivSticker4, tvName);
        }
        // getResourceName gives a package:id/entry string, such as package:id/ivSticker3 for the
        // case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
