// Stands in for Umeng share's PlatformConfig: the platform keys are not needed by the stand-in.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setSinaFileProvider(String authority) {
    }
}
