/*
 * Wraps the activity_ai_split_sticker view tree, whose root is a FrameLayout. inflate creates the
 * views and forwards the root to bind, which looks up thirteen child views of mixed types by id
 * and only then calls the private constructor. Callers reach the views through the public fields
 * and the root through getRoot.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.tech.moodnote.views.AiImageView;
import com.tech.moodnote.R;

/**
 * Holds typed references to the views of the activity_ai_split_sticker layout. Every field is non-null once
 * built, because bind refuses to construct the object if any required view is missing.
 */
public final class ActivityAiSplitStickerBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout. getRoot returns it with that type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAiSave;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final AiImageView ivPhoto;

  @NonNull
  public final LinearLayout llAiRoot;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llSplitView;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vProgressDelBg;

  @NonNull
  public final View vProgressOver;

  /**
   * Private, so the only instances are those bind builds after all thirteen lookups succeed.
   * Arguments arrive in the same order as the lookups.
   */
  private ActivityAiSplitStickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAiSave, @NonNull ImageView ivBackImg, @NonNull AiImageView ivPhoto, @NonNull LinearLayout llAiRoot, @NonNull LinearLayout llLoading, @NonNull LinearLayout llSplitView, @NonNull LinearLayout llSticker, @NonNull ProgressBar progress, @NonNull RecyclerView rvSticker, @NonNull View statusBarView, @NonNull TextView tvLabel, @NonNull View vProgressDelBg, @NonNull View vProgressOver) {
    this.rootView = rootView;
    this.ivAiSave = ivAiSave;
    this.ivBackImg = ivBackImg;
    this.ivPhoto = ivPhoto;
    this.llAiRoot = llAiRoot;
    this.llLoading = llLoading;
    this.llSplitView = llSplitView;
    this.llSticker = llSticker;
    this.progress = progress;
    this.rvSticker = rvSticker;
    this.statusBarView = statusBarView;
    this.tvLabel = tvLabel;
    this.vProgressDelBg = vProgressDelBg;
    this.vProgressOver = vProgressOver;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSplitStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the layout_*
    // attributes on the root tag are dropped until the caller attaches the root with its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSplitStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. It still shapes the root's LayoutParams, and
    // the inflater returns the inflated root instead of the parent, which is the view bind needs.
    // Attaching is done by hand below. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ai_split_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSplitStickerBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so when any check breaks out, the code after
    // the block can name the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.ivAiSave;
      ImageView ivAiSave = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSave == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      // The lookup result is cast to the declared type. If a view with this id exists but is not
      // an AiImageView, a ClassCastException is thrown here rather than taking the missing-view
      // path.
      AiImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llAiRoot;
      LinearLayout llAiRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAiRoot == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llSplitView;
      LinearLayout llSplitView = ViewBindings.findChildViewById(rootView, id);
      if (llSplitView == null) {
        break missingId;
      }

      id = R.id.llSticker;
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.vProgressDelBg;
      View vProgressDelBg = ViewBindings.findChildViewById(rootView, id);
      if (vProgressDelBg == null) {
        break missingId;
      }

      id = R.id.vProgressOver;
      View vProgressOver = ViewBindings.findChildViewById(rootView, id);
      if (vProgressOver == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout. Any other root type
      // throws ClassCastException.
      return new ActivityAiSplitStickerBinding((FrameLayout) rootView, ivAiSave, ivBackImg, ivPhoto, llAiRoot, llLoading, llSplitView, llSticker, progress, rvSticker, statusBarView, tvLabel, vProgressDelBg, vProgressOver);
    }
    // Example: the first twelve lookups succeed and vProgressOver is absent, so id still holds
    // R.id.vProgressOver. The message then ends with its resource name in package:type/entry form,
    // ending in id/vProgressOver. getResourceName throws Resources.NotFoundException for an id the
    // resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
