/*
 * Typed view references for the phone binding screen: the title bar, the phone and code inputs,
 * and the send-code and bind buttons. getRoot supplies the LinearLayout to set as content, and the
 * fields replace searches of the view tree.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;

/**
 * Binds activity_bind_phone: phone, SMS code and their buttons.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final Button sendCodeBtn;

  @NonNull
  public final Button bindBtn;

  /**
   * Private: instances come only from bind.
   */
  private ActivityBindPhoneBinding(LinearLayout rootView, TitleBarView titleBar, EditText phoneEdt,
      EditText codeEdt, Button sendCodeBtn, Button bindBtn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.phoneEdt = phoneEdt;
    this.codeEdt = codeEdt;
    this.sendCodeBtn = sendCodeBtn;
    this.bindBtn = bindBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // Only when asked is the new root added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each id is searched once under the root, so every id must exist in activity_bind_phone.
    return new ActivityBindPhoneBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title_bar),
        rootView.findViewById(R.id.phone_edt),
        rootView.findViewById(R.id.code_edt),
        rootView.findViewById(R.id.send_code_btn),
        rootView.findViewById(R.id.bind_btn));
  }
}
