/*
 * Binds the single-image layout fragment_shop_sticker_list_item_img: inflate builds it and
 * delegates to bind, which requires an ImageView ivItem under a FrameLayout root and returns both
 * in a holder whose getRoot gives back that root.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class FragmentShopStickerListItemImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItem;

  private FragmentShopStickerListItemImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopStickerListItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopStickerListItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_sticker_list_item_img, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopStickerListItemImgBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // With only one lookup, the break path always reports ivItem.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentShopStickerListItemImgBinding((FrameLayout) rootView, ivItem);
    }
    // Builds the message from the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
