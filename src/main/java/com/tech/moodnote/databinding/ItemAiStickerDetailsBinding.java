/*
 * Binds item_ai_sticker_details, a LinearLayout root with one ImageView ivSticker; inflate builds
 * the tree, and bind confirms the image view exists before returning both in a holder whose fields
 * are final.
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

public final class ItemAiStickerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSticker;

  private ItemAiStickerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSticker) {
    this.rootView = rootView;
    this.ivSticker = ivSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiStickerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiStickerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind searches.
    View root = inflater.inflate(R.layout.item_ai_sticker_details, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiStickerDetailsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // With a single lookup, a failure can only name ivSticker.
    missingId: {
      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemAiStickerDetailsBinding((LinearLayout) rootView, ivSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
