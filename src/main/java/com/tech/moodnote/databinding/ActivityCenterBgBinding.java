/*
 * Holds typed references to the views of the activity_center_bg layout. Either inflate overload
 * builds the view tree and passes it to bind, which checks that every required child exists before
 * creating the object. bind can also wrap a tree that was inflated elsewhere. Every reference is
 * final and set once in the constructor.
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

public final class ActivityCenterBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvStickerTitle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so an instance comes only from bind, after all six child lookups returned non-null
   * views.
   */
  private ActivityCenterBgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackImg,
      @NonNull ImageView ivBg, @NonNull RecyclerView rvStickerTitle, @NonNull View statusBarView,
      @NonNull TextView tvTitleName, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.ivBg = ivBg;
    this.rvStickerTitle = rvStickerTitle;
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
  public static ActivityCenterBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself; a given parent still
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_center_bg, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterBgBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rvStickerTitle;
      RecyclerView rvStickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerTitle == null) {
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

      // The cast requires the bound root to be a LinearLayout.
      return new ActivityCenterBgBinding((LinearLayout) rootView, ivBackImg, ivBg, rvStickerTitle,
          statusBarView, tvTitleName, vp);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null; for
    // example, if ivBackImg is found but ivBg is not, the message names the ivBg resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
