// Stands in for Umeng share's WeChat handler: the app only fetches it.
package com.umeng.socialize.handler;

public class UMWXHandler {
}
