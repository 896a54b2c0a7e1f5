// Stands in for Umeng share's UMShareConfig: the stand-in always authorizes on getPlatformInfo.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
