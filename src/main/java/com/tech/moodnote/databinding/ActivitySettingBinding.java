/*
 * Gives typed access to the views of R.layout.activity_setting. inflate builds the view tree from
 * that layout and hands it to bind, which looks up each of the nineteen required children by id
 * and packs them into a binding whose public final fields the screen reads directly. getRoot
 * returns the outer LinearLayout for use as the content view. Every field is filled only through
 * bind and the private constructor, so a binding either exists with all views present or is never
 * created; a missing id ends in a NullPointerException naming that id.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.moodnote.R;

// 这个类负责把 XML 里的控件变成一个“方便操作的对象”
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's outer element must be one.
   */
  @NonNull
  // 根布局，也就是最外层的 LinearLayout
  private final LinearLayout rootView;

  /**
   * Separate from llDelAccount below: the two come from different ids, deleteAccountLayout and
   * llDelAccount, and bind requires both to exist.
   */
  @NonNull
  // 删除账号的整块区域
  public final LinearLayout deleteAccountLayout;

  @NonNull
  // 头像图片
  public final ImageView ivAvatorImg;

  @NonNull
  // 返回按钮图片
  public final ImageView ivBackImg;

  @NonNull
  // VIP 图标
  public final ImageView ivVipImg;

  @NonNull
  // 广告入口
  public final LinearLayout llAd;

  @NonNull
  // 评论入口
  public final LinearLayout llComment;

  @NonNull
  // 客服入口
  public final LinearLayout llCustomer;

  @NonNull
  // 删除账号区域
  public final LinearLayout llDelAccount;

  /**
   * Typed BLLinearLayout from the com.noober.background library, so the view under R.id.llLoginOut
   * must be of that class or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  // 退出登录区域
  public final BLLinearLayout llLoginOut;

  @NonNull
  // 隐私政策入口
  public final LinearLayout llPrivacy;

  @NonNull
  // 常见问题入口
  public final LinearLayout llQuestion;

  @NonNull
  // 分享 App 入口
  public final LinearLayout llShare;

  /**
   * Typed FrameLayout, so bind's assignment requires the view under R.id.rlVip to be a
   * FrameLayout.
   */
  @NonNull
  // VIP 区域
  public final FrameLayout rlVip;

  @NonNull
  // 状态栏占位 View
  public final View statusBarView;

  /**
   * Required TextView under R.id.tvDayTitle; like every field it is non-null once bind returns.
   */
  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  // 副标题
  public final TextView tvSubName;

  @NonNull
  // 用户名
  public final TextView tvUserName;

  @NonNull
  // 版本号文本
  public final TextView tvVersion;

  @NonNull
  // VIP 天数
  public final TextView tvVipDays;

  /**
   * Private, so bind is the only way to build a binding, and it calls this only after every lookup
   * has returned a non-null view; the constructor itself checks nothing and just stores the
   * references.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout deleteAccountLayout,
                                 @NonNull ImageView ivAvatorImg, @NonNull ImageView ivBackImg,
                                 @NonNull ImageView ivVipImg, @NonNull LinearLayout llAd,
                                 @NonNull LinearLayout llComment, @NonNull LinearLayout llCustomer,
                                 @NonNull LinearLayout llDelAccount,
                                 @NonNull BLLinearLayout llLoginOut, @NonNull LinearLayout llPrivacy,
                                 @NonNull LinearLayout llQuestion, @NonNull LinearLayout llShare,
                                 @NonNull FrameLayout rlVip, @NonNull View statusBarView,
                                 @NonNull TextView tvDayTitle, @NonNull TextView tvSubName,
                                 @NonNull TextView tvUserName, @NonNull TextView tvVersion,
                                 @NonNull TextView tvVipDays) {
    this.rootView = rootView;
    this.deleteAccountLayout = deleteAccountLayout;
    this.ivAvatorImg = ivAvatorImg;
    this.ivBackImg = ivBackImg;
    this.ivVipImg = ivVipImg;
    this.llAd = llAd;
    this.llComment = llComment;
    this.llCustomer = llCustomer;
    this.llDelAccount = llDelAccount;
    this.llLoginOut = llLoginOut;
    this.llPrivacy = llPrivacy;
    this.llQuestion = llQuestion;
    this.llShare = llShare;
    this.rlVip = rlVip;
    this.statusBarView = statusBarView;
    this.tvDayTitle = tvDayTitle;
    this.tvSubName = tvSubName;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.tvVipDays = tvVipDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // 告诉 Activity/Fragment：“这一整个绑定对应的根 View 在这里”
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the result has no
   * layout params taken from a parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate 的意思是：把 XML 布局文件变成真正的 View 对象（LinearLayout）
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // The parent is passed to inflate only so the root gets layout params suited to it, while
    // false there keeps it detached; attaching is done here by addView instead, which needs a
    // non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // 下面是根据 XML 里控件写的 id，一个一个找出来
    int id;
    // A labelled block lets each failed lookup break out to the single error path below instead of
    // repeating the throw nineteen times; id always holds the id last tried, so after a break it
    // names the view that was not found.
    missingId: {
      id = R.id.deleteAccountLayout;
      LinearLayout deleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so if both deleteAccountLayout and tvVersion are absent, only
      // deleteAccountLayout is reported.
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatorImg;
      ImageView ivAvatorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatorImg == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivVipImg;
      ImageView ivVipImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipImg == null) {
        break missingId;
      }

      id = R.id.llAd;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llCustomer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.llDelAccount;
      LinearLayout llDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDelAccount == null) {
        break missingId;
      }

      id = R.id.llLoginOut;
      BLLinearLayout llLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOut == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlVip;
      FrameLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvDayTitle;
      TextView tvDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVipDays;
      TextView tvVipDays = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDays == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast assumes rootView is the
      // LinearLayout the layout declares and throws ClassCastException otherwise.
      return new ActivitySettingBinding((LinearLayout) rootView, deleteAccountLayout, ivAvatorImg,
          ivBackImg, ivVipImg, llAd, llComment, llCustomer, llDelAccount, llLoginOut, llPrivacy,
          llQuestion, llShare, rlVip, statusBarView, tvDayTitle, tvSubName, tvUserName, tvVersion,
          tvVipDays);
    }
    // getResourceName turns the numeric id back into its text name; for example, a missing
    // tvVersion gives a message ending in :id/tvVersion, so the crash says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
