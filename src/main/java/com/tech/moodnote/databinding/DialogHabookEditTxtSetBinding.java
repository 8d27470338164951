/*
 * Wraps one inflated view tree whose top is a FrameLayout and exposes twenty-eight typed
 * references into it. Among them are two gradient views from a color picker library, a SeekBar, an
 * EditText, two RecyclerViews and a number of image and text views. The inflate methods build the
 * tree from R.layout.dialog_habook_edit_txt_set and pass its top to bind. bind resolves each id in
 * a fixed order and stops at the first one not found with a NullPointerException naming it;
 * otherwise it hands every view to the private constructor. The only state is these final
 * references, set once and never changed.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tech.moodnote.R;

public final class DialogHabookEditTxtSetBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same FrameLayout as the public root field, since bind passes
   * the top view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two gradient fields have different classes although their names pair up; bind's assignment
   * checks each class, so a layout that swaps them fails with ClassCastException.
   */
  @NonNull
  public final ColorGradientView cgvLeft;

  @NonNull
  public final BrightnessGradientView cgvRight;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivColorChoise;

  @NonNull
  public final ImageView ivColorSet;

  @NonNull
  public final ImageView ivContentSubmit;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivFontSet;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final LinearLayout llArrowLayout;

  @NonNull
  public final LinearLayout llColorLayout;

  @NonNull
  public final LinearLayout llColorSet;

  @NonNull
  public final LinearLayout llEditLayout;

  @NonNull
  public final LinearLayout llFontSet;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final RecyclerView mColorRecyclerView;

  @NonNull
  public final RecyclerView mFontStyleRecyclerView;

  /**
   * Typed as the background library's BLRelativeLayout, unlike rlFontStyleLayout, which is a plain
   * RelativeLayout; the layout must use that class for this id, or bind fails on the cast.
   */
  @NonNull
  public final BLRelativeLayout rlColorChoise;

  @NonNull
  public final RelativeLayout rlFontStyleLayout;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final BLTextView tvClear;

  @NonNull
  public final BLTextView tvColor;

  @NonNull
  public final TextView tvColorProgress;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvReduce;

  /**
   * Private, so instances come only from bind, which never passes null. Parameters are positional
   * and many share a type: seven ImageViews, six LinearLayouts and four plain TextViews, among
   * others. Reordering arguments in the call compiles but binds the wrong views to fields.
   */
  private DialogHabookEditTxtSetBinding(@NonNull FrameLayout rootView,
      @NonNull ColorGradientView cgvLeft, @NonNull BrightnessGradientView cgvRight,
      @NonNull EditText etContent, @NonNull ImageView ivArrow, @NonNull ImageView ivColorChoise,
      @NonNull ImageView ivColorSet, @NonNull ImageView ivContentSubmit, @NonNull ImageView ivDel,
      @NonNull ImageView ivFontSet, @NonNull ImageView ivKeyboard,
      @NonNull LinearLayout llArrowLayout, @NonNull LinearLayout llColorLayout,
      @NonNull LinearLayout llColorSet, @NonNull LinearLayout llEditLayout,
      @NonNull LinearLayout llFontSet, @NonNull LinearLayout llKeyboard,
      @NonNull RecyclerView mColorRecyclerView, @NonNull RecyclerView mFontStyleRecyclerView,
      @NonNull BLRelativeLayout rlColorChoise, @NonNull RelativeLayout rlFontStyleLayout,
      @NonNull FrameLayout root, @NonNull SeekBar sbProgress, @NonNull TextView tvAdd,
      @NonNull BLTextView tvClear, @NonNull BLTextView tvColor, @NonNull TextView tvColorProgress,
      @NonNull TextView tvFontSize, @NonNull TextView tvReduce) {
    this.rootView = rootView;
    this.cgvLeft = cgvLeft;
    this.cgvRight = cgvRight;
    this.etContent = etContent;
    this.ivArrow = ivArrow;
    this.ivColorChoise = ivColorChoise;
    this.ivColorSet = ivColorSet;
    this.ivContentSubmit = ivContentSubmit;
    this.ivDel = ivDel;
    this.ivFontSet = ivFontSet;
    this.ivKeyboard = ivKeyboard;
    this.llArrowLayout = llArrowLayout;
    this.llColorLayout = llColorLayout;
    this.llColorSet = llColorSet;
    this.llEditLayout = llEditLayout;
    this.llFontSet = llFontSet;
    this.llKeyboard = llKeyboard;
    this.mColorRecyclerView = mColorRecyclerView;
    this.mFontStyleRecyclerView = mFontStyleRecyclerView;
    this.rlColorChoise = rlColorChoise;
    this.rlFontStyleLayout = rlFontStyleLayout;
    this.root = root;
    this.sbProgress = sbProgress;
    this.tvAdd = tvAdd;
    this.tvClear = tvClear;
    this.tvColor = tvColor;
    this.tvColorProgress = tvColorProgress;
    this.tvFontSize = tvFontSize;
    this.tvReduce = tvReduce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabookEditTxtSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabookEditTxtSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case so the returned View is the new FrameLayout, which bind
    // casts, rather than the parent. Passing parent still lets its layout params apply to the new
    // root.
    View root = inflater.inflate(R.layout.dialog_habook_edit_txt_set, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is added before bind
      // runs, so a bind failure leaves the new view already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabookEditTxtSetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the first view not found.
    // Lookups run in field order, so if both ivDel and tvAdd are missing, only ivDel is reported.
    int id;
    missingId: {
      id = R.id.cgvLeft;
      // The generic lookup result is cast to ColorGradientView at this assignment; a view of
      // another class under this id throws ClassCastException instead of taking the missing-id
      // path.
      ColorGradientView cgvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cgvLeft == null) {
        break missingId;
      }

      id = R.id.cgvRight;
      BrightnessGradientView cgvRight = ViewBindings.findChildViewById(rootView, id);
      if (cgvRight == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivColorChoise;
      ImageView ivColorChoise = ViewBindings.findChildViewById(rootView, id);
      if (ivColorChoise == null) {
        break missingId;
      }

      id = R.id.ivColorSet;
      ImageView ivColorSet = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSet == null) {
        break missingId;
      }

      id = R.id.ivContentSubmit;
      ImageView ivContentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivContentSubmit == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivFontSet;
      ImageView ivFontSet = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSet == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.llArrowLayout;
      LinearLayout llArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (llArrowLayout == null) {
        break missingId;
      }

      id = R.id.llColorLayout;
      LinearLayout llColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llColorLayout == null) {
        break missingId;
      }

      id = R.id.llColorSet;
      LinearLayout llColorSet = ViewBindings.findChildViewById(rootView, id);
      if (llColorSet == null) {
        break missingId;
      }

      id = R.id.llEditLayout;
      LinearLayout llEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEditLayout == null) {
        break missingId;
      }

      id = R.id.llFontSet;
      LinearLayout llFontSet = ViewBindings.findChildViewById(rootView, id);
      if (llFontSet == null) {
        break missingId;
      }

      id = R.id.llKeyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.mColorRecyclerView;
      RecyclerView mColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.mFontStyleRecyclerView;
      RecyclerView mFontStyleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mFontStyleRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlColorChoise;
      BLRelativeLayout rlColorChoise = ViewBindings.findChildViewById(rootView, id);
      if (rlColorChoise == null) {
        break missingId;
      }

      id = R.id.rlFontStyleLayout;
      RelativeLayout rlFontStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFontStyleLayout == null) {
        break missingId;
      }

      // The top view is cast rather than looked up by id, so it can't be missing; a layout whose
      // top element is not a FrameLayout fails here with ClassCastException. id is not touched, so
      // later breaks still report the right view.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvClear;
      BLTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvColor;
      BLTextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvColorProgress;
      TextView tvColorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvColorProgress == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      // Passes the FrameLayout twice, once as rootView for getRoot and once as the public root
      // field.
      return new DialogHabookEditTxtSetBinding((FrameLayout) rootView, cgvLeft, cgvRight, etContent,
          ivArrow, ivColorChoise, ivColorSet, ivContentSubmit, ivDel, ivFontSet, ivKeyboard,
          llArrowLayout, llColorLayout, llColorSet, llEditLayout, llFontSet, llKeyboard,
          mColorRecyclerView, mFontStyleRecyclerView, rlColorChoise, rlFontStyleLayout, root,
          sbProgress, tvAdd, tvClear, tvColor, tvColorProgress, tvFontSize, tvReduce);
    }
    // Reached only by a break. getResourceName gives the package:type/name form of the missing id,
    // so with tvReduce absent the message ends in that resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
