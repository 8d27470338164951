/*
 * Wraps the activity_adv_setting_layout view tree. inflate creates the views and passes the root
 * to bind, which looks up the status bar spacer, back image, title and switch by id before it
 * calls the private constructor. bind casts the root to LinearLayout, so a layout with another
 * root type fails at that cast.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

/**
 * Holds typed references to the views of the activity_adv_setting_layout layout. Every field is non-null once
 * built, because bind refuses to construct the object if any required view is missing.
 */
public final class ActivityAdvSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final Switch switchButton;

  private ActivityAdvSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView, @NonNull ImageView ivBackImg, @NonNull TextView tvTitleName, @NonNull Switch switchButton) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.ivBackImg = ivBackImg;
    this.tvTitleName = tvTitleName;
    this.switchButton = switchButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. The parent still supplies LayoutParams for
    // the root, and the inflater returns the root itself rather than the parent, which is the tree
    // bind must search. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_adv_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvSettingLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it pointing at the first missing view in
    // this order.
    int id;
    missingId: {
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.switchButton;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      return new ActivityAdvSettingLayoutBinding((LinearLayout) rootView, statusBarView, ivBackImg, tvTitleName, switchButton);
    }
    // Reached only by a break. Example: statusBarView is found but ivBackImg is absent, so id is
    // R.id.ivBackImg. getResourceName gives its package:type/entry name ending in id/ivBackImg,
    // and the exception message appends that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
