/*
 * Binds the activity_center_sticker layout: it inflates the tree or accepts one that already
 * exists, resolves each required child view, and exposes the views as final typed fields. inflate
 * always funnels into bind, so both paths apply the same check. A layout lacking any of the six
 * IDs fails at bind time instead of producing a half-filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tech.moodnote.R;

/**
 * Instances are immutable after construction and hold no state beyond these view references.
 */
public final class ActivityCenterStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final RecyclerView rvStickerTitle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ViewPager vp;

  /**
   * Reached only from bind once all child views are resolved.
   */
  private ActivityCenterStickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackImg, @NonNull ImageView ivSticker,
      @NonNull RecyclerView rvStickerTitle, @NonNull View statusBarView,
      @NonNull TextView tvTitleName, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.ivSticker = ivSticker;
    this.rvStickerTitle = rvStickerTitle;
    this.statusBarView = statusBarView;
    this.tvTitleName = tvTitleName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so it returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_center_sticker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterStickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // A break from this block skips the return and falls through to the throw, with id left at the
    // failing lookup.
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.rvStickerTitle;
      RecyclerView rvStickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerTitle == null) {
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

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityCenterStickerBinding((LinearLayout) rootView, ivBackImg, ivSticker,
          rvStickerTitle, statusBarView, tvTitleName, vp);
    }
    // For example, if every view but vp is found, id is R.id.vp and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
