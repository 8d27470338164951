/*
 * Wraps the activity_vipcenter_view view tree. inflate creates the views and hands the root to
 * bind, which looks up seven child views by id, including two RecyclerViews and three TextViews.
 * It then calls the private constructor with the root cast to LinearLayout. Any missing view stops
 * construction with an exception naming its resource.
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

import androidx.recyclerview.widget.RecyclerView;
import com.tech.moodnote.R;

/**
 * Holds typed references to the views of the activity_vipcenter_view layout. Every field is non-null once
 * built, because bind refuses to construct the object if any required view is missing.
 */
public final class ActivityVipcenterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvMemberContent;

  @NonNull
  public final RecyclerView rvVipPrice;

  @NonNull
  public final RecyclerView rvMenuView;

  @NonNull
  public final TextView tvBuyView;

  /**
   * Private, so instances exist only after bind has found all seven child views. Arguments follow
   * the lookup order.
   */
  private ActivityVipcenterViewBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView, @NonNull ImageView ivBackImg, @NonNull TextView tvTitleName, @NonNull TextView tvMemberContent, @NonNull RecyclerView rvVipPrice, @NonNull RecyclerView rvMenuView, @NonNull TextView tvBuyView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.ivBackImg = ivBackImg;
    this.tvTitleName = tvTitleName;
    this.tvMemberContent = tvMemberContent;
    this.rvVipPrice = rvVipPrice;
    this.rvMenuView = rvMenuView;
    this.tvBuyView = tvBuyView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipcenterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipcenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false. The root then gets the parent's
    // LayoutParams, yet the call returns the root rather than the parent, so bind searches the
    // right tree. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_vipcenter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipcenterViewBinding bind(@NonNull View rootView) {
    // id follows each lookup, so after a break it holds the first missing view's id.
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

      id = R.id.tvMemberContent;
      // The lookup's result is cast to TextView at this assignment. A non-TextView under this id
      // throws ClassCastException instead of breaking out.
      TextView tvMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberContent == null) {
        break missingId;
      }

      id = R.id.rvVipPrice;
      RecyclerView rvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPrice == null) {
        break missingId;
      }

      id = R.id.rvMenuView;
      RecyclerView rvMenuView = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuView == null) {
        break missingId;
      }

      id = R.id.tvBuyView;
      TextView tvBuyView = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityVipcenterViewBinding((LinearLayout) rootView, statusBarView, ivBackImg, tvTitleName, tvMemberContent, rvVipPrice, rvMenuView, tvBuyView);
    }
    // Example: rvMenuView is absent after the first five lookups succeed. id is R.id.rvMenuView,
    // and the message ends with its resource name, ending in id/rvMenuView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
