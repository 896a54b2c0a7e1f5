package com.lanrerio.forbes.ui.web

import android.app.Activity
import android.webkit.WebChromeClient

/**
 * The web pages' chrome client; the pages override what they show of the title and progress.
 */
open class BridgeWebChromeClient(val activity: Activity) : WebChromeClient()
