/*
 * Binds a layout whose RelativeLayout root holds thirteen required children: five FrameLayouts,
 * three ImageViews, four LinearLayouts and one plain View. inflate creates the layout and forwards
 * its root to bind, and bind may also be called with a root inflated elsewhere. bind checks the
 * children one by one in field order and builds an instance only after all thirteen are found, so
 * each public final field is non-null. The caller then works with the views through those fields
 * and getRoot.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class ActivityMainTabBinding implements ViewBinding {
  /**
   * Private; exposed only by getRoot, which returns it as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPopView;

  @NonNull
  public final ImageView ivFirstPop;

  @NonNull
  public final ImageView ivPopImg;

  @NonNull
  public final ImageView ivSecondPop;

  @NonNull
  public final LinearLayout llMakeAccount;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final LinearLayout llTakeNotes;

  @NonNull
  public final LinearLayout mainBttomLayout;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout tabDiary;

  @NonNull
  public final FrameLayout tabHandAi;

  @NonNull
  public final FrameLayout tabMarket;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBackShow;

  private ActivityMainTabBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPopView, @NonNull ImageView ivFirstPop, @NonNull ImageView ivPopImg,
      @NonNull ImageView ivSecondPop, @NonNull LinearLayout llMakeAccount,
      @NonNull LinearLayout llPop, @NonNull LinearLayout llTakeNotes,
      @NonNull LinearLayout mainBttomLayout, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout tabDiary, @NonNull FrameLayout tabHandAi, @NonNull FrameLayout tabMarket,
      @NonNull View viewBackShow) {
    this.rootView = rootView;
    this.flPopView = flPopView;
    this.ivFirstPop = ivFirstPop;
    this.ivPopImg = ivPopImg;
    this.ivSecondPop = ivSecondPop;
    this.llMakeAccount = llMakeAccount;
    this.llPop = llPop;
    this.llTakeNotes = llTakeNotes;
    this.mainBttomLayout = mainBttomLayout;
    this.mainContainer = mainContainer;
    this.tabDiary = tabDiary;
    this.tabHandAi = tabHandAi;
    this.tabMarket = tabMarket;
    this.viewBackShow = viewBackShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root and not parent, which
    // is what bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several are absent: if both llPop and
      // tabMarket are missing, the break at llPop fires first and tabMarket is never checked.
      id = R.id.flPopView;
      // The generic lookup casts to the declared type, so a child with this ID that is not a
      // FrameLayout throws ClassCastException at this assignment rather than yielding null.
      FrameLayout flPopView = ViewBindings.findChildViewById(rootView, id);
      if (flPopView == null) {
        break missingId;
      }

      id = R.id.ivFirstPop;
      ImageView ivFirstPop = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPop == null) {
        break missingId;
      }

      id = R.id.ivPopImg;
      ImageView ivPopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPopImg == null) {
        break missingId;
      }

      id = R.id.ivSecondPop;
      ImageView ivSecondPop = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPop == null) {
        break missingId;
      }

      id = R.id.llMakeAccount;
      LinearLayout llMakeAccount = ViewBindings.findChildViewById(rootView, id);
      if (llMakeAccount == null) {
        break missingId;
      }

      id = R.id.llPop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.llTakeNotes;
      LinearLayout llTakeNotes = ViewBindings.findChildViewById(rootView, id);
      if (llTakeNotes == null) {
        break missingId;
      }

      id = R.id.mainBttomLayout;
      LinearLayout mainBttomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBttomLayout == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tabDiary;
      FrameLayout tabDiary = ViewBindings.findChildViewById(rootView, id);
      if (tabDiary == null) {
        break missingId;
      }

      id = R.id.tabHandAi;
      FrameLayout tabHandAi = ViewBindings.findChildViewById(rootView, id);
      if (tabHandAi == null) {
        break missingId;
      }

      id = R.id.tabMarket;
      FrameLayout tabMarket = ViewBindings.findChildViewById(rootView, id);
      if (tabMarket == null) {
        break missingId;
      }

      id = R.id.viewBackShow;
      View viewBackShow = ViewBindings.findChildViewById(rootView, id);
      if (viewBackShow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ActivityMainTabBinding((RelativeLayout) rootView, flPopView, ivFirstPop, ivPopImg,
          ivSecondPop, llMakeAccount, llPop, llTakeNotes, mainBttomLayout, mainContainer, tabDiary,
          tabHandAi, tabMarket, viewBackShow);
    }
    // id still holds the ID of the failed lookup, and getResourceName expands it to a
    // package:type/entry string. The label and this local share the name missingId without
    // clashing, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
