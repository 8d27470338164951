/*
 * Wraps one inflated view tree whose top is a LinearLayout and holds fourteen typed references
 * into it, so callers reach those views without their own lookups. Either inflate method builds
 * the tree from R.layout.dialog_habook_edit_save and hands its top to bind. bind looks up each
 * view by id and checks it is present, then passes the whole set to the private constructor. A
 * missing id stops binding with a NullPointerException naming that id, so a returned instance
 * never holds a null field.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.moodnote.R;

public final class DialogHabookEditSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView cvDateView;

  @NonNull
  public final EditText etBookTitleName;

  @NonNull
  public final ImageView ivDateSave;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final ImageView ivWeatherSave;

  @NonNull
  public final LinearLayout llDateLayout;

  @NonNull
  public final NestedScrollView llHabLayout;

  @NonNull
  public final RecyclerView mBookRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final LinearLayout rlWeatherLayout;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDateName;

  @NonNull
  public final BLTextView tvSubmitSave;

  /**
   * Private, so instances come only from bind, which never passes null. Arguments are matched by
   * position and several share a type (three ImageViews, two RecyclerViews, several
   * LinearLayouts), so swapping two of them in the call still compiles but wires the wrong views
   * to fields.
   */
  private DialogHabookEditSaveBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView cvDateView, @NonNull EditText etBookTitleName,
      @NonNull ImageView ivDateSave, @NonNull ImageView ivWeather,
      @NonNull ImageView ivWeatherSave, @NonNull LinearLayout llDateLayout,
      @NonNull NestedScrollView llHabLayout, @NonNull RecyclerView mBookRecyclerView,
      @NonNull RecyclerView mRecyclerView, @NonNull LinearLayout optionspicker,
      @NonNull LinearLayout rlWeatherLayout, @NonNull LinearLayout root,
      @NonNull TextView tvDateName, @NonNull BLTextView tvSubmitSave) {
    this.rootView = rootView;
    this.cvDateView = cvDateView;
    this.etBookTitleName = etBookTitleName;
    this.ivDateSave = ivDateSave;
    this.ivWeather = ivWeather;
    this.ivWeatherSave = ivWeatherSave;
    this.llDateLayout = llDateLayout;
    this.llHabLayout = llHabLayout;
    this.mBookRecyclerView = mBookRecyclerView;
    this.mRecyclerView = mRecyclerView;
    this.optionspicker = optionspicker;
    this.rlWeatherLayout = rlWeatherLayout;
    this.root = root;
    this.tvDateName = tvDateName;
    this.tvSubmitSave = tvSubmitSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabookEditSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabookEditSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because with true
    // LayoutInflater would return the parent instead of the new layout, and bind needs the new
    // layout itself. Passing parent still lets its layout params apply to the new root.
    View root = inflater.inflate(R.layout.dialog_habook_edit_save, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call fails
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabookEditSaveBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a check breaks out of the block it still names the view that
    // was not found. For example, if cvDateView is found but etBookTitleName is not, id equals
    // R.id.etBookTitleName when the message below is built.
    int id;
    missingId: {
      id = R.id.cvDateView;
      // findChildViewById is generic, so its result is cast to CalendarView at this assignment; a
      // view of another class under this id throws ClassCastException rather than taking the
      // missing-id path.
      CalendarView cvDateView = ViewBindings.findChildViewById(rootView, id);
      if (cvDateView == null) {
        break missingId;
      }

      id = R.id.etBookTitleName;
      EditText etBookTitleName = ViewBindings.findChildViewById(rootView, id);
      if (etBookTitleName == null) {
        break missingId;
      }

      id = R.id.ivDateSave;
      ImageView ivDateSave = ViewBindings.findChildViewById(rootView, id);
      if (ivDateSave == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ivWeatherSave;
      ImageView ivWeatherSave = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherSave == null) {
        break missingId;
      }

      id = R.id.llDateLayout;
      LinearLayout llDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDateLayout == null) {
        break missingId;
      }

      id = R.id.llHabLayout;
      NestedScrollView llHabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHabLayout == null) {
        break missingId;
      }

      id = R.id.mBookRecyclerView;
      RecyclerView mBookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mBookRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.rlWeatherLayout;
      LinearLayout rlWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWeatherLayout == null) {
        break missingId;
      }

      // Cast, not looked up, so it can never be the missing view; a layout whose top element isn't
      // a LinearLayout fails here with ClassCastException. id is left unchanged, so a later break
      // still reports the right view.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvDateName;
      TextView tvDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDateName == null) {
        break missingId;
      }

      id = R.id.tvSubmitSave;
      BLTextView tvSubmitSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitSave == null) {
        break missingId;
      }

      // The top view is passed twice, as rootView and as root, so getRoot() and the public root
      // field are the same object.
      return new DialogHabookEditSaveBinding((LinearLayout) rootView, cvDateView, etBookTitleName,
          ivDateSave, ivWeather, ivWeatherSave, llDateLayout, llHabLayout, mBookRecyclerView,
          mRecyclerView, optionspicker, rlWeatherLayout, root, tvDateName, tvSubmitSave);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
