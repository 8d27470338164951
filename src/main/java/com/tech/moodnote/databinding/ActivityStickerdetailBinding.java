/*
 * Binds R.layout.activity_stickerdetail, whose eleven required children include three
 * BLLinearLayout sections (adLayout, freeContentLayout and vipContentLayout), the RecyclerView
 * rvStickerList and the ImageView ivSticker. Calls go through inflate, which builds the tree and
 * may add it to a parent, and then bind, which fetches every child by id and returns a binding
 * only when all are found. A missing id stops bind with a NullPointerException carrying that id's
 * resource name, so no caller holds a binding with a null field. getRoot hands back the outer
 * LinearLayout for use as the content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.moodnote.R;

// 这个类对应贴纸详情页的布局 activity_stickerdetail.xml
public final class ActivityStickerdetailBinding implements ViewBinding {
  /**
   * Set only from bind's cast of its argument, so the layout's outer element must be a
   * LinearLayout.
   */
  @NonNull
  // 最外层的根布局（整个界面的“大盒子”）
  private final LinearLayout rootView;

  /**
   * The field type fixes what class bind expects under R.id.adLayout; a view of another class
   * there fails the typed assignment with a ClassCastException.
   */
  @NonNull
  // 广告区域
  public final BLLinearLayout adLayout;

  @NonNull
  // 底部容器
  public final LinearLayout bottomLayout;

  @NonNull
  // 免费内容区域
  public final BLLinearLayout freeContentLayout;

  @NonNull
  // 返回按钮图片（左上角返回）
  public final ImageView ivBackImg;

  @NonNull
  // 贴纸主图
  public final ImageView ivSticker;

  @NonNull
  // 贴纸列表
  public final RecyclerView rvStickerList;

  @NonNull
  // 状态栏占位 View
  public final View statusBarView;

  @NonNull
  // 顶部标题文本
  public final TextView tvTitleName;

  @NonNull
  // VIP 按钮里的文字
  public final TextView tvVipGet;

  @NonNull
  // VIP 内容区域
  public final BLLinearLayout vipContentLayout;

  /**
   * Required LinearLayout under R.id.vipLayout, distinct from the BLLinearLayout vipContentLayout;
   * bind checks it last.
   */
  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Private, so only bind can build a binding; the constructor stores the twelve references
   * without checking them and relies on bind's null checks.
   */
  private ActivityStickerdetailBinding(@NonNull LinearLayout rootView,
                                       @NonNull BLLinearLayout adLayout,
                                       @NonNull LinearLayout bottomLayout,
                                       @NonNull BLLinearLayout freeContentLayout,
                                       @NonNull ImageView ivBackImg, @NonNull ImageView ivSticker,
                                       @NonNull RecyclerView rvStickerList,
                                       @NonNull View statusBarView, @NonNull TextView tvTitleName,
                                       @NonNull TextView tvVipGet,
                                       @NonNull BLLinearLayout vipContentLayout,
                                       @NonNull LinearLayout vipLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bottomLayout = bottomLayout;
    this.freeContentLayout = freeContentLayout;
    this.ivBackImg = ivBackImg;
    this.ivSticker = ivSticker;
    this.rvStickerList = rvStickerList;
    this.statusBarView = statusBarView;
    this.tvTitleName = tvTitleName;
    this.tvVipGet = tvVipGet;
    this.vipContentLayout = vipContentLayout;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot 返回最外层的 rootView
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, then bind reads the new root.
   */
  @NonNull
  public static ActivityStickerdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerdetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate 的意思是：把 R.layout.activity_stickerdetail.xml 解析成 View 对象
    View root = inflater.inflate(R.layout.activity_stickerdetail, parent, false);
    // inflate was told not to attach, so root is the layout's own top view rather than parent;
    // attaching, if asked for, is done by addView and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerdetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, adLayout first and vipLayout last; the first null result breaks
    // out with id still pointing at it.
    missingId: {
      // 下面这一堆 findChildViewById：在根 View 里面，通过控件 ID 把每一个控件找出来
      id = R.id.adLayout;
      BLLinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.freeContentLayout;
      BLLinearLayout freeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeContentLayout == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.rvStickerList;
      RecyclerView rvStickerList = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerList == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvVipGet;
      TextView tvVipGet = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGet == null) {
        break missingId;
      }

      id = R.id.vipContentLayout;
      BLLinearLayout vipContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipContentLayout == null) {
        break missingId;
      }

      // vipLayout is the last lookup; once it passes, all eleven children exist and the
      // constructor call below can run.
      id = R.id.vipLayout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // 把所有找到的控件收集起来，封装成一个 ActivityStickerdetailBinding 对象
      return new ActivityStickerdetailBinding((LinearLayout) rootView, adLayout, bottomLayout,
          freeContentLayout, ivBackImg, ivSticker, rvStickerList, statusBarView, tvTitleName,
          tvVipGet, vipContentLayout, vipLayout);
    }
    // getResourceName maps the int id back to its name; for example, a missing tvVipGet gives a
    // message ending in :id/tvVipGet.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so the @NonNull annotations on the fields
    // hold for every instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
