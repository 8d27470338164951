/*
 * Maps popup_brush_style onto typed fields: two lists, a market image, and an arrow image. inflate
 * builds the RelativeLayout tree, and bind looks up the four children by id in field order. bind
 * throws at the first missing child, so a returned binding holds every view.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

/**
 * Binds popup_brush_style: the brush style popup with its category titles, the brush grid, the
 * market button and the arrow that points at the style button. Every field is non-null once built.
 */
public final class PopupBrushStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names match the resource ids bind looks them up by, for example R.id.ivArrow for this
   * field.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final RecyclerView rvBrushStyleList;

  @NonNull
  public final RecyclerView rvStyleTitle;

  private PopupBrushStyleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivMarket, @NonNull RecyclerView rvBrushStyleList,
      @NonNull RecyclerView rvStyleTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivMarket = ivMarket;
    this.rvBrushStyleList = rvBrushStyleList;
    this.rvStyleTitle = rvStyleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBrushStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching; the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBrushStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters at this step. The addView below attaches the root,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_brush_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushStyleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMarket;
      ImageView ivMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivMarket == null) {
        break missingId;
      }

      id = R.id.rvBrushStyleList;
      RecyclerView rvBrushStyleList = ViewBindings.findChildViewById(rootView, id);
      if (rvBrushStyleList == null) {
        break missingId;
      }

      id = R.id.rvStyleTitle;
      RecyclerView rvStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyleTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is the popup's root RelativeLayout.
      return new PopupBrushStyleBinding((RelativeLayout) rootView, ivArrow, ivMarket,
          rvBrushStyleList, rvStyleTitle);
    }
    // The lookup order is ivArrow, ivMarket, rvBrushStyleList, rvStyleTitle. If ivMarket is
    // missing, id is R.id.ivMarket and neither list is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
