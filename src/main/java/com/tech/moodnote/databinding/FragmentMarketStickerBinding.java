/*
 * Binds the fragment_market_sticker layout: inflate builds the tree from it and passes the root to
 * bind, which requires an llNoContent LinearLayout and an rvStickerList RecyclerView beneath a
 * FrameLayout root and returns them in an immutable holder.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class FragmentMarketStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final RecyclerView rvStickerList;

  private FragmentMarketStickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNoContent, @NonNull RecyclerView rvStickerList) {
    this.rootView = rootView;
    this.llNoContent = llNoContent;
    this.rvStickerList = rvStickerList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the result has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketStickerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // llNoContent is checked before rvStickerList, so if both are absent the message names
    // llNoContent.
    missingId: {
      id = R.id.llNoContent;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.rvStickerList;
      RecyclerView rvStickerList = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerList == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root view is not a FrameLayout.
      return new FragmentMarketStickerBinding((FrameLayout) rootView, llNoContent, rvStickerList);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
