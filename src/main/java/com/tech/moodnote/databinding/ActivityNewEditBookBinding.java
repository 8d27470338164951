/*
 * Binds the activity_new_edit_book layout: a LinearLayout root with fourteen required children,
 * including the etBookName EditText, a RecyclerView, the tvSave BLTextView and several images and
 * texts. inflate builds the view tree from the layout and hands the root to bind. bind finds every
 * child in declaration order before calling the constructor, so a returned binding never holds a
 * missing view. Callers read and write the views through the public final fields; the binding
 * keeps no other state.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityNewEditBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding holds only the reference; reading or changing the entered text is up to callers.
   */
  @NonNull
  public final EditText etBookName;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivDelView;

  @NonNull
  public final LinearLayout llCoverMore;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvNoteName;

  @NonNull
  public final TextView tvPriveName;

  @NonNull
  public final TextView tvPublicName;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTypeHandName;

  @NonNull
  public final TextView tvTypeNoteName;

  /**
   * Takes the root plus fourteen views in the same order that bind resolves them; it is private,
   * so bind is the only way to build a binding.
   */
  private ActivityNewEditBookBinding(@NonNull LinearLayout rootView, @NonNull EditText etBookName,
      @NonNull ImageView ivBackImg, @NonNull ImageView ivBookCover, @NonNull ImageView ivDelView,
      @NonNull LinearLayout llCoverMore, @NonNull RecyclerView mRecyclerView,
      @NonNull View statusBarView, @NonNull TextView tvNoteName, @NonNull TextView tvPriveName,
      @NonNull TextView tvPublicName, @NonNull BLTextView tvSave, @NonNull TextView tvTitleName,
      @NonNull TextView tvTypeHandName, @NonNull TextView tvTypeNoteName) {
    this.rootView = rootView;
    this.etBookName = etBookName;
    this.ivBackImg = ivBackImg;
    this.ivBookCover = ivBookCover;
    this.ivDelView = ivDelView;
    this.llCoverMore = llCoverMore;
    this.mRecyclerView = mRecyclerView;
    this.statusBarView = statusBarView;
    this.tvNoteName = tvNoteName;
    this.tvPriveName = tvPriveName;
    this.tvPublicName = tvPublicName;
    this.tvSave = tvSave;
    this.tvTitleName = tvTitleName;
    this.tvTypeHandName = tvTypeHandName;
    this.tvTypeNoteName = tvTypeNoteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityNewEditBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEditBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; attaching, if requested,
    // follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_new_edit_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEditBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set.
    missingId: {
      // etBookName is checked first, so a layout missing it is reported by that name, whatever
      // else is also absent.
      id = R.id.etBookName;
      EditText etBookName = ViewBindings.findChildViewById(rootView, id);
      if (etBookName == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivDelView;
      ImageView ivDelView = ViewBindings.findChildViewById(rootView, id);
      if (ivDelView == null) {
        break missingId;
      }

      id = R.id.llCoverMore;
      LinearLayout llCoverMore = ViewBindings.findChildViewById(rootView, id);
      if (llCoverMore == null) {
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

      id = R.id.tvNoteName;
      TextView tvNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteName == null) {
        break missingId;
      }

      id = R.id.tvPriveName;
      TextView tvPriveName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriveName == null) {
        break missingId;
      }

      id = R.id.tvPublicName;
      TextView tvPublicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicName == null) {
        break missingId;
      }

      // tvSave is requested as a BLTextView; a plain TextView under this id would fail the
      // unchecked cast on assignment.
      id = R.id.tvSave;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvTypeHandName;
      TextView tvTypeHandName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHandName == null) {
        break missingId;
      }

      // Last of the fourteen lookups; getting past it means every required view exists.
      id = R.id.tvTypeNoteName;
      TextView tvTypeNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNoteName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any binding
      // is returned.
      return new ActivityNewEditBookBinding((LinearLayout) rootView, etBookName, ivBackImg,
          ivBookCover, ivDelView, llCoverMore, mRecyclerView, statusBarView, tvNoteName,
          tvPriveName, tvPublicName, tvSave, tvTitleName, tvTypeHandName, tvTypeNoteName);
    }
    // For example, if tvPriveName is the first id not found, the exception message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
