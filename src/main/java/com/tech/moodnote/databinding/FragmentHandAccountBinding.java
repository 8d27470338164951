/*
 * Binds the fragment_hand_account layout to typed references for nine child views under a
 * FrameLayout root. Both inflate overloads build the tree from that layout and pass its root to
 * bind, so both fail the same way when a view is absent. bind looks each view up by id and packs
 * the views into a holder whose fields are all final. A holder can only be obtained through these
 * static factories, because the constructor is private.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.tech.moodnote.R;

public final class FragmentHandAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind requires it to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSetImg;

  @NonNull
  public final BLImageView ivUserAvator;

  @NonNull
  public final ImageView ivVipImg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private FragmentHandAccountBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSetImg,
      @NonNull BLImageView ivUserAvator, @NonNull ImageView ivVipImg,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView mRecyclerView,
      @NonNull LinearLayout subLayout, @NonNull FrameLayout titleLayout,
      @NonNull TextView tvSubName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSetImg = ivSetImg;
    this.ivUserAvator = ivUserAvator;
    this.ivVipImg = ivVipImg;
    this.llContainer = llContainer;
    this.mRecyclerView = mRecyclerView;
    this.subLayout = subLayout;
    this.titleLayout = titleLayout;
    this.tvSubName = tvSubName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps attachment under this method's control;
    // the parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_hand_account, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandAccountBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out of this block past the return with
    // id still set to that view's id; for example, if ivSetImg and ivUserAvator are found but
    // ivVipImg is not, id equals R.id.ivVipImg.
    missingId: {
      id = R.id.ivSetImg;
      ImageView ivSetImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSetImg == null) {
        break missingId;
      }

      id = R.id.ivUserAvator;
      BLImageView ivUserAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvator == null) {
        break missingId;
      }

      id = R.id.ivVipImg;
      ImageView ivVipImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipImg == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.subLayout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a FrameLayout.
      return new FragmentHandAccountBinding((FrameLayout) rootView, ivSetImg, ivUserAvator,
          ivVipImg, llContainer, mRecyclerView, subLayout, titleLayout, tvSubName, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
