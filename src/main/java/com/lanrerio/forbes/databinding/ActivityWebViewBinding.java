/*
 * Wraps the activity_web_view layout in typed fields for the title row, back image, title text,
 * refresh layout and WebView. inflate passes the new root to bind. bind only casts it to
 * LinearLayout, and the private constructor runs every findViewById, so all fields are set once
 * and then never change. getRoot returns the same root that the constructor received.
 */
package com.lanrerio.forbes.databinding;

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

import com.lanrerio.forbes.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds activity_web_view: a title bar over a pull-to-refresh WebView.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain LinearLayout here, not the TitleBarView type other bindings use for title_bar, so only
   * LinearLayout calls apply.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  /**
   * Each child is found independently under the root, and the lookups run in declaration order.
   */
  private ActivityWebViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    titleBar = rootView.findViewById(R.id.title_bar);
    backIv = rootView.findViewById(R.id.back_iv);
    titleTv = rootView.findViewById(R.id.title_tv);
    refreshLayout = rootView.findViewById(R.id.refresh_layout);
    webView = rootView.findViewById(R.id.web_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added to the parent only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the layout root is a LinearLayout.
    return new ActivityWebViewBinding((LinearLayout) rootView);
  }
}
