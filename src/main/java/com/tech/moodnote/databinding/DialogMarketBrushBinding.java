/*
 * Gives typed access to the views of the dialog_market_brush layout. Either inflate overload
 * builds that layout and passes its root to bind. bind finds four child views by id in a fixed
 * order, casts the root to FrameLayout, and returns an instance only when every lookup succeeds.
 * Otherwise it throws a NullPointerException that names the first absent id.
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

public final class DialogMarketBrushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLLinearLayout adLayout;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final BLLinearLayout llDialogVip;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvContentName;

  /**
   * The constructor is private, so bind, after its checks, is the only path that fills these final
   * fields.
   */
  private DialogMarketBrushBinding(@NonNull FrameLayout rootView, @NonNull BLLinearLayout adLayout,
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
  public static DialogMarketBrushBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent, so the root's own layout attributes are not turned into
    // layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_market_brush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketBrushBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return below means all four lookups found a view; any null result breaks out to
    // the throw.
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

      // A root of another type fails here with ClassCastException, before the tvContentName
      // lookup.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvContentName;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      return new DialogMarketBrushBinding((FrameLayout) rootView, adLayout, ivDel, llDialogVip,
          root, tvContentName);
    }
    // This line runs only after a break. For example, if adLayout is found but ivDel is not, id
    // equals the ivDel id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
