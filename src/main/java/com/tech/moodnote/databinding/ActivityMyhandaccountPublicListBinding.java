/*
 * Binds the activity_myhandaccount_public_list layout, which has a FrameLayout root and twelve
 * required children, among them a RecyclerView, a SwipeRefreshLayout and three BLTextView views.
 * inflate builds the tree and hands its root to bind. bind resolves the twelve ids in declaration
 * order and either builds the binding or throws on the first missing one. The public final fields
 * then give direct access to each child without further view lookups.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.moodnote.R;

public final class ActivityMyhandaccountPublicListBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings beside it, this root is a FrameLayout, so getRoot and
   * the cast in bind use that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPopImg;

  @NonNull
  public final LinearLayout llManagerView;

  /**
   * Typed RelativeLayout; findChildViewById casts without checking, so a view of another type
   * under this id would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llNoContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srlayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final BLTextView tvAddBook;

  @NonNull
  public final BLTextView tvDelAcncle;

  @NonNull
  public final BLTextView tvDelSubmit;

  @NonNull
  public final TextView tvTitleName;

  private ActivityMyhandaccountPublicListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackImg, @NonNull ImageView ivDel, @NonNull ImageView ivPopImg,
      @NonNull LinearLayout llManagerView, @NonNull RelativeLayout llNoContent,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout srlayout,
      @NonNull View statusBarView, @NonNull BLTextView tvAddBook, @NonNull BLTextView tvDelAcncle,
      @NonNull BLTextView tvDelSubmit, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.ivDel = ivDel;
    this.ivPopImg = ivPopImg;
    this.llManagerView = llManagerView;
    this.llNoContent = llNoContent;
    this.mRecyclerView = mRecyclerView;
    this.srlayout = srlayout;
    this.statusBarView = statusBarView;
    this.tvAddBook = tvAddBook;
    this.tvDelAcncle = tvDelAcncle;
    this.tvDelSubmit = tvDelSubmit;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyhandaccountPublicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps only its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyhandaccountPublicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; the addView below does
    // that only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_myhandaccount_public_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyhandaccountPublicListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each step sets id before searching, so whichever lookup fails leaves its own id behind for
    // the error message.
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivPopImg;
      ImageView ivPopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPopImg == null) {
        break missingId;
      }

      id = R.id.llManagerView;
      LinearLayout llManagerView = ViewBindings.findChildViewById(rootView, id);
      if (llManagerView == null) {
        break missingId;
      }

      id = R.id.llNoContent;
      RelativeLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Lookup order is alphabetical by id name, so with both srlayout and tvAddBook absent the
      // message names srlayout.
      id = R.id.srlayout;
      SwipeRefreshLayout srlayout = ViewBindings.findChildViewById(rootView, id);
      if (srlayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAddBook;
      BLTextView tvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tvDelAcncle;
      BLTextView tvDelAcncle = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAcncle == null) {
        break missingId;
      }

      id = R.id.tvDelSubmit;
      BLTextView tvDelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDelSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // All twelve children were found; the cast requires the layout's root to be a FrameLayout,
      // otherwise ClassCastException is thrown here.
      return new ActivityMyhandaccountPublicListBinding((FrameLayout) rootView, ivBackImg, ivDel,
          ivPopImg, llManagerView, llNoContent, mRecyclerView, srlayout, statusBarView, tvAddBook,
          tvDelAcncle, tvDelSubmit, tvTitleName);
    }
    // Reached only through a break, with id naming the first view that was not found;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
