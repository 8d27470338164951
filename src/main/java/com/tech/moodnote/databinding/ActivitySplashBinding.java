/*
 * Binds R.layout.activity_splash: inflate builds the tree and bind fetches the two required
 * children, logoName and statusBarView, into a binding whose getRoot is the outer LinearLayout; a
 * missing child makes bind throw instead of returning.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

// 启动页（App 刚打开时的第一屏）
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  // 根布局（最外层的容器）
  private final LinearLayout rootView;

  @NonNull
  // 显示 App 名字 / Logo 的文字
  public final TextView logoName;

  @NonNull
  // 状态栏区域占位
  public final View statusBarView;

  /**
   * Private; only bind calls it, after both lookups returned non-null views.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView logoName,
                                @NonNull View statusBarView) {
    this.rootView = rootView;
    this.logoName = logoName;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Attaching happens here rather than in inflate, so bind always sees the new root itself;
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that failed, and the code after the block turns it into
    // the error message; logoName is checked first, so it is the one reported if both are missing.
    missingId: {
      id = R.id.logoName;
      TextView logoName = ViewBindings.findChildViewById(rootView, id);
      if (logoName == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, logoName, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
