/*
 * Maps popup_brush_color onto typed fields: a colour list, a seek bar with its percentage text,
 * and an arrow image. inflate builds the RelativeLayout tree, and bind resolves the four children
 * in order. bind throws at the first child that is missing, so users of the binding need no null
 * checks.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

/**
 * Binds popup_brush_color: the colour row, the alpha bar with its percentage and the arrow.
 * Every field is non-null once built.
 */
public final class PopupBrushColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name matches the resource id it is bound from (R.id.RvColorRecyclerView), including
   * its capital first letter.
   */
  @NonNull
  public final RecyclerView RvColorRecyclerView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvColorProgress;

  private PopupBrushColorBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RvColorRecyclerView, @NonNull ImageView ivArrow,
      @NonNull SeekBar sbProgress, @NonNull TextView tvColorProgress) {
    this.rootView = rootView;
    this.RvColorRecyclerView = RvColorRecyclerView;
    this.ivArrow = ivArrow;
    this.sbProgress = sbProgress;
    this.tvColorProgress = tvColorProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBrushColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root comes back detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBrushColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at this step. The addView below attaches the root, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_brush_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushColorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.RvColorRecyclerView;
      RecyclerView RvColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RvColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvColorProgress;
      TextView tvColorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvColorProgress == null) {
        break missingId;
      }

      // The cast requires rootView to be the popup's root RelativeLayout, the same view getRoot
      // returns.
      return new PopupBrushColorBinding((RelativeLayout) rootView, RvColorRecyclerView, ivArrow,
          sbProgress, tvColorProgress);
    }
    // The lookup order is RvColorRecyclerView, ivArrow, sbProgress, tvColorProgress. If only
    // sbProgress is missing, id is R.id.sbProgress and tvColorProgress is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
