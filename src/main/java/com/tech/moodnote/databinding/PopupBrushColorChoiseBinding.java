/*
 * Maps popup_brush_color_choise onto typed fields for a custom colour picker popup. Either inflate
 * overload builds the RelativeLayout tree and hands it to bind. bind finds six children by id,
 * including two gradient views from the com.github.gzuliyujiang.colorpicker library, and throws at
 * the first missing one. A returned binding is therefore complete.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.tech.moodnote.R;

/**
 * Binds popup_brush_color_choise: the custom colour field (cgvLeft) and brightness bar (cgvRight),
 * the colour text, the close button and the arrow. Every field is non-null once built.
 */
public final class PopupBrushColorChoiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById's generic result is assigned to ColorGradientView. A view of another class
   * under this id fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final ColorGradientView cgvLeft;

  @NonNull
  public final BrightnessGradientView cgvRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDel;

  /**
   * This is a nested RelativeLayout, separate from rootView, which is also a RelativeLayout;
   * getRoot returns the outer one.
   */
  @NonNull
  public final RelativeLayout rlColorChoise;

  @NonNull
  public final TextView tvColor;

  private PopupBrushColorChoiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorGradientView cgvLeft, @NonNull BrightnessGradientView cgvRight,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDel, @NonNull RelativeLayout rlColorChoise,
      @NonNull TextView tvColor) {
    this.rootView = rootView;
    this.cgvLeft = cgvLeft;
    this.cgvRight = cgvRight;
    this.ivArrow = ivArrow;
    this.ivDel = ivDel;
    this.rlColorChoise = rlColorChoise;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBrushColorChoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the caller attaches the returned root wherever it
    // needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBrushColorChoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes the root's layout parameters. Attaching is
    // done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_brush_color_choise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushColorChoiseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.cgvLeft;
      ColorGradientView cgvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cgvLeft == null) {
        break missingId;
      }

      id = R.id.cgvRight;
      BrightnessGradientView cgvRight = ViewBindings.findChildViewById(rootView, id);
      if (cgvRight == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rlColorChoise;
      RelativeLayout rlColorChoise = ViewBindings.findChildViewById(rootView, id);
      if (rlColorChoise == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      // rootView must be the popup's root RelativeLayout for this cast to succeed.
      return new PopupBrushColorChoiseBinding((RelativeLayout) rootView, cgvLeft, cgvRight, ivArrow,
          ivDel, rlColorChoise, tvColor);
    }
    // id is the first id that failed in the order cgvLeft, cgvRight, ivArrow, ivDel,
    // rlColorChoise, tvColor. With cgvRight missing, the message names R.id.cgvRight and the last
    // four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
