// Stands in for Getui's GTIntentService: the app's receiver of transparent push messages extends it.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService {
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}
