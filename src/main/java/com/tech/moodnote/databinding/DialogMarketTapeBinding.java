/*
 * Binds the views of the dialog_market_tape layout to final fields. inflate builds that layout and
 * hands the root to bind. bind finds four children by id one after another and treats the root as
 * a FrameLayout. The first lookup that returns null ends bind with a NullPointerException that
 * names that id, so a constructed instance has no null field.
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

public final class DialogMarketTapeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLLinearLayout adLayout;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final BLLinearLayout llDialogVip;

  /**
   * This refers to the same FrameLayout as rootView; bind casts once and passes the result for
   * both parameters.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvContentName;

  private DialogMarketTapeBinding(@NonNull FrameLayout rootView, @NonNull BLLinearLayout adLayout,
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
  public static DialogMarketTapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketTapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens during inflation; parent only shapes the layout parameters. With
    // attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_market_tape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketTapeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written. A null result jumps past the return straight to the
    // throw below the block.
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

      // The cast runs before the tvContentName lookup, so a root of the wrong type fails with
      // ClassCastException even if tvContentName is absent.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvContentName;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      return new DialogMarketTapeBinding((FrameLayout) rootView, adLayout, ivDel, llDialogVip, root,
          tvContentName);
    }
    // For example, if llDialogVip is the first lookup to return null, id still equals its id here
    // and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
