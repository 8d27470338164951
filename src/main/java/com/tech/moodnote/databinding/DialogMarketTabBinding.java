/*
 * Binds the dialog_market_tab layout, whose root is a LinearLayout with seven ImageViews and two
 * nested LinearLayouts that bind requires. inflate creates the tree and forwards its root to bind.
 * bind looks up all nine children by id in a fixed order, then casts the root and builds the
 * instance through the private constructor. A single absent child aborts the whole bind with a
 * NullPointerException that carries that child's resource name, so callers never receive a partly
 * filled binding.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

/**
 * Every public field is final and set once in the constructor; getRoot and the root field return
 * the same LinearLayout.
 */
public final class DialogMarketTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMarketFive;

  @NonNull
  public final ImageView ivMarketFour;

  @NonNull
  public final ImageView ivMarketOne;

  @NonNull
  public final ImageView ivMarketSix;

  @NonNull
  public final ImageView ivMarketThree;

  @NonNull
  public final ImageView ivMarketTwo;

  @NonNull
  public final LinearLayout llDialog02;

  @NonNull
  public final LinearLayout llDialog03;

  /**
   * This is the identical object to rootView, passed twice from bind.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Parameter order must match the argument order in bind's return statement, because several
   * neighbouring parameters share the ImageView type and a swap would still compile.
   */
  private DialogMarketTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMarketFive, @NonNull ImageView ivMarketFour,
      @NonNull ImageView ivMarketOne, @NonNull ImageView ivMarketSix, @NonNull ImageView ivMarketThree,
      @NonNull ImageView ivMarketTwo, @NonNull LinearLayout llDialog02,
      @NonNull LinearLayout llDialog03, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMarketFive = ivMarketFive;
    this.ivMarketFour = ivMarketFour;
    this.ivMarketOne = ivMarketOne;
    this.ivMarketSix = ivMarketSix;
    this.ivMarketThree = ivMarketThree;
    this.ivMarketTwo = ivMarketTwo;
    this.llDialog02 = llDialog02;
    this.llDialog03 = llDialog03;
    this.root = root;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, using parent only for layout parameters; it is then
    // added by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_market_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first. For example, if ivMarketOne and ivMarketTwo are both
    // absent, the break happens at ivMarketOne, the fourth lookup, so the error names it and
    // ivMarketTwo is never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMarketFive;
      ImageView ivMarketFive = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketFive == null) {
        break missingId;
      }

      id = R.id.ivMarketFour;
      ImageView ivMarketFour = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketFour == null) {
        break missingId;
      }

      id = R.id.ivMarketOne;
      ImageView ivMarketOne = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketOne == null) {
        break missingId;
      }

      id = R.id.ivMarketSix;
      ImageView ivMarketSix = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketSix == null) {
        break missingId;
      }

      id = R.id.ivMarketThree;
      ImageView ivMarketThree = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketThree == null) {
        break missingId;
      }

      id = R.id.ivMarketTwo;
      ImageView ivMarketTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketTwo == null) {
        break missingId;
      }

      id = R.id.llDialog02;
      LinearLayout llDialog02 = ViewBindings.findChildViewById(rootView, id);
      if (llDialog02 == null) {
        break missingId;
      }

      id = R.id.llDialog03;
      LinearLayout llDialog03 = ViewBindings.findChildViewById(rootView, id);
      if (llDialog03 == null) {
        break missingId;
      }

      // The cast comes after all nine lookups. If a child is absent and the root type is also
      // wrong, the NullPointerException is thrown first; if all children are present, a
      // non-LinearLayout root raises ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new DialogMarketTabBinding((LinearLayout) rootView, ivClose, ivMarketFive, ivMarketFour,
          ivMarketOne, ivMarketSix, ivMarketThree, ivMarketTwo, llDialog02, llDialog03, root);
    }
    // This is reached only by a break; id then holds the resource id of the first view the search
    // did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
