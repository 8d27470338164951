/*
 * Wraps a small inflated tree whose top LinearLayout is also exposed as ItemLayout, plus one
 * ImageView found by id. inflate builds it from R.layout.dialog_habook_edit_weather_item, and bind
 * checks the single lookup, throwing a NullPointerException with the id's resource name if it is
 * absent.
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

public final class DialogHabookEditWeatherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ItemLayout;

  @NonNull
  public final ImageView ivItem;

  private DialogHabookEditWeatherItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ItemLayout, @NonNull ImageView ivItem) {
    this.rootView = rootView;
    this.ItemLayout = ItemLayout;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabookEditWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabookEditWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_habook_edit_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabookEditWeatherItemBinding bind(@NonNull View rootView) {
    // ItemLayout is the top view itself, cast rather than found, so it and getRoot() are the same
    // object; a top element that is not a LinearLayout fails here.
    LinearLayout itemLayout = (LinearLayout) rootView;

    // With only one lookup, the check is done inline instead of through a labeled block.
    int id = R.id.ivItem;
    ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
    if (ivItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogHabookEditWeatherItemBinding((LinearLayout) rootView, itemLayout, ivItem);
  }
}
