/*
 * Hosts a two-page pager of resource lists, with buttons that open the message list and the
 * publish screen. init wires the views first, then the event-bus observers, then records a show
 * report. A publish event switches the pager to the page that matches its type. A sticky badge
 * event shows or hides the unread dot over the message button.
 */
package com.lanrerio.forbes.ui.resource.manager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.app.BaseViewBindingActivity
import com.lanrerio.forbes.data.entity.MessageBadgeNumberEntity
import com.lanrerio.forbes.data.entity.ResourcePublishEntity
import com.lanrerio.forbes.databinding.ActivityResourceManagerBinding
import com.lanrerio.forbes.ui.resource.message.ResourceMessageActivity
import com.lanrerio.forbes.ui.resource.publish.ResourcePublishActivity
import com.lanrerio.forbes.ui.web.WebViewActivity
import com.lanrerio.forbes.view.CustomTabLayoutMediator
import app.config.AppConstant
import app.config.RiverGodHelper
import app.resource.di.HiltActivityBase
import app.resource.di.ResourceListFragment
import app.ui.me.UserInfoUtil
import app.util.DataReportUtil
import app.util.TabViewFactory
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.startActivity

@AndroidEntryPoint
class ResourceManagerActivity : HiltActivityBase<ActivityResourceManagerBinding>() {


    override fun init(savedInstanceState: Bundle?) {
        initView()
        initObserver()
        DataReportUtil.addDataReport("app_key_my_release_show", "app_key_group_resource_circle_management")
    }

    private fun initView() {
        binding.run {
            titleBar.setNavigationOnClickListener {
                onBackPressed()
            }

            notifyIv.setOnClickListener {
                DataReportUtil.addDataReport("app_key_application_message_click","app_key_group_resource_circle_management")
                this@ResourceManagerActivity.startActivity<ResourceMessageActivity>()
            }

            publishIv.setOnClickListener {
                // Only when the user info reports identity as true does the publish screen open
                // and the click get reported; otherwise the app config's auth_url is opened in a
                // web view instead.
                if (UserInfoUtil.userInfo().identity) {
                    DataReportUtil.addDataReport("app_key_release_click","app_key_group_resource_circle_management")
                    this@ResourceManagerActivity.startActivity<ResourcePublishActivity>()
                } else {
                    WebViewActivity.start(this@ResourceManagerActivity, RiverGodHelper.getAppConfig().auth_url)
                }
            }

            // Pages are built per position: positions 0 and 1 each read the second value of the
            // matching RESOURCE_TYPES pair, so that list needs at least two entries.
            contentVp.adapter = object : FragmentStateAdapter(this@ResourceManagerActivity) {
                override fun createFragment(position: Int): Fragment {
                    val type = AppConstant.RESOURCE_TYPES[position].second
                    return ResourceListFragment.newInstance(type)
                }

                override fun getItemCount(): Int {
                    return 2
                }
            }

            CustomTabLayoutMediator(tabLayout, contentVp, null).attach()
            // Posted so it runs after the current pass; it clears any tabs present by then and
            // adds exactly two custom-view tabs, matching the adapter's item count of 2.
            tabLayout.post {
                tabLayout.removeAllTabs()
                tabLayout.addTab(tabLayout.newTab().apply {
                    setCustomView(TabViewFactory.createTabView(this@ResourceManagerActivity, "需求"))
                })
                tabLayout.addTab(tabLayout.newTab().apply {
                    setCustomView(TabViewFactory.createTabView(this@ResourceManagerActivity, "资源"))
                })
            }
        }
    }

    private fun initObserver() {
        LiveEventBus.get<ResourcePublishEntity>("resource_publish")
                .observe(this) {
                    // Type 1 selects the first page, and every other type selects the second.
                    if (it.type == 1) {
                        binding.contentVp.setCurrentItem(0)
                    } else {
                        binding.contentVp.setCurrentItem(1)
                    }
                }

        LiveEventBus.get<MessageBadgeNumberEntity>("message_badge_data")
                .observeSticky(this) {
                    if (it.resource_group_apply > 0) {
                        binding.messageReadIv.visibility = View.VISIBLE
                    } else {
                        binding.messageReadIv.visibility = View.GONE
                    }
                }
    }
}
