/*
 * Binds hand_account_item_layout, a LinearLayout root with a FrameLayout flContent, two ImageViews
 * and three TextViews, to typed references. Both inflate overloads end in bind, which finds the
 * six views by id in declaration order. bind then either returns them with the root in an
 * immutable holder or throws an exception naming the first absent id.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class HandAccountItemLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivSetImg;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeNum;

  @NonNull
  public final TextView tvTypeTitleName;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private HandAccountItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivItemBg, @NonNull ImageView ivSetImg,
      @NonNull TextView tvTypeName, @NonNull TextView tvTypeNum,
      @NonNull TextView tvTypeTitleName) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivItemBg = ivItemBg;
    this.ivSetImg = ivSetImg;
    this.tvTypeName = tvTypeName;
    this.tvTypeNum = tvTypeNum;
    this.tvTypeTitleName = tvTypeTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandAccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, shapes the root's layout params even though attachment is
    // deferred to the next lines.
    View root = inflater.inflate(R.layout.hand_account_item_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccountItemLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Order matters for the message: with flContent present and ivItemBg missing, id is
    // R.id.ivItemBg and the remaining four lookups are skipped.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivItemBg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.ivSetImg;
      ImageView ivSetImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSetImg == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tvTypeNum;
      TextView tvTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNum == null) {
        break missingId;
      }

      id = R.id.tvTypeTitleName;
      TextView tvTypeTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitleName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a LinearLayout.
      return new HandAccountItemLayoutBinding((LinearLayout) rootView, flContent, ivItemBg, ivSetImg,
          tvTypeName, tvTypeNum, tvTypeTitleName);
    }
    // Converts the int id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
