/*
 * Exposes the four interactive views of the adapter_verify_bind_phone layout, plus its
 * LinearLayout root, as typed fields. inflate creates the layout and calls bind. bind casts the
 * root, looks up back_iv, phone_tv, login_btn and phone_code_login_btn, and passes them
 * positionally to the private constructor, which only stores them. loginBtn is a Button here,
 * while the same id maps to a TextView in AdapterVerifyLoginBinding.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanrerio.forbes.R;

/**
 * Binds adapter_verify_bind_phone, the skin over the one-tap page when binding a phone.
 */
public final class AdapterVerifyBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final Button loginBtn;

  /**
   * A TextView despite the Btn suffix; it takes click listeners like any view, but it has no
   * Button styling type.
   */
  @NonNull
  public final TextView phoneCodeLoginBtn;

  /**
   * Stores the resolved views as given. Because phoneTv and phoneCodeLoginBtn are both TextView,
   * their positions must not be swapped.
   */
  private AdapterVerifyBindPhoneBinding(LinearLayout rootView, ImageView backIv, TextView phoneTv,
      Button loginBtn, TextView phoneCodeLoginBtn) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.phoneTv = phoneTv;
    this.loginBtn = loginBtn;
    this.phoneCodeLoginBtn = phoneCodeLoginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is done by the addView below, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.adapter_verify_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVerifyBindPhoneBinding bind(@NonNull View rootView) {
    // The lookup order must match the constructor's parameters, and the cast requires a
    // LinearLayout root.
    return new AdapterVerifyBindPhoneBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.back_iv),
        rootView.findViewById(R.id.phone_tv),
        rootView.findViewById(R.id.login_btn),
        rootView.findViewById(R.id.phone_code_login_btn));
  }
}
