/*
 * Wraps the views of the activity_center_brush layout in typed final fields, so callers need no
 * lookups by ID. Both inflate overloads create the tree and delegate to bind. bind resolves six
 * child views in a fixed order and builds the binding only when every one is present; otherwise it
 * throws, naming the first missing ID.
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

public final class ActivityCenterBrushBinding implements ViewBinding {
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
   * Only bind calls this, so every field is non-null by the time a caller sees the object.
   */
  private ActivityCenterBrushBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackImg,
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
  public static ActivityCenterBrushBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachment is done by hand when
    // requested.
    View root = inflater.inflate(R.layout.activity_center_brush, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterBrushBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      // Resolved right after ivBackImg; if both are missing, only ivBackImg is reported, because
      // the block is left at the first null.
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

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new ActivityCenterBrushBinding((LinearLayout) rootView, ivBackImg, ivBrush,
          rvStickerTitle, statusBarView, tvTitleName, vp);
    }
    // The resource name of the missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
