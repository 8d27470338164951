/*
 * Binds the views of the dialog_market_bg layout to typed fields. inflate builds the tree from
 * that layout and hands its root to bind, which finds four required children by id and keeps the
 * root as a FrameLayout. bind either returns an instance with every field filled or throws, naming
 * the first child it could not find.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.moodnote.R;

public final class DialogMarketBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLLinearLayout adLayout;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final BLLinearLayout llDialogVip;

  /**
   * This holds the same FrameLayout as rootView; both come from one cast in bind.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvContentName;

  private DialogMarketBgBinding(@NonNull FrameLayout rootView, @NonNull BLLinearLayout adLayout,
      @NonNull ImageView ivDel, @NonNull BLLinearLayout llDialogVip, @NonNull FrameLayout root,
      @NonNull TextView tvContentName) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivDel = ivDel;
    this.llDialogVip = llDialogVip;
    this.root = root;
    this.tvContentName = tvContentName;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. The child is added to it below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_market_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketBgBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each null result jumps past the return to the throw below it.
    missingId: {
      id = R.id.adLayout;
      BLLinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.llDialogVip;
      BLLinearLayout llDialogVip = ViewBindings.findChildViewById(rootView, id);
      if (llDialogVip == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a FrameLayout raises
      // ClassCastException before tvContentName is searched, even when that view is absent.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvContentName;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      return new DialogMarketBgBinding((FrameLayout) rootView, adLayout, ivDel, llDialogVip, root,
          tvContentName);
    }
    // id still holds the id whose lookup came back null; getResourceName turns it into the name
    // text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
