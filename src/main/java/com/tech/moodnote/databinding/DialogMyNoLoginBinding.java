/*
 * Wraps the dialog_my_no_login layout, whose root is a BLLinearLayout with one required BLTextView
 * child. inflate builds the layout and calls bind. bind casts the root, then finds that child by
 * id, and throws a NullPointerException naming the id if it is absent.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.tech.moodnote.R;

public final class DialogMyNoLoginBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout root;

  @NonNull
  public final BLTextView tvGoLogin;

  /**
   * root and rootView receive the same cast object from bind.
   */
  private DialogMyNoLoginBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout root,
      @NonNull BLTextView tvGoLogin) {
    this.rootView = rootView;
    this.root = root;
    this.tvGoLogin = tvGoLogin;
  }

  @NonNull
  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyNoLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // without tvGoLogin being checked.
      BLLinearLayout root = (BLLinearLayout) rootView;

      id = R.id.tvGoLogin;
      BLTextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      return new DialogMyNoLoginBinding((BLLinearLayout) rootView, root, tvGoLogin);
    }
    // This line runs only after the tvGoLogin lookup returned null; that lookup is the only place
    // id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
