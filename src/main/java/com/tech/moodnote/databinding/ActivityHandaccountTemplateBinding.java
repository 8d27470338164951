/*
 * Binds a layout whose LinearLayout root holds a back ImageView, a RecyclerView, a plain status
 * bar View, a TextView and a ViewPager, all required. Callers reach bind either through inflate,
 * which creates the layout first, or directly with an existing root. bind resolves the five
 * children in declaration order and only then calls the private constructor, so every field of a
 * returned instance is non-null. The first child not found aborts with a NullPointerException
 * carrying its resource name.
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

public final class ActivityHandaccountTemplateBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final RecyclerView mTypeRecyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvBookNum;

  @NonNull
  public final ViewPager vp;

  private ActivityHandaccountTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackImg, @NonNull RecyclerView mTypeRecyclerView,
      @NonNull View statusBarView, @NonNull TextView tvBookNum, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.mTypeRecyclerView = mTypeRecyclerView;
    this.statusBarView = statusBarView;
    this.tvBookNum = tvBookNum;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandaccountTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandaccountTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent, so bind always receives the layout's own
    // root, while parent still supplies layout parameters. addView needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_handaccount_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandaccountTemplateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.mTypeRecyclerView;
      RecyclerView mTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvBookNum;
      TextView tvBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNum == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new ActivityHandaccountTemplateBinding((LinearLayout) rootView, ivBackImg,
          mTypeRecyclerView, statusBarView, tvBookNum, vp);
    }
    // getResourceName yields a package:type/entry string, so a missing vp produces a message
    // ending in id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
