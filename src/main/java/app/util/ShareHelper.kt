/*
 * Sends a link out in one of two ways: share wraps the title, description, optional thumbnail and
 * url in a UMWeb and hands it to ShareAction for the chosen platform, while shareSystem puts the
 * title and url into a plain-text ACTION_SEND and opens the system chooser.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Shares a page by its link. type is 2 for news and 3 for video; both go out as a web page.
 */
object ShareHelper {

    fun share(activity: Activity, type: Int, platform: SHARE_MEDIA, title: String, desc: String, imgUrl: String, url: String) {
        val web = UMWeb(url)
        web.title = title
        web.description = desc
        // An empty imgUrl leaves the card without a thumbnail instead of loading an empty image.
        if (imgUrl.isNotEmpty()) web.setThumb(UMImage(activity, imgUrl))
        ShareAction(activity).setPlatform(platform).withMedia(web).share()
    }

    /**
     * The system share sheet, with the title and link as text.
     */
    fun shareSystem(context: Context, type: Int, title: String, desc: String, imgUrl: String, url: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, "$title $url")
        context.startActivity(Intent.createChooser(intent, title))
    }
}
