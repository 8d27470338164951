/*
 * Binds fragment_sticker_list_item, a LinearLayout root with one ImageView ivContentImg: inflate
 * builds the tree, optionally adds it to a parent, and passes the root to bind, which returns a
 * holder or throws if the image view is absent.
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

public final class FragmentStickerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContentImg;

  private FragmentStickerListItemBinding(@NonNull LinearLayout rootView,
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
  public static FragmentStickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params; attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_sticker_list_item, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerListItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The break path here can only report ivContentImg.
    missingId: {
      id = R.id.ivContentImg;
      ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImg == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, or it throws ClassCastException.
      return new FragmentStickerListItemBinding((LinearLayout) rootView, ivContentImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
