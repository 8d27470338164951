/*
 * Binds the tape tool bar that note_feature_tapes merges into a host layout. A merge layout has no
 * root of its own, so inflate adds the bar's views straight into the given parent and then binds
 * from that parent. bind resolves fourteen views in declaration order and stops at the first
 * missing one. No parentless inflate overload exists, because merged views need a container to
 * land in.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

/**
 * Binds note_feature_tapes, the tape tool bar. The layout is a <merge> included in the note editor,
 * so bind takes the editor's root and finds the bar's views below it. Every field is non-null
 * once built.
 */
public final class NoteFeatureTapesBinding implements ViewBinding {
  /**
   * Holds the view bind was given, which for a merge layout is the host container rather than a
   * view of this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Degree, Eraser and Style each come as a FrameLayout, an ImageView and a TextView sharing that
   * suffix, and bind requires all nine.
   */
  @NonNull
  public final FrameLayout flTapeDegree;

  @NonNull
  public final FrameLayout flTapeEraser;

  @NonNull
  public final FrameLayout flTapeStyle;

  @NonNull
  public final ImageView ivDrawRedo;

  @NonNull
  public final ImageView ivDrawUndo;

  @NonNull
  public final ImageView ivTapeDegree;

  @NonNull
  public final ImageView ivTapeEraser;

  @NonNull
  public final ImageView ivTapeStyle;

  /**
   * Found by id like the others, so it may sit anywhere below rootView, not only as a direct
   * child.
   */
  @NonNull
  public final LinearLayout llTapeView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTapeDegree;

  @NonNull
  public final TextView tvTapeEraser;

  @NonNull
  public final TextView tvTapeStyle;

  private NoteFeatureTapesBinding(@NonNull View rootView, @NonNull FrameLayout flTapeDegree,
      @NonNull FrameLayout flTapeEraser, @NonNull FrameLayout flTapeStyle,
      @NonNull ImageView ivDrawRedo, @NonNull ImageView ivDrawUndo, @NonNull ImageView ivTapeDegree,
      @NonNull ImageView ivTapeEraser, @NonNull ImageView ivTapeStyle,
      @NonNull LinearLayout llTapeView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTapeDegree, @NonNull TextView tvTapeEraser,
      @NonNull TextView tvTapeStyle) {
    this.rootView = rootView;
    this.flTapeDegree = flTapeDegree;
    this.flTapeEraser = flTapeEraser;
    this.flTapeStyle = flTapeStyle;
    this.ivDrawRedo = ivDrawRedo;
    this.ivDrawUndo = ivDrawUndo;
    this.ivTapeDegree = ivTapeDegree;
    this.ivTapeEraser = ivTapeEraser;
    this.ivTapeStyle = ivTapeStyle;
    this.llTapeView = llTapeView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTapeDegree = tvTapeDegree;
    this.tvTapeEraser = tvTapeEraser;
    this.tvTapeStyle = tvTapeStyle;
  }

  /**
   * Returns the host view, so hiding or removing the root affects everything in the host, not only
   * the tape bar.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A <merge> layout: its views are added to parent, which must not be null, and bound from it.
   */
  @NonNull
  public static NoteFeatureTapesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time. This test turns a null parent into a
    // NullPointerException with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout requires. Its return value
    // is parent itself, so it is dropped and parent is bound instead.
    inflater.inflate(R.layout.note_feature_tapes, parent);
    return bind(parent);
  }

  /**
   * rootView is the view the layout was merged into (or any ancestor of its views).
   */
  @NonNull
  public static NoteFeatureTapesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.flTapeDegree;
      FrameLayout flTapeDegree = ViewBindings.findChildViewById(rootView, id);
      if (flTapeDegree == null) {
        break missingId;
      }

      id = R.id.flTapeEraser;
      FrameLayout flTapeEraser = ViewBindings.findChildViewById(rootView, id);
      if (flTapeEraser == null) {
        break missingId;
      }

      id = R.id.flTapeStyle;
      FrameLayout flTapeStyle = ViewBindings.findChildViewById(rootView, id);
      if (flTapeStyle == null) {
        break missingId;
      }

      id = R.id.ivDrawRedo;
      ImageView ivDrawRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawRedo == null) {
        break missingId;
      }

      id = R.id.ivDrawUndo;
      ImageView ivDrawUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawUndo == null) {
        break missingId;
      }

      id = R.id.ivTapeDegree;
      ImageView ivTapeDegree = ViewBindings.findChildViewById(rootView, id);
      if (ivTapeDegree == null) {
        break missingId;
      }

      id = R.id.ivTapeEraser;
      ImageView ivTapeEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivTapeEraser == null) {
        break missingId;
      }

      id = R.id.ivTapeStyle;
      ImageView ivTapeStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivTapeStyle == null) {
        break missingId;
      }

      id = R.id.llTapeView;
      LinearLayout llTapeView = ViewBindings.findChildViewById(rootView, id);
      if (llTapeView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTapeDegree;
      TextView tvTapeDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvTapeDegree == null) {
        break missingId;
      }

      id = R.id.tvTapeEraser;
      TextView tvTapeEraser = ViewBindings.findChildViewById(rootView, id);
      if (tvTapeEraser == null) {
        break missingId;
      }

      id = R.id.tvTapeStyle;
      TextView tvTapeStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTapeStyle == null) {
        break missingId;
      }

      // Unlike the other bindings, there is no cast here: rootView stays a plain View because the
      // host's type is not fixed.
      return new NoteFeatureTapesBinding(rootView, flTapeDegree, flTapeEraser, flTapeStyle,
          ivDrawRedo, ivDrawUndo, ivTapeDegree, ivTapeEraser, ivTapeStyle, llTapeView, tvCancel,
          tvConfirm, tvTapeDegree, tvTapeEraser, tvTapeStyle);
    }
    // For example, with flTapeDegree through ivTapeStyle found and llTapeView absent, id is
    // R.id.llTapeView here. The remaining five text views were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
