/*
 * Binds the dialog_note_vip_renewal layout. inflate builds it and hands the root to bind, which
 * finds an ImageView child and a plain View child by id and keeps the root as a FrameLayout. A
 * missing child makes bind throw a NullPointerException naming that id instead of returning.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

public final class DialogNoteVipRenewalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVipRenewal;

  @NonNull
  public final FrameLayout root;

  /**
   * Declared as plain View, so any view type that carries this id in the layout is accepted.
   */
  @NonNull
  public final View vClose;

  private DialogNoteVipRenewalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivVipRenewal, @NonNull FrameLayout root, @NonNull View vClose) {
    this.rootView = rootView;
    this.ivVipRenewal = ivVipRenewal;
    this.root = root;
    this.vClose = vClose;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteVipRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteVipRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout parameters. Passing attachToParent
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_note_vip_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteVipRenewalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivVipRenewal;
      ImageView ivVipRenewal = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRenewal == null) {
        break missingId;
      }

      // The root cast comes after the ivVipRenewal lookup but before vClose. A wrong root type
      // therefore raises ClassCastException only when ivVipRenewal was found, whatever vClose's
      // state.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      return new DialogNoteVipRenewalBinding((FrameLayout) rootView, ivVipRenewal, root, vClose);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
