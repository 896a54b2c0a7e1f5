/*
 * JUnit rule around each test. before starts the StubServer, points EnvironmentConfig at it and
 * resets the static login and config state. after stops players, cancels the coroutine scopes of
 * screens still alive, drains the main looper until things settle, and then stops the server.
 */
package com.lanrerio.forbes

import app.config.EnvironmentConfig
import app.config.RiverGodHelper
import app.login.LoginUtil
import app.ui.me.UserInfoUtil
import cn.jzvd.Jzvd
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import kotlinx.coroutines.cancel
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Starts the stand-in server on a loopback port and points the app at it. Every test gets the
 * same port and starts logged out: objects held in statics (LoginUtil's repository, the login
 * state) outlive each test's App.
 */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        // The port lives in the companion object: the first test asks for port 0 and stores the
        // port actually used, and later tests reuse it.
        server = StubServer.start(port)
        port = server.port()
        // Set before the test body runs, so the app's requests built from this domain reach this
        // server.
        EnvironmentConfig.setAppDomain(server.base)
        UserInfoUtil.clearUserInfo()
        LoginUtil.loginLiveData.value = false
        // a fresh install has parsed no app config (storage starts empty, see ShadowMMKV)
        RiverGodHelper::class.java.getDeclaredField("appConfig").apply { isAccessible = true }.set(null, null)
    }

    override fun after() {
        // A screen a test leaves open keeps its countdowns (the SMS code's 60 s) and a playing
        // video its progress timer ticking into the next test: stop them.
        Jzvd.releaseAllVideos()
        // Collects every activity not yet destroyed, in whatever stage, including ones never
        // resumed.
        Stage.values().filter { it != Stage.DESTROYED }
            .flatMap { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(it) }
            .filterIsInstance<FragmentActivity>().forEach {
                it.lifecycleScope.cancel()
                // Fragments are walked down through their child managers, so nested screens stop
                // as well.
                cancelScopes(it.supportFragmentManager)
            }
        // Answers and image loads still on their way reach the screen now, not in the next
        // test's set-up: run the main looper until the server and the looper have been quiet
        // for 200 ms (at most 10 s).
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        var quiet = 0
        while (quiet < 20 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // A single poll with the looper busy or a request in flight resets the count; twenty
            // quiet 10 ms polls in a row end the loop.
            if (looper.isIdle && server.busy.get() == 0) quiet++ else quiet = 0
            // Idling after the check runs what an answer posted, and the next poll shows whether
            // more work arrived.
            looper.idle()
        }
        // Also reached when the 10 s limit runs out; the loop just ends without failing the test.
        server.stop()
    }

    private fun cancelScopes(fragments: FragmentManager): Unit = fragments.fragments.forEach {
        it.lifecycleScope.cancel()
        cancelScopes(it.childFragmentManager)
    }

    companion object {
        private var port = 0
    }
}
