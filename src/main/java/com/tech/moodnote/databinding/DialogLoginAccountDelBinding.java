/*
 * Wraps an inflated tree whose top is a LinearLayout and exposes one inner LinearLayout and two
 * BLTextViews found by id, along with the top itself as root. inflate builds it from
 * R.layout.dialog_login_account_del. bind resolves llPrivacy, tvCancle, then tvDelSubmit in that
 * order, throwing a NullPointerException that names the first one missing.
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

import com.noober.background.view.BLTextView;
import com.tech.moodnote.R;

public final class DialogLoginAccountDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BLTextView tvCancle;

  @NonNull
  public final BLTextView tvDelSubmit;

  private DialogLoginAccountDelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout root, @NonNull BLTextView tvCancle,
      @NonNull BLTextView tvDelSubmit) {
    this.rootView = rootView;
    this.llPrivacy = llPrivacy;
    this.root = root;
    this.tvCancle = tvCancle;
    this.tvDelSubmit = tvDelSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAccountDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAccountDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_account_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAccountDelBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the missing view. If only
    // tvDelSubmit is absent, the two earlier lookups succeed and the message names tvDelSubmit's
    // resource.
    int id;
    missingId: {
      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      // Taken by casting the top view, not by id, so it can't trigger the missing-view path;
      // getRoot() and root end up the same object.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvCancle;
      BLTextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvDelSubmit;
      BLTextView tvDelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDelSubmit == null) {
        break missingId;
      }

      return new DialogLoginAccountDelBinding((LinearLayout) rootView, llPrivacy, root, tvCancle,
          tvDelSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
