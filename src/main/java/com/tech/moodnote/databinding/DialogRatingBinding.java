/*
 * Binds the dialog_rating layout, whose root is a ConstraintLayout with two TextViews and three
 * ImageViews that bind requires. inflate builds the layout and passes its root to bind. bind looks
 * up the five children by id in a fixed order and, only when all are found, casts the root and
 * constructs the binding. If any lookup returns null, it throws a NullPointerException with that
 * id's resource name.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

/**
 * No public field refers to the root; getRoot is the only way to reach the ConstraintLayout.
 */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btOk;

  @NonNull
  public final ImageView flView;

  @NonNull
  public final ImageView ivMua;

  @NonNull
  public final ImageView ivS;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btOk, @NonNull ImageView flView, @NonNull ImageView ivMua,
      @NonNull ImageView ivS) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.flView = flView;
    this.ivMua = ivMua;
    this.ivS = ivS;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters during inflation. The view is added afterwards, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. For example, if btOk and ivS are both absent, the
    // break happens at btOk, the second lookup.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btOk;
      TextView btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.flView;
      ImageView flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.ivMua;
      ImageView ivMua = ViewBindings.findChildViewById(rootView, id);
      if (ivMua == null) {
        break missingId;
      }

      id = R.id.ivS;
      ImageView ivS = ViewBindings.findChildViewById(rootView, id);
      if (ivS == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a wrong root type surfaces here
      // as ClassCastException and never hides an absent child.
      return new DialogRatingBinding((ConstraintLayout) rootView, btCancel, btOk, flView, ivMua,
          ivS);
    }
    // This line runs only after a break; id is the resource id of the first child whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
