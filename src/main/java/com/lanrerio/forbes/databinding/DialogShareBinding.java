/*
 * Holds the share target texts and the cancel text of an inflated dialog_share tree under its
 * LinearLayout root. Either inflate overload creates the tree and calls bind, which finds each
 * child once by id and stores it in a final field. A share dialog then attaches a click handler
 * per target through these fields and shows getRoot().
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

/**
 * Binds dialog_share: a text per share target and a cancel button.
 */
public final class DialogShareBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wechatTv;

  @NonNull
  public final TextView wechatMomentTv;

  @NonNull
  public final TextView weiboTv;

  @NonNull
  public final TextView systemTv;

  @NonNull
  public final TextView secondBtn;

  private DialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wechatTv,
      @NonNull TextView wechatMomentTv,
      @NonNull TextView weiboTv,
      @NonNull TextView systemTv,
      @NonNull TextView secondBtn) {
    this.rootView = rootView;
    this.wechatTv = wechatTv;
    this.wechatMomentTv = wechatMomentTv;
    this.weiboTv = weiboTv;
    this.systemTv = systemTv;
    this.secondBtn = secondBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through the addView below, while the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // All five children are TextView, so a change in the order of these lookups still compiles but
    // sends clicks to the wrong target; the order must match the constructor parameters.
    return new DialogShareBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.wechat_tv),
        rootView.findViewById(R.id.wechat_moment_tv),
        rootView.findViewById(R.id.weibo_tv),
        rootView.findViewById(R.id.system_tv),
        rootView.findViewById(R.id.second_btn));
  }
}
