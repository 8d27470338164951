/*
 * Binds the activity_mood_choise layout, whose LinearLayout root holds an emoticon panel, a close
 * image, a RecyclerView, a status bar view and a tip text. inflate builds the view tree and
 * delegates to bind, which looks up all five children in a fixed order. It then returns a binding
 * holding them, or throws naming the first one absent. Fields are final and set only by the
 * private constructor, so a binding refers to one inflated tree.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class ActivityMoodChoiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emoticonPanel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMood;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvMoodTip;

  private ActivityMoodChoiseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emoticonPanel, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvMood, @NonNull View statusBarView, @NonNull TextView tvMoodTip) {
    this.rootView = rootView;
    this.emoticonPanel = emoticonPanel;
    this.ivClose = ivClose;
    this.rvMood = rvMood;
    this.statusBarView = statusBarView;
    this.tvMoodTip = tvMoodTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, narrowed to LinearLayout, the type the cast in bind
    // requires.
    return rootView;
  }

  @NonNull
  public static ActivityMoodChoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodChoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; attaching happens in the next step, so the method
    // returns the root whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_mood_choise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodChoiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so views after a missing one are never searched.
    missingId: {
      id = R.id.emoticonPanel;
      RelativeLayout emoticonPanel = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPanel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvMood;
      RecyclerView rvMood = ViewBindings.findChildViewById(rootView, id);
      if (rvMood == null) {
        break missingId;
      }

      // statusBarView is a plain View, so any view type carrying this id satisfies the lookup.
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvMoodTip;
      TextView tvMoodTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodTip == null) {
        break missingId;
      }

      return new ActivityMoodChoiseBinding((LinearLayout) rootView, emoticonPanel, ivClose, rvMood,
          statusBarView, tvMoodTip);
    }
    // Builds the message from the id left by the failed lookup; getResourceName returns it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
