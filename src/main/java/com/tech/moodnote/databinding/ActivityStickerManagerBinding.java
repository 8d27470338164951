/*
 * Binds R.layout.activity_sticker_manager, whose eight required children include the RecyclerView
 * rvSticker and the empty-state layout aiEmptyLayout. inflate turns the layout into a view tree,
 * optionally adds it to a parent, and passes it to bind. bind looks up each child by id in field
 * order and either returns a binding with all of them set or throws a NullPointerException naming
 * the first id it could not find. Callers then read the public final fields and use getRoot, the
 * outer LinearLayout, as the screen's content.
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

import com.noober.background.view.BLTextView;
import com.tech.moodnote.R;

// 这个类负责把 XML 里的控件“找出来”并提供给 Activity 使用
public final class ActivityStickerManagerBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's outer element has to be one.
   */
  @NonNull
  // 顶层的根布局（最外层的容器）
  private final LinearLayout rootView;

  @NonNull
  // 空白状态布局
  public final LinearLayout aiEmptyLayout;

  /**
   * Required ImageView under R.id.ivAddSticker, separate from the BLTextView tvAddSticker; both
   * must be present for bind to succeed.
   */
  @NonNull
  public final ImageView ivAddSticker;

  @NonNull
  // 返回按钮图标
  public final ImageView ivBackImg;

  @NonNull
  // “更多贴纸”图标
  public final ImageView ivMoreSticker;

  @NonNull
  // 列表控件（这里用来展示所有的贴纸）
  public final RecyclerView rvSticker;

  @NonNull
  // 状态栏占位 View
  public final View statusBarView;

  /**
   * Typed BLTextView from the com.noober.background library; a plain TextView under
   * R.id.tvAddSticker would fail the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  // “添加贴纸”文字按钮
  public final BLTextView tvAddSticker;

  @NonNull
  // 顶部标题文本
  public final TextView tvTitleName;

  /**
   * Private: instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityStickerManagerBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout aiEmptyLayout,
                                        @NonNull ImageView ivAddSticker,
                                        @NonNull ImageView ivBackImg,
                                        @NonNull ImageView ivMoreSticker,
                                        @NonNull RecyclerView rvSticker, @NonNull View statusBarView,
                                        @NonNull BLTextView tvAddSticker,
                                        @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.aiEmptyLayout = aiEmptyLayout;
    this.ivAddSticker = ivAddSticker;
    this.ivBackImg = ivBackImg;
    this.ivMoreSticker = ivMoreSticker;
    this.rvSticker = rvSticker;
    this.statusBarView = statusBarView;
    this.tvAddSticker = tvAddSticker;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // 外部代码可以通过 binding.getRoot() 拿到对应的根 View
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent for layout params and nothing
   * attached.
   */
  @NonNull
  public static ActivityStickerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sticker_manager, parent, false);
    // The layout is inflated with attachToRoot false and added here instead, so root is the
    // layout's own outer view, which bind needs; a null parent with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id it tried,
    // so the code after the block can name the missing view.
    missingId: {
      // 下面这一串 findChildViewById 的意思是：
      // 在刚才 inflate 出来的 root 控件树里，根据传进来的 id，找到对应的控件对象
      id = R.id.aiEmptyLayout;
      LinearLayout aiEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiEmptyLayout == null) {
        break missingId;
      }

      id = R.id.ivAddSticker;
      ImageView ivAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSticker == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivMoreSticker;
      ImageView ivMoreSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSticker == null) {
        break missingId;
      }

      id = R.id.rvSticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAddSticker;
      BLTextView tvAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSticker == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // 把所有找到的控件组装成一个 ActivityStickerManagerBinding 对象返回
      return new ActivityStickerManagerBinding((LinearLayout) rootView, aiEmptyLayout, ivAddSticker,
          ivBackImg, ivMoreSticker, rvSticker, statusBarView, tvAddSticker, tvTitleName);
    }
    // Only reached through a break; getResourceName turns the int id into its text name, so a
    // missing rvSticker yields a message ending in :id/rvSticker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
