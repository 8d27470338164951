/*
 * Gives one template list item typed access to its views, with a BLFrameLayout as the root.
 * Callers either inflate the item layout or pass an existing item view to bind; bind resolves each
 * required id in order and builds the binding only if all are present. The first missing id ends
 * binding with a NullPointerException carrying that id's resource name. Since the constructor is
 * private, every instance comes out of bind fully populated.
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

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;
import com.tech.moodnote.R;

/**
 * All of the fields are public final references fixed at construction, one for each required child
 * of the item.
 */
public final class ActivityHabTemplateListItemBinding implements ViewBinding {
  /**
   * Because bind casts the root to BLFrameLayout, a root of any other class throws
   * ClassCastException after the lookups succeed.
   */
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BLView deleteView;

  @NonNull
  public final BLFrameLayout flBgView;

  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final BLFrameLayout flMyTemplate;

  @NonNull
  public final ImageView ivContentImg;

  @NonNull
  public final ImageView ivTempVip;

  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTipName;

  /**
   * Only bind calls this, after checking each argument; the values are stored without any further
   * processing.
   */
  private ActivityHabTemplateListItemBinding(@NonNull BLFrameLayout rootView,
      @NonNull BLView deleteView, @NonNull BLFrameLayout flBgView, @NonNull FrameLayout flDel,
      @NonNull BLFrameLayout flMyTemplate, @NonNull ImageView ivContentImg,
      @NonNull ImageView ivTempVip, @NonNull ImageView ivTemplate, @NonNull ImageView ivUpdate,
      @NonNull TextView tvTemplateName, @NonNull TextView tvTipName) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.flBgView = flBgView;
    this.flDel = flDel;
    this.flMyTemplate = flMyTemplate;
    this.ivContentImg = ivContentImg;
    this.ivTempVip = ivTempVip;
    this.ivTemplate = ivTemplate;
    this.ivUpdate = ivUpdate;
    this.tvTemplateName = tvTemplateName;
    this.tvTipName = tvTipName;
  }

  /**
   * This returns the concrete BLFrameLayout type, so callers need no cast to reach its methods.
   */
  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabTemplateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater; attaching happens afterwards via
   * addView and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityHabTemplateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's own root rather than the parent, which is
    // the view bind must search from.
    View root = inflater.inflate(R.layout.activity_hab_template_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabTemplateListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the lookup that
    // failed.
    missingId: {
      // Each id is recorded before its lookup, so the exception below can report the exact view
      // that is absent.
      id = R.id.deleteView;
      // The variable's type drives the inferred cast, so a view with this id but a different class
      // throws ClassCastException instead of returning null.
      BLView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.flBgView;
      BLFrameLayout flBgView = ViewBindings.findChildViewById(rootView, id);
      if (flBgView == null) {
        break missingId;
      }

      id = R.id.flDel;
      FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
        break missingId;
      }

      id = R.id.flMyTemplate;
      BLFrameLayout flMyTemplate = ViewBindings.findChildViewById(rootView, id);
      if (flMyTemplate == null) {
        break missingId;
      }

      id = R.id.ivContentImg;
      ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImg == null) {
        break missingId;
      }

      id = R.id.ivTempVip;
      ImageView ivTempVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTempVip == null) {
        break missingId;
      }

      id = R.id.ivTemplate;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tvTipName;
      TextView tvTipName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipName == null) {
        break missingId;
      }

      // This is reached only when all ten child lookups found views; the root is cast to
      // BLFrameLayout here.
      return new ActivityHabTemplateListItemBinding((BLFrameLayout) rootView, deleteView, flBgView,
          flDel, flMyTemplate, ivContentImg, ivTempVip, ivTemplate, ivUpdate, tvTemplateName,
          tvTipName);
    }
    // Only a break reaches this point, and getResourceName turns the numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
