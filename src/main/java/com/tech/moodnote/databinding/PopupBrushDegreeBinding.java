/*
 * Maps popup_brush_degree, a RelativeLayout holding an arrow image and a seek bar, onto typed
 * fields. inflate builds the tree, and bind checks both children before constructing the binding.
 * bind throws instead of returning a partial object.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

/**
 * Binds popup_brush_degree: the brush thickness bar and the arrow. Every field is non-null once
 * built.
 */
public final class PopupBrushDegreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SeekBar sbProgress;

  private PopupBrushDegreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull SeekBar sbProgress) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.sbProgress = sbProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBrushDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBrushDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. The addView below attaches on request
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_brush_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushDegreeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id set for the error below.
    int id;
    missingId: {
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

      // The cast requires rootView to be the popup's root RelativeLayout.
      return new PopupBrushDegreeBinding((RelativeLayout) rootView, ivArrow, sbProgress);
    }
    // id holds the failed lookup: R.id.ivArrow if the arrow is missing, otherwise R.id.sbProgress.
    // Its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
