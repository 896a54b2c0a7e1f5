/*
 * Provides typed fields for the adapter_verify_login layout: the back image, phone text, two login
 * actions, the agreement checkbox and two image buttons. Both inflate overloads finish in bind.
 * bind casts the root to LinearLayout and passes it to the private constructor, which runs all the
 * findViewById calls. The fields are final, so each one keeps the view found at construction.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

/**
 * Binds adapter_verify_login, the skin laid over the one-tap authorization page.
 */
public final class AdapterVerifyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView phoneTv;

  /**
   * A TextView here, whereas AdapterVerifyBindPhoneBinding types its login_btn as Button, so code
   * shared between the two can only rely on TextView methods.
   */
  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView phoneCodeLoginBtn;

  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final ImageView wechatIv;

  @NonNull
  public final ImageView weiboIv;

  /**
   * Resolves each child from the given root in turn; no lookup depends on another.
   */
  private AdapterVerifyLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    backIv = rootView.findViewById(R.id.back_iv);
    phoneTv = rootView.findViewById(R.id.phone_tv);
    loginBtn = rootView.findViewById(R.id.login_btn);
    phoneCodeLoginBtn = rootView.findViewById(R.id.phone_code_login_btn);
    agreementCb = rootView.findViewById(R.id.agreement_cb);
    wechatIv = rootView.findViewById(R.id.wechat_iv);
    weiboIv = rootView.findViewById(R.id.weibo_iv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false. The explicit addView attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_verify_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVerifyLoginBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the layout root is not a LinearLayout.
    return new AdapterVerifyLoginBinding((LinearLayout) rootView);
  }
}
