// Stands in for Umeng share's ShareAction: records each share in SHARED and reports success.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    /**
     * Every share made, oldest first, for tests to read.
     */
    public static final List<ShareAction> SHARED = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getWeb() {
        return web;
    }

    /**
     * Calls onStart and onResult before returning; the real ShareAction opens the platform app and
     * reports back later.
     */
    public void share() {
        SHARED.add(this);
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }
}
