/*
 * Gives the diary-editing screen typed access to its views. A layout is either inflated here or
 * passed in already inflated; bind then looks up each required child by resource id and hands them
 * all to a private constructor that stores them in public final fields. Both inflate overloads end
 * in bind, so every instance comes from a bind call that found every view, and no field is ever
 * null. A view missing from the tree stops binding with a NullPointerException that names its id.
 * The root must be a FrameLayout because bind casts it to one.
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
import com.tech.moodnote.views.TextThumbSeekBar;

/**
 * Instances can be made only through bind, since the constructor is private, and their fields
 * never change after construction.
 */
public final class ActivityDiaryEditBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot with the narrower FrameLayout
   * type; rlRoot refers to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorGradientView cgvLeft;

  @NonNull
  public final BrightnessGradientView cgvRight;

  @NonNull
  public final EditText etDiaryContent;

  @NonNull
  public final RelativeLayout flBottom;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivColorChoise;

  @NonNull
  public final ImageView ivColorSet;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivFontSet;

  @NonNull
  public final ImageView ivGraySet;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivMoodIcon;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llBtnView;

  @NonNull
  public final LinearLayout llColorLayout;

  @NonNull
  public final LinearLayout llColorSet;

  @NonNull
  public final LinearLayout llFontSet;

  @NonNull
  public final LinearLayout llGraySet;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llMoodView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RecyclerView mColorRecyclerView;

  @NonNull
  public final RecyclerView mFontStyleRecyclerView;

  @NonNull
  public final RelativeLayout rlAdjust;

  @NonNull
  public final BLRelativeLayout rlColorChoise;

  @NonNull
  public final RelativeLayout rlFontStyleLayout;

  /**
   * No lookup fills this field: bind casts the root view itself into it, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final TextThumbSeekBar sbProgress;

  /**
   * This field is typed as a plain View, so a view of any class carrying this id satisfies the
   * lookup.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final BLTextView tvClear;

  @NonNull
  public final BLTextView tvColor;

  @NonNull
  public final TextView tvColorProgress;

  @NonNull
  public final TextView tvDiaryDate;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvMoodName;

  @NonNull
  public final TextView tvReduce;

  /**
   * Only bind calls this, and only after every argument has been checked to be non-null. The
   * arguments are stored as given, with no further lookups or checks.
   */
  private ActivityDiaryEditBinding(@NonNull FrameLayout rootView, @NonNull ColorGradientView cgvLeft,
      @NonNull BrightnessGradientView cgvRight, @NonNull EditText etDiaryContent,
      @NonNull RelativeLayout flBottom, @NonNull ImageView ivBackImg,
      @NonNull ImageView ivColorChoise, @NonNull ImageView ivColorSet, @NonNull ImageView ivDel,
      @NonNull ImageView ivFontSet, @NonNull ImageView ivGraySet, @NonNull ImageView ivKeyboard,
      @NonNull ImageView ivMoodIcon, @NonNull ImageView ivSave, @NonNull LinearLayout llBtnView,
      @NonNull LinearLayout llColorLayout, @NonNull LinearLayout llColorSet,
      @NonNull LinearLayout llFontSet, @NonNull LinearLayout llGraySet,
      @NonNull LinearLayout llKeyboard, @NonNull LinearLayout llMoodView,
      @NonNull LinearLayout llView, @NonNull RecyclerView mColorRecyclerView,
      @NonNull RecyclerView mFontStyleRecyclerView, @NonNull RelativeLayout rlAdjust,
      @NonNull BLRelativeLayout rlColorChoise, @NonNull RelativeLayout rlFontStyleLayout,
      @NonNull FrameLayout rlRoot, @NonNull TextThumbSeekBar sbProgress,
      @NonNull View statusBarView, @NonNull TextView tvAdd, @NonNull BLTextView tvClear,
      @NonNull BLTextView tvColor, @NonNull TextView tvColorProgress, @NonNull TextView tvDiaryDate,
      @NonNull TextView tvFontSize, @NonNull TextView tvMoodName, @NonNull TextView tvReduce) {
    this.rootView = rootView;
    this.cgvLeft = cgvLeft;
    this.cgvRight = cgvRight;
    this.etDiaryContent = etDiaryContent;
    this.flBottom = flBottom;
    this.ivBackImg = ivBackImg;
    this.ivColorChoise = ivColorChoise;
    this.ivColorSet = ivColorSet;
    this.ivDel = ivDel;
    this.ivFontSet = ivFontSet;
    this.ivGraySet = ivGraySet;
    this.ivKeyboard = ivKeyboard;
    this.ivMoodIcon = ivMoodIcon;
    this.ivSave = ivSave;
    this.llBtnView = llBtnView;
    this.llColorLayout = llColorLayout;
    this.llColorSet = llColorSet;
    this.llFontSet = llFontSet;
    this.llGraySet = llGraySet;
    this.llKeyboard = llKeyboard;
    this.llMoodView = llMoodView;
    this.llView = llView;
    this.mColorRecyclerView = mColorRecyclerView;
    this.mFontStyleRecyclerView = mFontStyleRecyclerView;
    this.rlAdjust = rlAdjust;
    this.rlColorChoise = rlColorChoise;
    this.rlFontStyleLayout = rlFontStyleLayout;
    this.rlRoot = rlRoot;
    this.sbProgress = sbProgress;
    this.statusBarView = statusBarView;
    this.tvAdd = tvAdd;
    this.tvClear = tvClear;
    this.tvColor = tvColor;
    this.tvColorProgress = tvColorProgress;
    this.tvDiaryDate = tvDiaryDate;
    this.tvFontSize = tvFontSize;
    this.tvMoodName = tvMoodName;
    this.tvReduce = tvReduce;
  }

  /**
   * This returns the FrameLayout type, which is narrower than the one ViewBinding declares, so
   * callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is not attached to any
   * view group.
   */
  @NonNull
  public static ActivityDiaryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only to build the root's layout parameters. Attaching
   * is done here with addView instead, so bind always receives the layout's own root. When
   * attachToParent is true the parent is dereferenced, so a non-null parent is required in that
   * case.
   */
  @NonNull
  public static ActivityDiaryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because, with true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_diary_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true and bind throws, the root stays added to the parent even though
    // no binding is returned.
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and returns a binding only when all of them are found.
   * The first absent id ends the search, so the order decides which missing view gets reported.
   */
  @NonNull
  public static ActivityDiaryEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block works like a forward jump: a break skips the return statement and leaves
    // id set to the lookup that failed.
    missingId: {
      // id is assigned before every lookup so that, after a break, it names exactly the view that
      // was missing.
      id = R.id.cgvLeft;
      // The target type is inferred from the variable. A view with this id but a different class
      // therefore fails here with a ClassCastException, not a null.
      ColorGradientView cgvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cgvLeft == null) {
        break missingId;
      }

      id = R.id.cgvRight;
      BrightnessGradientView cgvRight = ViewBindings.findChildViewById(rootView, id);
      if (cgvRight == null) {
        break missingId;
      }

      id = R.id.etDiaryContent;
      EditText etDiaryContent = ViewBindings.findChildViewById(rootView, id);
      if (etDiaryContent == null) {
        break missingId;
      }

      id = R.id.flBottom;
      RelativeLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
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

      id = R.id.ivGraySet;
      ImageView ivGraySet = ViewBindings.findChildViewById(rootView, id);
      if (ivGraySet == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivMoodIcon;
      ImageView ivMoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodIcon == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.llBtnView;
      LinearLayout llBtnView = ViewBindings.findChildViewById(rootView, id);
      if (llBtnView == null) {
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

      id = R.id.llFontSet;
      LinearLayout llFontSet = ViewBindings.findChildViewById(rootView, id);
      if (llFontSet == null) {
        break missingId;
      }

      id = R.id.llGraySet;
      LinearLayout llGraySet = ViewBindings.findChildViewById(rootView, id);
      if (llGraySet == null) {
        break missingId;
      }

      id = R.id.llKeyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.llMoodView;
      LinearLayout llMoodView = ViewBindings.findChildViewById(rootView, id);
      if (llMoodView == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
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

      // The resource id here is rl_adjust while the field is rlAdjust, so the two names cannot be
      // matched by text search alone.
      id = R.id.rl_adjust;
      RelativeLayout rlAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rlAdjust == null) {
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

      // The root itself serves as rlRoot, so no lookup happens and id is not updated. A root that
      // is not a FrameLayout throws ClassCastException here, but only after the earlier lookups
      // have succeeded.
      FrameLayout rlRoot = (FrameLayout) rootView;

      id = R.id.sbProgress;
      TextThumbSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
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

      id = R.id.tvDiaryDate;
      TextView tvDiaryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryDate == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvMoodName;
      TextView tvMoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodName == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rlRoot end up as one object.
      return new ActivityDiaryEditBinding((FrameLayout) rootView, cgvLeft, cgvRight, etDiaryContent,
          flBottom, ivBackImg, ivColorChoise, ivColorSet, ivDel, ivFontSet, ivGraySet, ivKeyboard,
          ivMoodIcon, ivSave, llBtnView, llColorLayout, llColorSet, llFontSet, llGraySet,
          llKeyboard, llMoodView, llView, mColorRecyclerView, mFontStyleRecyclerView, rlAdjust,
          rlColorChoise, rlFontStyleLayout, rlRoot, sbProgress, statusBarView, tvAdd, tvClear,
          tvColor, tvColorProgress, tvDiaryDate, tvFontSize, tvMoodName, tvReduce);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name; for example, if tvReduce were absent, the message would end in id/tvReduce.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding here, and no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
