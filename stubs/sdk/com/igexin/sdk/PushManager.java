// Stands in for Getui's PushManager: hands out a fixed client id once initialized and passes the
// messages given to receive() to the registered GTIntentService, as Getui's push channel would.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;
    private Class<? extends GTIntentService> service;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        // Here the client id is fixed at once; in Getui, initialize registers with its servers and
        // the id arrives later.
        clientId = "stub-cid";
    }

    /**
     * Null until initialize has run, as before a real registration.
     */
    public String getClientid(Context context) {
        return clientId;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.service = service;
    }

    /**
     * A transparent message arriving from the push server; nothing arrives before initialize.
     */
    public void receive(Context context, String payload) throws ReflectiveOperationException {
        if (clientId == null || service == null) {
            return;
        }
        service.getDeclaredConstructor().newInstance()
                .onReceiveMessageData(context, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
    }
}
