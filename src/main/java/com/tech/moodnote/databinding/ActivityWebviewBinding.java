/*
 * Wraps the activity_webview view tree. inflate creates the views and forwards the root to bind,
 * which finds the status bar spacer, back image, title and WebView by id. bind then calls the
 * private constructor, casting the root to LinearLayout. Callers use the public fields and getRoot
 * afterwards.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.moodnote.R;

/**
 * Holds typed references to the views of the activity_webview layout. Every field is non-null once
 * built, because bind refuses to construct the object if any required view is missing.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView, @NonNull ImageView backView, @NonNull TextView tvTitleName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.backView = backView;
    this.tvTitleName = tvTitleName;
    this.webView = webView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root for bind while the parent
    // supplies its LayoutParams. addView below does the attaching. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the error path reports the first view missing in this
    // order.
    int id;
    missingId: {
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.webView;
      // If the view with id webView is not a WebView, the typed assignment throws
      // ClassCastException rather than taking the missing-view path.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, statusBarView, backView, tvTitleName, webView);
    }
    // Example: only webView is missing, so id is R.id.webView and the message ends with its
    // resource name, ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
