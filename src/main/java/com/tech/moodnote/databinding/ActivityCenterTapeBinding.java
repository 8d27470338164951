/*
 * Gives typed access to the views of the activity_center_tape layout. inflate creates the tree and
 * calls bind, which looks up the back image, the brush image, the title list, the status bar view,
 * the title text and the pager, and throws on the first one absent. The resulting object only
 * reads these views; it keeps no other state.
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
 * The image field here is named ivBrush and is bound from R.id.ivBrush, not from an ID named after
 * this layout.
 */
public final class ActivityCenterTapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivBrush;

  @NonNull
  public final RecyclerView rvStickerTitle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ViewPager vp;

  /**
   * Private; every field arrives non-null because bind checks each lookup first.
   */
  private ActivityCenterTapeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackImg,
      @NonNull ImageView ivBrush, @NonNull RecyclerView rvStickerTitle, @NonNull View statusBarView,
      @NonNull TextView tvTitleName, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.ivBrush = ivBrush;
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
  public static ActivityCenterTapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterTapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; a given parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_center_tape, parent, false);
    if (attachToParent) {
      // parent cannot be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterTapeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivBrush;
      ImageView ivBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivBrush == null) {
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

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new ActivityCenterTapeBinding((LinearLayout) rootView, ivBackImg, ivBrush,
          rvStickerTitle, statusBarView, tvTitleName, vp);
    }
    // id still holds the ID of the lookup that broke out of the block, so the message names
    // exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
