/*
 * Binds R.layout.activity_test_sticker, a ConstraintLayout holding five Buttons, a
 * NestedScrollView and the project's StickerView. inflate builds the tree and hands it to bind,
 * which looks up each child by id and builds a binding only when all seven are present; otherwise
 * it throws a NullPointerException naming the first missing id. getRoot returns the
 * ConstraintLayout.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;
import com.tech.moodnote.views.sticker.StickerView;

/**
 * Unlike the other bindings, its root is a ConstraintLayout, so getRoot and the cast in bind use
 * that type.
 */
public final class ActivityTestStickerBinding implements ViewBinding {
  @NonNull
  // 根布局：整个界面最外层容器
  private final ConstraintLayout rootView;

  @NonNull
  // 按钮：添加一个图片贴纸的入口
  public final Button btAddImage;

  /**
   * The field name matches the id R.id.btAddPgae used in bind.
   */
  @NonNull
  // 按钮：新增一页
  public final Button btAddPgae;

  @NonNull
  // 按钮：添加一个文本贴纸的入口
  public final Button btAddText;

  /**
   * Required Button under R.id.btGetJson, looked up fourth in bind.
   */
  @NonNull
  public final Button btGetJson;

  @NonNull
  // 按钮：删除一页
  public final Button btRemovePage;

  /**
   * Comes from R.id.element_container_view, whose name differs from this camel-case field; the
   * view must be a StickerView for the typed assignment in bind to work.
   */
  @NonNull
  // 显示贴纸的容器视图
  public final StickerView elementContainerView;

  @NonNull
  // 外层可滚动容器（NestedScrollView）
  public final NestedScrollView scrollView;

  /**
   * Private; bind is the only caller and passes views it has checked for null.
   */
  private ActivityTestStickerBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull Button btAddImage, @NonNull Button btAddPgae,
                                     @NonNull Button btAddText, @NonNull Button btGetJson,
                                     @NonNull Button btRemovePage,
                                     @NonNull StickerView elementContainerView,
                                     @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btAddImage = btAddImage;
    this.btAddPgae = btAddPgae;
    this.btAddText = btAddText;
    this.btGetJson = btGetJson;
    this.btRemovePage = btRemovePage;
    this.elementContainerView = elementContainerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot 返回的是整个布局的根，也就是最外层的 ConstraintLayout
    // Activity 里如果要 setContentView(binding.getRoot())，就用这个
    return rootView;
  }

  @NonNull
  public static ActivityTestStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestStickerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate 的工作：把 activity_test_sticker.xml 解析出来，生成真正的 View 树
    View root = inflater.inflate(R.layout.activity_test_sticker, parent, false);
    // Root is inflated detached and added here, so bind always gets the layout's own
    // ConstraintLayout; parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestStickerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to that lookup's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.btAddImage;
      Button btAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btAddImage == null) {
        break missingId;
      }

      id = R.id.btAddPgae;
      Button btAddPgae = ViewBindings.findChildViewById(rootView, id);
      if (btAddPgae == null) {
        break missingId;
      }

      id = R.id.btAddText;
      Button btAddText = ViewBindings.findChildViewById(rootView, id);
      if (btAddText == null) {
        break missingId;
      }

      id = R.id.btGetJson;
      Button btGetJson = ViewBindings.findChildViewById(rootView, id);
      if (btGetJson == null) {
        break missingId;
      }

      id = R.id.btRemovePage;
      Button btRemovePage = ViewBindings.findChildViewById(rootView, id);
      if (btRemovePage == null) {
        break missingId;
      }

      id = R.id.element_container_view;
      StickerView elementContainerView = ViewBindings.findChildViewById(rootView, id);
      if (elementContainerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // 全部找到后，把它们塞进一个绑定对象里返回
      return new ActivityTestStickerBinding((ConstraintLayout) rootView, btAddImage, btAddPgae,
          btAddText, btGetJson, btRemovePage, elementContainerView, scrollView);
    }
    // getResourceName gives the id's text name, for example :id/element_container_view for a
    // missing StickerView, so the message uses the layout's id rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
