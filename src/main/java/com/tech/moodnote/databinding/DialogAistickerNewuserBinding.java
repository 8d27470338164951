/*
 * Wraps the dialog_aisticker_newuser view tree. inflate creates the views and hands the root to
 * bind, which finds three TextViews by id. Only then does bind call the private constructor,
 * casting the root to LinearLayout.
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
 * Holds typed references to the views of the dialog_aisticker_newuser layout. Every field is non-null once
 * built, because bind refuses to construct the object if any required view is missing.
 */
public final class DialogAistickerNewuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoosePic;

  @NonNull
  public final TextView tvNewUser;

  private DialogAistickerNewuserBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvChoosePic, @NonNull TextView tvNewUser) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChoosePic = tvChoosePic;
    this.tvNewUser = tvNewUser;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAistickerNewuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAistickerNewuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root for bind, while the
    // parent still supplies its LayoutParams. addView does the attaching. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_aisticker_newuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAistickerNewuserBinding bind(@NonNull View rootView) {
    // id records the current lookup, so a break leaves the first missing id in it.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChoosePic;
      TextView tvChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePic == null) {
        break missingId;
      }

      id = R.id.tvNewUser;
      TextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      return new DialogAistickerNewuserBinding((LinearLayout) rootView, tvCancel, tvChoosePic, tvNewUser);
    }
    // Example: tvCancel is found but tvChoosePic is not. id is R.id.tvChoosePic, and the exception
    // message ends with its resource name, ending in id/tvChoosePic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
