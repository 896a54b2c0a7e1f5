/*
 * Shows a pull-to-refresh resource list that can be filtered by type and by industry. Checking
 * either filter checkbox opens a SelectPopupWindow under it. Picking an entry stores its index and
 * reloads from the first page through loadResourceList, which turns the two indices into ids for
 * the view model. The view model's list LiveData either replaces or appends adapter data, and its
 * error LiveData ends whichever refresh or load-more is running. The filter indices, the single
 * popup field and the back-press callback are shared across these handlers, and the callback is
 * enabled only while a popup is open.
 */
package com.lanrerio.forbes.ui.resource

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingFragment
import app.config.AppConstant
import com.lanrerio.forbes.data.entity.MessageBadgeNumberEntity
import com.lanrerio.forbes.databinding.ResourceFragmentBinding
import app.login.LoginUtil
import com.lanrerio.forbes.ui.resource.detail.ResourceDetailActivity
import com.lanrerio.forbes.ui.resource.manager.ResourceManagerActivity
import com.lanrerio.forbes.ui.resource.search.ResourceSearchActivity
import app.ui.me.UserInfoUtil
import app.ui.resource.ResourceFragmentBase
import app.ui.resource.ResourceListAdapter
import app.ui.resource.SelectPopupWindow
import app.util.DataReportUtil
import app.util.ScreenUtils
import app.util.ToastUtils
import com.lanrerio.forbes.view.DefaultDividerItemDecoration
import com.lanrerio.forbes.view.StatusLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResourceFragment : ResourceFragmentBase<ResourceFragmentBinding>() {
    companion object {
        fun newInstance(): ResourceFragment {
            return ResourceFragment()
        }
    }

    /**
     * The one list adapter: refresh results replace its data and load-more results are appended to
     * it.
     */
    @Inject
    lateinit var adapter: ResourceListAdapter

    /**
     * The popup that is currently open, or null before the first filter tap. Each checkbox
     * dismisses the old popup before making a new one, so this field is the only handle to an open
     * popup.
     */
    private var selectPopupWindow: SelectPopupWindow? = null

    private val viewModel: ResourceViewModel by viewModels()

    // 全部的坐标
    private val TYPE_ALL = -1
    // 当前筛选的项(name to id)
    private var currentTypePosition = TYPE_ALL
    /**
     * Index into AppConstant.RESOURCE_TRADES. TYPE_ALL (-1) means no industry filter;
     * currentTypePosition does the same for AppConstant.RESOURCE_TYPES.
     */
    private var currentIndustryPosition = TYPE_ALL

    /**
     * Starts disabled, so back navigates as usual. It is enabled when a popup is shown and
     * disabled by the dismiss handlers, so while a popup is open back only closes it.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                selectPopupWindow?.dismiss()
            }
        }

    /**
     * initView attaches the adapter and refresh listeners before initObserver starts the first
     * load.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initObserver()
        initListener()
    }

    private fun initView() {
        with(viewBinding) {
            // Top padding equals the status bar height, which keeps the content below the status
            // bar.
            rootCl.setPadding(
                0,
                ScreenUtils.getStatusBarHeight(requireContext()),
                0,
                0
            )

            // Load-more stays off until the first result shows whether a full page came back.
            refresh.setEnableLoadMore(false)
            refresh.setOnRefreshListener {
                loadResourceList(true)
            }
            refresh.setOnLoadMoreListener {
                loadResourceList(false)
            }
            contentRv.addItemDecoration(
                DefaultDividerItemDecoration(
                    requireContext(),
                    LinearLayoutManager.VERTICAL
                ).apply {
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.resource_item_divider
                    )?.let {
                        setDrawable(it)
                    }
                }
            )
            contentRv.adapter = adapter

            // The clicked row's position is looked up in the adapter, and that item's id opens its
            // detail screen.
            adapter.setOnItemClickListener { _, _, position ->
                ResourceDetailActivity.startAction(
                    requireContext(),
                    adapter.getItem(position).id
                )
            }

            // The manager screen needs a signed-in user; otherwise the login flow starts instead.
            managerIv.setOnClickListener {
                if (UserInfoUtil.hasLogin()) {
                    requireContext().startActivity(
                        Intent(
                            requireContext(),
                            ResourceManagerActivity::class.java
                        )
                    )
                } else {
                    LoginUtil.toLogin(requireActivity())
                }
            }
            searchBtn.setOnClickListener {
                requireContext().startActivity(
                    Intent(
                        requireContext(),
                        ResourceSearchActivity::class.java
                    )
                )
                DataReportUtil.addDataReport(
                    "app_key_resource_circle_search_click",
                    "app_key_group_resource_circle"
                )
            }
        }
    }

    private fun initObserver() {
        viewModel.getResourceListData().observe(this) {
            // The first flag selects the path. True marks success, ends the refresh, sets an empty
            // view when there are no items, and replaces the data; false appends and ends
            // load-more. Afterwards load-more is enabled only for a full page: with page size 20,
            // 20 items keep it on and 13 items turn it off.
            if (it.first) {
                viewBinding.statusLayout.status = StatusLayout.Status.Success
                viewBinding.refresh.finishRefresh()

                if (it.second.isEmpty()) {
                    adapter.setEmptyView(
                        layoutInflater.inflate(
                            R.layout.default_empty_layout,
                            null
                        )
                    )
                }
                adapter.setNewInstance(it.second as MutableList)
            } else {
                adapter.addData(it.second)
                viewBinding.refresh.finishLoadMore()
            }

            // 判断是否能够推拉
            viewBinding.refresh.setEnableLoadMore(
                it.second.size >= viewModel.getPageSize()
            )
        }

        // A refresh that is in progress means the first page failed, so handleError shows the
        // state in statusLayout with a reload that refreshes again. Otherwise the failure is
        // treated as a load-more failure and shown as a toast.
        viewModel.getErrorLiveData().observe(this) {
            if (viewBinding.refresh.isRefreshing) {
                viewBinding.refresh.finishRefresh()
                viewModel.handleError(
                    it,
                    viewBinding.statusLayout,
                    object : StatusLayout.OnReloadListener {
                        override fun onReload(view: View?) {
                            loadResourceList(true)
                        }
                    }
                )
            } else {
                viewBinding.refresh.finishLoadMore()
                ToastUtils.show(
                    it.message
                )
            }
        }

        // The initial load has no filters, so both ids are 0.
        loadResourceList(true)
    }

    private fun initListener() {
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        with(viewBinding) {
            // Checking the type box unchecks the industry box first. That box's listener dismisses
            // the industry popup, and its dismiss handler disables the back callback, which is why
            // the callback is enabled again only after the new popup is shown. Unchecking only
            // dismisses the popup and resets the typeface.
            typeCb.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    DataReportUtil.addDataReport(
                        "app_key_resource_circle_type_click",
                        "app_key_group_resource_circle"
                    )
                    industryCb.isChecked = false
                    selectPopupWindow?.dismiss()
                    // The popup is sized from the list's measured height and opened on the current
                    // type index so that entry appears selected.
                    selectPopupWindow = SelectPopupWindow(
                        requireContext(),
                        contentRv.measuredHeight,
                        AppConstant.RESOURCE_TYPES,
                        currentTypePosition
                    )
                    // A new choice is stored and the list reloads from the first page with the new
                    // filter.
                    selectPopupWindow?.setOnSelectListener {
                        currentTypePosition = it
                        loadResourceList(true)
                    }
                    // Inside with(viewBinding), this is the binding that the dismiss handler
                    // restyles.
                    selectPopupWindow?.setOnDismissListener {
                        onTypeDismiss(this)
                    }
                    selectPopupWindow?.showAsDropDown(typeCb, 0, 0)

                    // 开启返回按键监听
                    onBackPressedCallback.isEnabled = true

                    // Bold while the popup is open; onTypeDismiss decides the style after it
                    // closes.
                    typeCb.typeface = Typeface.DEFAULT_BOLD
                } else {
                    selectPopupWindow?.dismiss()
                    typeCb.typeface = Typeface.DEFAULT
                }
            }

            // Mirrors the type box, using the industry list and index.
            industryCb.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    DataReportUtil.addDataReport(
                        "app_key_resource_circle_industry_click",
                        "app_key_group_resource_circle"
                    )
                    typeCb.isChecked = false
                    selectPopupWindow?.dismiss()
                    selectPopupWindow = SelectPopupWindow(
                        requireContext(),
                        contentRv.measuredHeight,
                        AppConstant.RESOURCE_TRADES,
                        currentIndustryPosition
                    )
                    selectPopupWindow?.setOnSelectListener {
                        currentIndustryPosition = it
                        loadResourceList(true)
                    }

                    selectPopupWindow?.setOnDismissListener {
                        onIndustryDismiss(this)
                    }
                    selectPopupWindow?.showAsDropDown(industryCb, 0, 0)

                    // 开启返回按键监听
                    onBackPressedCallback.isEnabled = true

                    industryCb.typeface = Typeface.DEFAULT_BOLD
                } else {
                    selectPopupWindow?.dismiss()
                    industryCb.typeface = Typeface.DEFAULT
                }
            }

            // Every view lifecycle event except ON_RESUME, such as ON_PAUSE or ON_STOP, closes the
            // popup so it does not stay up while the screen is not resumed.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event != Lifecycle.Event.ON_RESUME) {
                    selectPopupWindow?.dismiss()
                }
            })

            // Sticky observation also delivers the last badge value posted before this
            // subscription. A positive resource_group_apply shows the unread manager icon.
            LiveEventBus.get<MessageBadgeNumberEntity>(
                "message_badge_data"
            ).observeSticky(this@ResourceFragment) {
                if (it.resource_group_apply > 0) {
                    managerIv.setImageResource(R.mipmap.resource_manager_unread)
                } else {
                    managerIv.setImageResource(R.mipmap.resource_manager)
                }
            }
        }
    }

    /**
     * Restores the type box after its popup closes: gold text, bold and the check drawable while a
     * type is selected, the default color list and button drawable for TYPE_ALL.
     */
    private fun onTypeDismiss(binding: ResourceFragmentBinding) {
        // 关闭返回按键监听
        onBackPressedCallback.isEnabled = false

        // Unchecking re-enters the checkbox listener, which sets the plain typeface. It runs
        // before the styling below, so the bold set for an active filter is what remains.
        binding.typeCb.isChecked = false
        if (currentTypePosition != TYPE_ALL) {
            binding.typeCb.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_gold_color
                )
            )
            binding.typeCb.setButtonDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.resource_type_check
                )
            )
            binding.typeCb.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.typeCb.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.resource_filter_color
                )
            )
            binding.typeCb.setButtonDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.resource_type_btn
                )
            )
        }
    }

    /**
     * Same restyling for the industry box. Unchecking comes first here too, so the listener's
     * plain typeface is overridden when an industry is selected.
     */
    private fun onIndustryDismiss(binding: ResourceFragmentBinding) {
        binding.industryCb.isChecked = false

        // 关闭返回按键监听
        onBackPressedCallback.isEnabled = false

        if (currentIndustryPosition != TYPE_ALL) {
            binding.industryCb.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_gold_color
                )
            )
            binding.industryCb.typeface = Typeface.DEFAULT_BOLD
            binding.industryCb.setButtonDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.resource_industry_check
                )
            )
        } else {
            binding.industryCb.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.resource_filter_color
                )
            )
            binding.industryCb.setButtonDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.resource_industry_btn
                )
            )
        }
    }

    /**
     * Turns the indices into ids, with TYPE_ALL giving 0. Example: type index 1 and industry index
     * -1 send typeId = RESOURCE_TYPES[1].second and industryId = 0.
     */
    private fun loadResourceList(isRefresh: Boolean) {
        val industryId = if (currentIndustryPosition != TYPE_ALL) {
            AppConstant.RESOURCE_TRADES[currentIndustryPosition].second
        } else 0

        val typeId = if (currentTypePosition != TYPE_ALL) {
            AppConstant.RESOURCE_TYPES[currentTypePosition].second
        } else 0

        // isRefresh is passed through; the observer reads the result's first flag to choose
        // between replacing and appending.
        viewModel.loadResourceList(
            typeId,
            industryId,
            isRefresh
        )
    }
}
