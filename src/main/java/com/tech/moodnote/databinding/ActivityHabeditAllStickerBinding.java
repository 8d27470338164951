/*
 * Binds a layout whose FrameLayout root holds five required views: a back ImageView, a
 * MagicIndicator, a plain status bar View, a TextView and a ViewPager. inflate builds the layout
 * and hands its root to bind, and bind can also be called on a root inflated elsewhere. bind looks
 * up each child by ID, stores it in a public final field, and keeps the root private behind
 * getRoot. An absent child stops the binding with a NullPointerException, and the private
 * constructor is reached only after every lookup succeeds, so no instance ever holds a null view.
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
import androidx.viewpager.widget.ViewPager;

import com.tech.moodnote.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHabeditAllStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvBookNum;

  @NonNull
  public final ViewPager vp;

  private ActivityHabeditAllStickerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackImg, @NonNull MagicIndicator magicIndicator,
      @NonNull View statusBarView, @NonNull TextView tvBookNum, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.magicIndicator = magicIndicator;
    this.statusBarView = statusBarView;
    this.tvBookNum = tvBookNum;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabeditAllStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabeditAllStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself; attaching,
    // when asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_habedit_all_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabeditAllStickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvBookNum;
      TextView tvBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNum == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityHabeditAllStickerBinding((FrameLayout) rootView, ivBackImg, magicIndicator,
          statusBarView, tvBookNum, vp);
    }
    // Reached only through a break, while id still holds the ID that failed; for example, if
    // ivBackImg and magicIndicator are found but statusBarView is not, the message names
    // statusBarView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
