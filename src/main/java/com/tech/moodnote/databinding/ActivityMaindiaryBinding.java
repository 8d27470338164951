/*
 * Binds a layout whose RelativeLayout root holds eleven required children: a MyScrollView, three
 * ImageViews, two LinearLayouts, a RelativeLayout, a RecyclerView, a plain View and two TextViews.
 * Callers go through inflate, which creates the layout and passes its root on, or call bind with a
 * root they already have. bind looks the children up in field order and constructs the instance
 * only once every one is found. Otherwise it throws a NullPointerException naming the first absent
 * ID.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;
import com.tech.moodnote.views.MyScrollView;

public final class ActivityMaindiaryBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyScrollView DiaryscrollView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivMoodAdd;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final RecyclerView rvDraftView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvDiaryDateMonth;

  @NonNull
  public final TextView tvDiaryDateYear;

  /**
   * Typed as ImageView, so setText and other TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvHistory;

  private ActivityMaindiaryBinding(@NonNull RelativeLayout rootView,
      @NonNull MyScrollView DiaryscrollView, @NonNull ImageView ivBackImg,
      @NonNull ImageView ivMoodAdd, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlView, @NonNull RecyclerView rvDraftView,
      @NonNull View statusBarView, @NonNull TextView tvDiaryDateMonth,
      @NonNull TextView tvDiaryDateYear, @NonNull ImageView tvHistory) {
    this.rootView = rootView;
    this.DiaryscrollView = DiaryscrollView;
    this.ivBackImg = ivBackImg;
    this.ivMoodAdd = ivMoodAdd;
    this.llRoot = llRoot;
    this.llTitle = llTitle;
    this.rlView = rlView;
    this.rvDraftView = rvDraftView;
    this.statusBarView = statusBarView;
    this.tvDiaryDateMonth = tvDiaryDateMonth;
    this.tvDiaryDateYear = tvDiaryDateYear;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaindiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaindiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which bind
    // needs; parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_maindiary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaindiaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.DiaryscrollView;
      // The generic lookup casts to the declared type, so a view with this ID that is not a
      // MyScrollView throws ClassCastException at this assignment instead of returning null.
      MyScrollView DiaryscrollView = ViewBindings.findChildViewById(rootView, id);
      if (DiaryscrollView == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivMoodAdd;
      ImageView ivMoodAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodAdd == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlView;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.rvDraftView;
      RecyclerView rvDraftView = ViewBindings.findChildViewById(rootView, id);
      if (rvDraftView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvDiaryDateMonth;
      TextView tvDiaryDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryDateMonth == null) {
        break missingId;
      }

      id = R.id.tvDiaryDateYear;
      TextView tvDiaryDateYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryDateYear == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      // This lookup expects an ImageView under tvHistory; a TextView with that ID would throw
      // ClassCastException.
      ImageView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root itself to be a
      // RelativeLayout.
      return new ActivityMaindiaryBinding((RelativeLayout) rootView, DiaryscrollView, ivBackImg,
          ivMoodAdd, llRoot, llTitle, rlView, rvDraftView, statusBarView, tvDiaryDateMonth,
          tvDiaryDateYear, tvHistory);
    }
    // id holds the ID that failed: if llRoot is present but llTitle is not, the break fires with
    // id set to R.id.llTitle, and the message carries its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
