/*
 * Binds the fragment_sticker layout, a FrameLayout root holding one RecyclerView named
 * mContentRecyclerView; inflate creates the tree, and bind checks for the RecyclerView and wraps
 * both views in an immutable holder.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class FragmentStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mContentRecyclerView;

  private FragmentStickerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mContentRecyclerView) {
    this.rootView = rootView;
    this.mContentRecyclerView = mContentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance passed to the constructor on every call.
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, leaving the caller to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind searches.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Only one view is required, so a failure here always names mContentRecyclerView.
    missingId: {
      id = R.id.mContentRecyclerView;
      RecyclerView mContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mContentRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentStickerBinding((FrameLayout) rootView, mContentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
