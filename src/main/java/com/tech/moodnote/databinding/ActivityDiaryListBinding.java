/*
 * Gives the diary-list screen typed access to a LinearLayout root and the views under it.
 * Inflating and binding follow the same path: both inflate overloads end in bind, which resolves
 * every required id in order before the private constructor stores the results. If any lookup
 * finds nothing, binding stops with a NullPointerException naming that id.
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

import com.noober.background.view.BLTextView;
import com.tech.moodnote.R;

/**
 * Objects of this class are built only by bind, and all of their fields are final and non-null.
 */
public final class ActivityDiaryListBinding implements ViewBinding {
  /**
   * getRoot exposes this root as a LinearLayout. bind casts to that type, so any other root class
   * throws ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivChoiseDateLeft;

  @NonNull
  public final ImageView ivChoiseDateRight;

  @NonNull
  public final LinearLayout llNoView;

  @NonNull
  public final RecyclerView rvDiaryList;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final BLTextView tvAddBook;

  @NonNull
  public final TextView tvDiaryDate;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Arguments are stored as given; bind has already rejected nulls.
   */
  private ActivityDiaryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackImg,
      @NonNull ImageView ivChoiseDateLeft, @NonNull ImageView ivChoiseDateRight,
      @NonNull LinearLayout llNoView, @NonNull RecyclerView rvDiaryList,
      @NonNull View statusBarView, @NonNull BLTextView tvAddBook, @NonNull TextView tvDiaryDate,
      @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.ivChoiseDateLeft = ivChoiseDateLeft;
    this.ivChoiseDateRight = ivChoiseDateRight;
    this.llNoView = llNoView;
    this.rvDiaryList = rvDiaryList;
    this.statusBarView = statusBarView;
    this.tvAddBook = tvAddBook;
    this.tvDiaryDate = tvDiaryDate;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the returned root stands alone until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always done through addView rather than by the inflater, so bind works on the
   * inflated root itself. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null ends the search.
   */
  @NonNull
  public static ActivityDiaryListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return with id still holding the failed lookup.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that is checked next.
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivChoiseDateLeft;
      ImageView ivChoiseDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiseDateLeft == null) {
        break missingId;
      }

      id = R.id.ivChoiseDateRight;
      ImageView ivChoiseDateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiseDateRight == null) {
        break missingId;
      }

      id = R.id.llNoView;
      LinearLayout llNoView = ViewBindings.findChildViewById(rootView, id);
      if (llNoView == null) {
        break missingId;
      }

      id = R.id.rvDiaryList;
      RecyclerView rvDiaryList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiaryList == null) {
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

      id = R.id.tvDiaryDate;
      TextView tvDiaryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryDate == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned views.
      return new ActivityDiaryListBinding((LinearLayout) rootView, ivBackImg, ivChoiseDateLeft,
          ivChoiseDateRight, llNoView, rvDiaryList, statusBarView, tvAddBook, tvDiaryDate,
          tvNoContent);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
