/*
 * Hosts the four main tabs under a bottom navigation bar and switches between them by hiding the
 * current fragment and then showing it again or adding it on first use. Every selection, whether
 * from a tap, saved state or a new intent, goes through the navigation listener. The listener
 * animates the tab icon, reports a click and then calls showFragment. selectFragment is the state
 * that the listener, the icon animator and onSaveInstanceState share. Badge counts and the sign
 * result arrive through the event bus and the view model, and leaving the app needs two back
 * presses.
 */
package com.lanrerio.forbes.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingActivity
import app.config.CacheConstant
import app.config.RiverGodHelper
import com.lanrerio.forbes.data.entity.MessageBadgeNumberEntity
import com.lanrerio.forbes.databinding.ActivityMainBinding
import app.ui.common.popup.TaskPopupWindow
import forbes.ui.forbeslist.di.ForbesFragment
import app.login.LoginUtil
import app.ui.me.MeFragment
import app.ui.me.UserInfoUtil
import app.news.NewsFragment
import com.lanrerio.forbes.ui.resource.ResourceFragment
import app.util.DataReportUtil
import app.util.SpStorage
import app.util.ToastUtils
import app.main.BaseMainActivity
import com.lanrerio.forbes.util.dp2px
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseMainActivity<ActivityMainBinding>() {

    /**
     * These tags are used as fragment-manager tags and also as the "tab" value in saved state and
     * intents, so getPositionForTag, getTagForId, selectTab and showFragment must all agree on
     * them.
     */
    companion object {
        const val TAG_NEWS = "news"
        const val TAG_LIST = "list"
        const val TAG_RESOURCE = "resource"
        const val TAG_ME = "me"
    }

    /**
     * Holds the fragment that is currently shown, and stays null until the first showFragment. Its
     * tag decides which icon gets reset and which tab is saved.
     */
    private var selectFragment: Fragment? = null

    /**
     * Kept so that a new tap can cancel an icon animation that is still running.
     */
    private var tabAnimator: ValueAnimator? = null

    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * The order here must match getPosition (0 news, 1 list, 2 resource, 3 me). The array is lazy
     * because loading drawables needs the activity context.
     */
    private val selectIcons: Array<Drawable?> by lazy {
        arrayOf(
            ContextCompat.getDrawable(this, R.mipmap.main_tab_news_select),
            ContextCompat.getDrawable(this, R.mipmap.main_tab_list_select),
            ContextCompat.getDrawable(this, R.mipmap.main_tab_resource_select),
            ContextCompat.getDrawable(this, R.mipmap.main_tab_me_select),
        )
    }
    /**
     * Uses the same position order as selectIcons. These are the icons put back on a tab when it
     * is deselected.
     */
    private val defaultIcons = arrayOf(
        R.mipmap.main_tab_news,
        R.mipmap.main_tab_list,
        R.mipmap.main_tab_resource,
        R.mipmap.main_tab_me,
    )

    override fun init(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.global_bg)
            .navigationBarDarkIcon(true)
            .init()

        // Stores false under CacheConstant.IS_FIRST every time this screen initializes.
        SpStorage.put(CacheConstant.IS_FIRST, false)

        // Runs before initObserver. The first selection is only posted to the view, so it does not
        // need the observers to exist yet.
        initBottomNavigation(savedInstanceState)
        initObserver()

        RiverGodHelper.upgrade(this, isMain = true)
        RiverGodHelper.getAppConfig()
        DataReportUtil.addDataReport("app_key_home_page_show", "app_key_group_home_page")

        mainViewModel.reportData()
    }

    override fun isStatusBarDarkFont(): Boolean = false

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to news when no fragment has been shown. initBottomNavigation reads this
        // value back after the activity is recreated.
        outState.putString("tab", selectFragment?.tag ?: TAG_NEWS)
    }

    private fun initBottomNavigation(savedInstanceState: Bundle?) {
        viewBinding.run {
            bottomNavigation.setOnItemSelectedListener {
                // Tapping the current tab again is forwarded as a reselect event
                if (it.itemId == bottomNavigation.selectedItemId && selectFragment != null) {
                    LiveEventBus.get<String>("main_tab_reselect")
                        .post(getTagForId(it.itemId))
                    // Returning false leaves the selection as it is, so a reselect starts no
                    // animation and no fragment transaction.
                    return@setOnItemSelectedListener false
                }

                // Must run before showFragment, because it reads the tag of the old selectFragment
                // to restore that tab's default icon.
                tabIconAnimator(it)

                when (it.itemId) {
                    R.id.menu_news -> {
                        ImmersionBar.with(this@MainActivity).statusBarDarkFont(true).init()
                        DataReportUtil.addDataReport(
                            "app_key_news_click",
                            "app_key_group_home_page"
                        )
                        showFragment(TAG_NEWS)
                    }
                    R.id.menu_list -> {
                        ImmersionBar.with(this@MainActivity).statusBarDarkFont(true).init()
                        DataReportUtil.addDataReport(
                            "app_key_list_click",
                            "app_key_group_list"
                        )
                        showFragment(TAG_LIST)
                    }
                    R.id.menu_resource -> {
                        ImmersionBar.with(this@MainActivity).statusBarDarkFont(true).init()
                        DataReportUtil.addDataReport(
                            "app_key_resource_circle_click",
                            "app_key_group_resource_circle"
                        )
                        showFragment(TAG_RESOURCE)
                    }
                    // Unlike the other tabs, this branch does not reset the status-bar font.
                    R.id.menu_me -> {
                        DataReportUtil.addDataReport(
                            "app_key_homepage_click",
                            "app_key_group_homepage"
                        )
                        showFragment(TAG_ME)
                    }
                }
                // Returning true lets the navigation bar mark the item as selected.
                true
            }

            // Removes tinting so that the swapped-in selected drawables keep their own colors.
            bottomNavigation.itemIconTintList = null
            // On a fresh start the tag is null, and selectTab then falls back to news.
            val tag = savedInstanceState?.getString("tab")
            selectTab(tag)
        }
    }

    private fun initObserver() {
        LiveEventBus.get<MessageBadgeNumberEntity>("message_badge_data")
            .observe(this) {
                // A count of zero or less removes the badge. A positive count shows a red numbered
                // badge on the me tab.
                if (it.user_message > 0) {
                    viewBinding.bottomNavigation.let { bottomNavigation ->
                        bottomNavigation.getOrCreateBadge(R.id.menu_me).run {
                            backgroundColor = ContextCompat.getColor(
                                this@MainActivity, R.color.default_red_color
                            )
                            number = it.user_message
                            // Moves the badge down by 3 dp.
                            verticalOffset = 3.dp2px()
                        }
                    }
                } else {
                    viewBinding.bottomNavigation.removeBadge(R.id.menu_me)
                }

                // Follows the same rule as the me tab, but for resource-group applications on the
                // resource tab.
                if (it.resource_group_apply > 0) {
                    viewBinding.bottomNavigation.let { bottomNavigation ->
                        bottomNavigation.getOrCreateBadge(R.id.menu_resource).run {
                            backgroundColor = ContextCompat.getColor(
                                this@MainActivity, R.color.default_red_color
                            )
                            number = it.resource_group_apply
                            verticalOffset = 3.dp2px()
                        }
                    }
                } else {
                    viewBinding.bottomNavigation.removeBadge(R.id.menu_resource)
                }
            }

        LiveEventBus.get<Boolean>("message_badge_refresh")
            .observe(this) {
                mainViewModel.unReadMessage()
            }

        // Covers only a user who is already logged in at startup. A later login is handled by
        // loginLiveData below.
        if (UserInfoUtil.hasLogin()) {
            mainViewModel.unReadMessage()
            mainViewModel.sign()
        }
        mainViewModel.signLiveData.observe(this) {
            TaskPopupWindow.showTaskPopupWindow(this, it.doc)
        }
        // Errors are observed, but nothing is done with them.
        mainViewModel.errorLiveData.observe(this) {
        }
        // Back has to be pressed twice within two seconds to leave
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Starts at 0, so the first press always passes the 2000 ms check and shows the toast.
            private var lastBackPressedTime = 0L

            override fun handleOnBackPressed() {
                // For example, a press at 10000 ms shows the toast. A second press at 11500 ms is
                // 1500 ms later, which is not more than 2000, so the app exits. If the second
                // press came at 12500 ms instead, the toast would show again.
                if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
                    lastBackPressedTime = System.currentTimeMillis()
                    ToastUtils.show("再按一次退出")
                } else {
                    // The callback is disabled first so that onBackPressed skips it and runs the
                    // default back handling. If it stayed enabled, the call would come straight
                    // back into this handler.
                    isEnabled = false
                    onBackPressed()
                }
            }
        })
        LoginUtil.loginLiveData.observe(this) {
            // Only a true value triggers a refresh. A false value is ignored.
            if (it) {
                mainViewModel.unReadMessage()
                mainViewModel.sign()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // An intent without a "tab" extra selects news.
        selectTab(intent?.getStringExtra("tab"))
    }

    private fun selectTab(tab: String?) {
        // Posting defers the change until the navigation view has processed pending work. Setting
        // selectedItemId fires the item listener, so this takes the same path as a tap.
        viewBinding.bottomNavigation.post {
            viewBinding.bottomNavigation.selectedItemId = when (tab) {
                TAG_LIST -> R.id.menu_list
                TAG_RESOURCE -> R.id.menu_resource
                TAG_ME -> R.id.menu_me
                else -> R.id.menu_news
            }
        }
    }

    private fun showFragment(tab: String) {
        supportFragmentManager.beginTransaction().let { ft ->
            selectFragment?.let {
                // Capping the hidden fragment at STARTED pauses it while it is not visible.
                ft.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
            }

            // This also finds fragments that the fragment manager restored after recreation, so
            // they are reused instead of being added twice.
            var fragment = supportFragmentManager.findFragmentByTag(tab)
            if (fragment == null) {
                // Any tag not matched above falls through to MeFragment.
                fragment = when (tab) {
                    TAG_NEWS -> NewsFragment.newInstance()
                    TAG_LIST -> ForbesFragment.newInstance()
                    TAG_RESOURCE -> ResourceFragment.newInstance()
                    else -> MeFragment.newInstance()
                }
                ft.add(R.id.fragmentContainer, fragment, tab)
            } else {
                // A fragment that was added earlier is shown again and allowed to resume.
                ft.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            }
            selectFragment = fragment
            // commit schedules the transaction asynchronously, but selectFragment is already
            // updated on the line before.
            ft.commit()
        }
    }

    private fun tabIconAnimator(item: MenuItem) {
        // Cancelling resets the previous icon's scale through onAnimationCancel.
        tabAnimator?.cancel()

        // The icon is the first child of each item view inside the navigation menu view
        val fragmentPosition = getPositionForTag(selectFragment?.tag)
        // This is -1 when no fragment has been shown yet, and then there is no previous icon to
        // reset.
        if (fragmentPosition != -1) {
            val fromIcon = ((viewBinding.bottomNavigation[0] as ViewGroup)[fragmentPosition] as ViewGroup)[0] as ImageView
            fromIcon.setImageResource(defaultIcons[fragmentPosition])
        }

        val position = getPosition(item.itemId)
        // Uses the same view path as above. The position must match the order of the menu items.
        val selectedView = ((viewBinding.bottomNavigation[0] as ViewGroup)[position] as ViewGroup)[0] as ImageView

        // Scales from 1 down to 0.2 over 160 ms, then reverses once back to 1, for about 320 ms in
        // total.
        tabAnimator = ValueAnimator.ofFloat(1F, 0.2F).apply {
            duration = 160
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
                addUpdateListener { a ->
                    (a.animatedValue as Float).let { v ->
                        selectedView.let { sv ->
                            sv.scaleX = v
                            sv.scaleY = v
                        }
                    }
                }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator?) {
                    super.onAnimationCancel(animation)

                    selectedView.let {
                        // Restores full size so that an interrupted animation does not leave the
                        // icon shrunk.
                        it.scaleX = 1F
                        it.scaleY = 1F
                    }
                }

                // Swap to the selected icon while the icon is shrunk
                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)

                    // Runs at the single repeat, when the icon is at its smallest, so the swap to
                    // the selected drawable is hidden.
                    selectedView.setImageDrawable(selectIcons[position])
                }
            })
            start()
        }
    }

    /**
     * Returns -1 for an id that is not in the menu.
     */
    private fun getPosition(itemId: Int): Int {
        return when (itemId) {
            R.id.menu_news -> 0
            R.id.menu_list -> 1
            R.id.menu_resource -> 2
            R.id.menu_me -> 3
            else -> -1
        }
    }

    /**
     * Returns -1 for a null tag or an unknown tag, which tabIconAnimator treats as having no
     * previous icon.
     */
    private fun getPositionForTag(tag: String?): Int {
        return when (tag) {
            TAG_NEWS -> 0
            TAG_LIST -> 1
            TAG_RESOURCE -> 2
            TAG_ME -> 3
            else -> -1
        }
    }

    /**
     * An unknown id gives an empty string as the reselect payload.
     */
    private fun getTagForId(id: Int): String {
        return when (id) {
            R.id.menu_news -> TAG_NEWS
            R.id.menu_list -> TAG_LIST
            R.id.menu_resource -> TAG_RESOURCE
            R.id.menu_me -> TAG_ME
            else -> ""
        }
    }
}
