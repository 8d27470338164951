/*
 * Binds fragment_template_list: a FrameLayout root holding a RecyclerView, an llNoContent
 * LinearLayout and two TextViews, tvNoContent and tvNoName. inflate produces the tree and
 * delegates to bind. bind looks up the four views in order and either returns them in an immutable
 * holder or throws an exception naming the first one missing.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class FragmentTemplateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvNoContent;

  @NonNull
  public final TextView tvNoName;

  /**
   * Private, since only bind calls it, after all four lookups have returned non-null views.
   */
  private FragmentTemplateListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNoContent, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvNoContent, @NonNull TextView tvNoName) {
    this.rootView = rootView;
    this.llNoContent = llNoContent;
    this.mRecyclerView = mRecyclerView;
    this.tvNoContent = tvNoContent;
    this.tvNoName = tvNoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout root, which bind requires as the
    // tree to search.
    View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Example: if llNoContent and mRecyclerView are found but tvNoContent is not, id holds
    // R.id.tvNoContent and tvNoName is never looked up.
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

      id = R.id.tvNoContent;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tvNoName;
      TextView tvNoName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentTemplateListBinding((FrameLayout) rootView, llNoContent, mRecyclerView,
          tvNoContent, tvNoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
