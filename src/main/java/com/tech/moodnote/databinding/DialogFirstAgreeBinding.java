/*
 * Maps the dialog_first_agree layout, a content text and two text buttons, onto typed fields.
 * Either inflate overload builds the view tree and passes it to bind. bind checks the three
 * required children in order and returns a binding only when all of them are present.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

/**
 * Holds typed references to the views of the dialog_first_agree layout. Every field is non-null once
 * built, because bind refuses to construct the object if any required view is missing.
 */
public final class DialogFirstAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final TextView tvAgeeEnter;

  @NonNull
  public final TextView tvCancle;

  private DialogFirstAgreeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContentName, @NonNull TextView tvAgeeEnter, @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.tvContentName = tvContentName;
    this.tvAgeeEnter = tvAgeeEnter;
    this.tvCancle = tvCancle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root without adding it. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_first_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstAgreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContentName;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tvAgeeEnter;
      TextView tvAgeeEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeeEnter == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's root LinearLayout; any other view type fails
      // here with a ClassCastException.
      return new DialogFirstAgreeBinding((LinearLayout) rootView, tvContentName, tvAgeeEnter, tvCancle);
    }
    // id is the first missing one in lookup order. If tvContentName and tvAgeeEnter exist but
    // tvCancle does not, the message carries the tvCancle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
