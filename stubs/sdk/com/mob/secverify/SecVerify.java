// Stands in for MobSDK's SecVerify one-tap sign-in: a local authorization page, no network.
package com.mob.secverify;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.LoginAdapter;

public class SecVerify {
    /**
     * The SIM's number (the stand-in server's seed sim_phone); verify hands out opToken
     * "stub-optoken-<phone>", token "stub-token-<phone>" and operator "CMCC".
     */
    public static String phone = "13800000001";
    /**
     * Set by a test to make verify fail with it.
     */
    public static VerifyException failure;
    static Class<? extends LoginAdapter> adapterClass = LoginAdapter.class;
    static VerifyResultCallback.Builder callback;
    static Activity page;

    /**
     * Ignored here; the real SecVerify switches its debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> adapter) {
        adapterClass = adapter;
    }

    /**
     * Always succeeds at once.
     */
    public static void preVerify(ResultCallback<Void> callback) {
        ResultCallback.Builder<Void> builder = new ResultCallback.Builder<>();
        callback.initCallback(builder);
        builder.complete.handle(null);
    }

    /**
     * Starts OAuthPageActivity; its login button completes, its back key cancels.
     */
    public static void verify(VerifyResultCallback callback) {
        SecVerify.callback = new VerifyResultCallback.Builder();
        callback.initCallback(SecVerify.callback);
        if (failure != null) {
            // A set failure reaches onFailure inside verify itself, while the real SDK reports
            // failures asynchronously.
            SecVerify.callback.failure.handle(failure);
            return;
        }
        Application app = ActivityThread.currentApplication();
        app.startActivity(new Intent(app, OAuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void finishOAuthPage() {
        if (page != null) {
            page.finish();
        }
    }

    static VerifyResult result() {
        return new VerifyResult("stub-optoken-" + phone, "stub-token-" + phone, "CMCC");
    }
}
