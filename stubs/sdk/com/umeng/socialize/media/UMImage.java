// Stands in for Umeng share's UMImage: an image by its URL, not loaded by the stand-in.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
