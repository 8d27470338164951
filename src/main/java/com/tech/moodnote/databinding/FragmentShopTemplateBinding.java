/*
 * Binds the fragment_shop_template layout, whose root is a LinearLayout, to typed references for
 * seven child views: a BLFrameLayout, three ImageViews, a LinearLayout and two TextViews. inflate
 * builds the tree and passes its root to bind. bind finds each view by id in a fixed order, then
 * either returns the filled holder or throws an exception naming the first id it could not find.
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

import com.noober.background.view.BLFrameLayout;
import com.tech.moodnote.R;

public final class FragmentShopTemplateBinding implements ViewBinding {
  /**
   * Root of the tree, returned typed as LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * BLFrameLayout comes from the com.noober.background library imported above, not from the
   * Android framework.
   */
  @NonNull
  public final BLFrameLayout flItemView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivTempVip;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvBookCoverName;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private FragmentShopTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout flItemView, @NonNull ImageView ivBg, @NonNull ImageView ivLike,
      @NonNull ImageView ivTempVip, @NonNull LinearLayout llLike, @NonNull TextView tvBookCoverName,
      @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.flItemView = flItemView;
    this.ivBg = ivBg;
    this.ivLike = ivLike;
    this.ivTempVip = ivTempVip;
    this.llLike = llLike;
    this.tvBookCoverName = tvBookCoverName;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent, and
    // bind needs that root as its search root.
    View root = inflater.inflate(R.layout.fragment_shop_template, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopTemplateBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Example: if ivLike exists but ivTempVip does not, the three lookups before it finish, id
    // becomes R.id.ivTempVip, and the break skips the constructor call.
    missingId: {
      id = R.id.flItemView;
      BLFrameLayout flItemView = ViewBindings.findChildViewById(rootView, id);
      if (flItemView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivTempVip;
      ImageView ivTempVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTempVip == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tvBookCoverName;
      TextView tvBookCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCoverName == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new FragmentShopTemplateBinding((LinearLayout) rootView, flItemView, ivBg, ivLike,
          ivTempVip, llLike, tvBookCoverName, tvLikeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
