// Stands in for SecVerify's authorization page: its own views with the app's LoginAdapter over them.
package com.mob.secverify;

import android.app.Activity;
import android.os.Bundle;

import com.mob.secverify.ui.component.LoginAdapter;

public class OAuthPageActivity extends Activity {
    private LoginAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SecVerify.page = this;
        try {
            adapter = SecVerify.adapterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String phone = SecVerify.phone;
        setContentView(adapter.attach(this, phone.substring(0, 3) + "****" + phone.substring(7)));
        // Login goes through only with the agreement ticked
        adapter.getLoginBtn().setOnClickListener(v -> {
            if (adapter.getAgreementCheckbox().isChecked()) {
                SecVerify.callback.complete.handle(SecVerify.result());
            }
        });
        adapter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.onResume();
    }

    @Override
    public void onBackPressed() {
        SecVerify.callback.cancel.handle();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (SecVerify.page == this) {
            SecVerify.page = null;
        }
    }
}
