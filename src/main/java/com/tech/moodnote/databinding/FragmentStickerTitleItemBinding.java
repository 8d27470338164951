/*
 * Binds fragment_sticker_title_item, whose root is a BLLinearLayout from the com.noober.background
 * library and which holds one TextView tvTitleName; inflate creates the tree, and bind verifies
 * the text view before wrapping both in a holder.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.moodnote.R;

public final class FragmentStickerTitleItemBinding implements ViewBinding {
  /**
   * Typed as BLLinearLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvTitleName;

  private FragmentStickerTitleItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sticker_title_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerTitleItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Only tvTitleName is looked up, so it is the id named on failure.
    missingId: {
      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a BLLinearLayout.
      return new FragmentStickerTitleItemBinding((BLLinearLayout) rootView, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
