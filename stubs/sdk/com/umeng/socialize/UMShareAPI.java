// Stands in for Umeng share's UMShareAPI: every platform app counts as installed; sign-in is local.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /**
     * The account signed in on the platform apps: WeChat gives openid "wx-openid-<account>" and
     * accessToken "wx-token-<account>", Weibo accessToken "wb-token-<account>".
     */
    public static int account = 1;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private UMShareConfig shareConfig = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // Always true here, unlike the real UMShareAPI, which checks that the platform's app is
        // installed.
        return true;
    }

    public UMWXHandler getHandler(SHARE_MEDIA platform) {
        return new UMWXHandler();
    }

    public UMShareConfig getShareConfig() {
        return shareConfig;
    }

    public void setShareConfig(UMShareConfig shareConfig) {
        this.shareConfig = shareConfig;
    }

    /**
     * Authorizes at once.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String prefix = platform == SHARE_MEDIA.SINA ? "wb-" : "wx-";
        Map<String, String> data = new HashMap<>();
        data.put("uid", prefix + "openid-" + account);
        data.put("openid", prefix + "openid-" + account);
        data.put("accessToken", prefix + "token-" + account);
        // Answers before returning, where the real call waits on the platform app.
        listener.onStart(platform);
        listener.onComplete(platform, 2, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
