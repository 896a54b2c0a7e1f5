// Stands in for SecVerify's LoginAdapter: the app's skin over the authorization page's own views.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoginAdapter {
    private Activity activity;
    private ViewGroup containerView;
    private View titlelayout;
    private View bodyView;
    private TextView securityPhoneText;
    private CheckBox agreementCheckbox;
    private View loginBtn;

    /**
     * Builds the page: a title bar, then a body with the masked number, the agreement box and the
     * login button. Called by the page before onCreate.
     */
    public ViewGroup attach(Activity activity, String maskedPhone) {
        this.activity = activity;
        TextView title = new TextView(activity);
        title.setText("一键登录");
        securityPhoneText = new TextView(activity);
        securityPhoneText.setText(maskedPhone);
        agreementCheckbox = new CheckBox(activity);
        Button login = new Button(activity);
        login.setText("本机号码一键登录");
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(securityPhoneText);
        body.addView(agreementCheckbox);
        body.addView(login);
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(title);
        container.addView(body);
        titlelayout = title;
        bodyView = body;
        loginBtn = login;
        containerView = container;
        return container;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public View getTitlelayout() {
        return titlelayout;
    }

    public View getBodyView() {
        return bodyView;
    }

    public TextView getSecurityPhoneText() {
        return securityPhoneText;
    }

    public CheckBox getAgreementCheckbox() {
        return agreementCheckbox;
    }

    public View getLoginBtn() {
        return loginBtn;
    }
}
