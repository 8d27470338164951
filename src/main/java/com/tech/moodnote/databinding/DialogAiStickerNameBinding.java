/*
 * Wraps the dialog_ai_sticker_name view tree. inflate creates the views and passes the root to
 * bind, which finds the label, name field, clear icon and the cancel and save texts by id. bind
 * then calls the private constructor with the root cast to LinearLayout. Callers wire up the
 * dialog through the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

/**
 * Holds typed references to the views of the dialog_ai_sticker_name layout. Every field is non-null once
 * built, because bind refuses to construct the object if any required view is missing.
 */
public final class DialogAiStickerNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivEditClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so every instance comes from bind after all five lookups succeed.
   */
  private DialogAiStickerNameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel, @NonNull EditText etName, @NonNull ImageView ivEditClear, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.etName = etName;
    this.ivEditClear = ivEditClear;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiStickerNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiStickerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. The root then gets the parent's LayoutParams,
    // and the call returns the root itself, which bind needs, rather than the parent. A null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.dialog_ai_sticker_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiStickerNameBinding bind(@NonNull View rootView) {
    // id always carries the id of the current lookup for the error message below.
    int id;
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivEditClear;
      ImageView ivEditClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEditClear == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogAiStickerNameBinding((LinearLayout) rootView, tvLabel, etName, ivEditClear, tvCancel, tvSave);
    }
    // Example: tvLabel and etName are found but ivEditClear is not. id stays R.id.ivEditClear, and
    // the message ends with its resource name, ending in id/ivEditClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
