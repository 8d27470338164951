/*
 * Binds the activity_myhandaccount_list_item layout: a LinearLayout root with three images, three
 * texts and a line view. Callers get a binding through either inflate overload or by binding an
 * existing view. bind checks all seven children in declaration order and throws on the first
 * absent one. Callers then set content through the public final fields.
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

import com.tech.moodnote.R;

public final class ActivityMyhandaccountListItemBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, and typed LinearLayout to match the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoiseView;

  @NonNull
  public final ImageView ivItemCover;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvDateName;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final View vLine;

  private ActivityMyhandaccountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoiseView, @NonNull ImageView ivItemCover,
      @NonNull ImageView ivWeatherIcon, @NonNull TextView tvDateName,
      @NonNull TextView tvTitleName, @NonNull TextView tvWeekDay, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivChoiseView = ivChoiseView;
    this.ivItemCover = ivItemCover;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvDateName = tvDateName;
    this.tvTitleName = tvTitleName;
    this.tvWeekDay = tvWeekDay;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyhandaccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyhandaccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root even when attachToParent is false, which
    // matters if the caller attaches the view later.
    View root = inflater.inflate(R.layout.activity_myhandaccount_list_item, parent, false);
    // Attaching here rather than through the inflater keeps the returned view the root; a null
    // parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyhandaccountListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Falling out of this labeled block means some lookup returned null; on success the method
    // returns from inside it.
    missingId: {
      id = R.id.ivChoiseView;
      ImageView ivChoiseView = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiseView == null) {
        break missingId;
      }

      id = R.id.ivItemCover;
      ImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tvDateName;
      TextView tvDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDateName == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // vLine is checked last, so a layout missing both tvWeekDay and vLine reports only
      // tvWeekDay.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityMyhandaccountListItemBinding((LinearLayout) rootView, ivChoiseView,
          ivItemCover, ivWeatherIcon, tvDateName, tvTitleName, tvWeekDay, vLine);
    }
    // Uses the same exception type as a null dereference; the id's resource name shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
