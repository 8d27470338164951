/*
 * Maps the dialog_habook_delete layout, a content text with two text buttons, onto typed fields.
 * Both inflate overloads end in bind, which looks up the three children in field order and throws
 * at the first absent one. Callers therefore get either a complete binding or an exception.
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
 * Holds typed references to the views of the dialog_habook_delete layout. Every field is non-null once
 * built, because bind refuses to construct the object if any required view is missing.
 */
public final class DialogHabookDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  private DialogHabookDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContentName, @NonNull TextView tvCancle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvContentName = tvContentName;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabookDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabookDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater only uses parent for layout parameters. A true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_habook_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabookDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContentName;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's root LinearLayout, which is what getRoot later
      // returns.
      return new DialogHabookDeleteBinding((LinearLayout) rootView, tvContentName, tvCancle, tvOk);
    }
    // If tvContentName is present and tvCancle is absent, the break leaves id at R.id.tvCancle and
    // tvOk is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
