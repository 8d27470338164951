/*
 * Wraps the activity_aisticker_details view tree. inflate builds it and hands the root to bind,
 * which finds the back image, sticker list, status bar spacer and title by id. bind then calls the
 * private constructor with the root cast to LinearLayout. Callers use the public fields and
 * getRoot afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.tech.moodnote.R;

/**
 * Holds typed references to the views of the activity_aisticker_details layout. Every field is non-null once
 * built, because bind refuses to construct the object if any required view is missing.
 */
public final class ActivityAistickerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvTitleName;

  private ActivityAistickerDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackImg, @NonNull RecyclerView rvSticker, @NonNull View statusBarView, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.rvSticker = rvSticker;
    this.statusBarView = statusBarView;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAistickerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAistickerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, not the parent, while
    // the parent still supplies the root's LayoutParams. The root is then added manually. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_aisticker_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAistickerDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break leaves the first missing id in it.
    int id;
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.rvSticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new ActivityAistickerDetailsBinding((LinearLayout) rootView, ivBackImg, rvSticker, statusBarView, tvTitleName);
    }
    // Example: ivBackImg is found but rvSticker is not. The break leaves id at R.id.rvSticker, and
    // the message carries its full resource name ending in id/rvSticker rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
