/*
 * Gives typed access to the views of the dialog_login layout, so callers need no lookups of their
 * own. Both inflate overloads build the view tree from that layout and pass its root to bind. bind
 * finds five required children by id, casts the root to LinearLayout and stores everything in
 * final fields. If any lookup fails, bind stops at once with a NullPointerException that names the
 * absent id, so every field of a returned instance is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.moodnote.R;

/**
 * Only bind creates instances, because the constructor is private; getRoot returns the same
 * LinearLayout the lookups ran against.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoiseImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLLinearLayout llLoginSubmit;

  @NonNull
  public final TextView llPrivacy;

  @NonNull
  public final LinearLayout privacyLayout;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  public final LinearLayout root;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoiseImg,
      @NonNull ImageView ivClose, @NonNull BLLinearLayout llLoginSubmit,
      @NonNull TextView llPrivacy, @NonNull LinearLayout privacyLayout,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ivChoiseImg = ivChoiseImg;
    this.ivClose = ivClose;
    this.llLoginSubmit = llLoginSubmit;
    this.llPrivacy = llPrivacy;
    this.privacyLayout = privacyLayout;
    this.root = root;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. The view is
    // added by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the first
    // absent view. For example, if ivClose and llPrivacy are both absent, the message names
    // ivClose, because it is checked earlier.
    missingId: {
      id = R.id.ivChoiseImg;
      ImageView ivChoiseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiseImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llLoginSubmit;
      BLLinearLayout llLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llLoginSubmit == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      TextView llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new DialogLoginBinding((LinearLayout) rootView, ivChoiseImg, ivClose, llLoginSubmit,
          llPrivacy, privacyLayout, root);
    }
    // This line runs only after a break. getResourceName turns the stored id into readable text
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
