// Stands in for Getui's PushManager: registers nothing and hands out a fixed client id once initialized.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        clientId = "stub-cid";
    }

    /**
     * Null until initialize has run, as before a real registration.
     */
    public String getClientid(Context context) {
        return clientId;
    }
}
