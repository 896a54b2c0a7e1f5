/*
 * Gives typed access to the views of the activity_login layout. Both inflate overloads inflate the
 * layout and pass the root to bind. bind only casts the root to LinearLayout; the private
 * constructor then runs every findViewById and fills the final fields once. The fields never
 * change after that, so whoever holds the binding reads the same view objects for its whole life.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

/**
 * Binds activity_login: phone and code fields, the send-code and log-in buttons, the agreement and
 * the WeChat/Weibo buttons.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView sendCodeTv;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final ImageView wechatIv;

  @NonNull
  public final ImageView weiboIv;

  /**
   * Each id is searched independently under the given root, so the order of these lookups does not
   * affect the result.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    backIv = rootView.findViewById(R.id.back_iv);
    phoneEt = rootView.findViewById(R.id.phone_et);
    codeEt = rootView.findViewById(R.id.code_et);
    sendCodeTv = rootView.findViewById(R.id.send_code_tv);
    loginBtn = rootView.findViewById(R.id.login_btn);
    agreementCb = rootView.findViewById(R.id.agreement_cb);
    userAgreementTv = rootView.findViewById(R.id.user_agreement_tv);
    privacyTv = rootView.findViewById(R.id.privacy_tv);
    wechatIv = rootView.findViewById(R.id.wechat_iv);
    weiboIv = rootView.findViewById(R.id.weibo_iv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params built from that
    // parent. Attaching happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the layout's root is not a LinearLayout; the constructor does
    // all the child lookups.
    return new ActivityLoginBinding((LinearLayout) rootView);
  }
}
