/*
 * Wraps the inflated activity_market_template_tab layout and keeps direct references to its back
 * image, save image, status bar view, title text and ViewPager. Either inflate overload inflates
 * the layout and passes the root to bind, and bind can also be called on a root inflated
 * elsewhere. Every required child is resolved once in bind, so callers read the final fields
 * instead of searching the tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tech.moodnote.R;

public final class ActivityMarketTemplateTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivSaveTemplate;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ViewPager vp;

  private ActivityMarketTemplateTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackImg, @NonNull ImageView ivSaveTemplate,
      @NonNull View statusBarView, @NonNull TextView tvTitleName, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.ivSaveTemplate = ivSaveTemplate;
    this.statusBarView = statusBarView;
    this.tvTitleName = tvTitleName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketTemplateTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketTemplateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root rather than the parent, so
    // bind searches the right tree; parent must be non-null when attachToParent is true, or
    // addView below throws.
    View root = inflater.inflate(R.layout.activity_market_template_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketTemplateTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still naming the absent view, which skips the
    // constructor.
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivSaveTemplate;
      ImageView ivSaveTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTemplate == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMarketTemplateTabBinding((LinearLayout) rootView, ivBackImg, ivSaveTemplate,
          statusBarView, tvTitleName, vp);
    }
    // For example, if only tvTitleName is absent, id holds R.id.tvTitleName and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
