/*
 * Maps the fragment_draft layout onto typed fields: a status bar view, a list, an empty-state
 * block and an add button. inflate builds the tree and bind resolves the four children by id,
 * throwing at the first missing one. A returned binding therefore holds every one of them.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.noober.background.view.BLTextView;
import com.tech.moodnote.R;

/**
 * Holds typed references to the views of the fragment_draft layout. Every field is non-null once
 * built, because bind refuses to construct the object if any required view is missing.
 */
public final class FragmentDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View statusBarView;

  /**
   * The lookup result is typed to BLTextView from the com.noober.background library. A plain
   * TextView under this id would fail the assignment with a ClassCastException.
   */
  @NonNull
  public final BLTextView tvAddBook;

  private FragmentDraftBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoContent, @NonNull RecyclerView mRecyclerView, @NonNull View statusBarView, @NonNull BLTextView tvAddBook) {
    this.rootView = rootView;
    this.llNoContent = llNoContent;
    this.mRecyclerView = mRecyclerView;
    this.statusBarView = statusBarView;
    this.tvAddBook = tvAddBook;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters. The
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llNoContent;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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

      // rootView must be the layout's root LinearLayout for this cast to succeed.
      return new FragmentDraftBinding((LinearLayout) rootView, llNoContent, mRecyclerView, statusBarView, tvAddBook);
    }
    // The lookup order is llNoContent, mRecyclerView, statusBarView, tvAddBook. If only
    // statusBarView is missing, id is R.id.statusBarView and tvAddBook is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
