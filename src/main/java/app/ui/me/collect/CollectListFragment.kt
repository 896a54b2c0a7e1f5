/*
 * Shows the signed-in user's favourites as a paged list under a header line with the total count.
 * init builds the views first, then subscribes to the error and list streams of CollectViewModel
 * and to the user-home stream of the shared MeViewModel. The first page replaces the adapter data
 * and later pages are appended, with load-more allowed only while pages come back full. Users who
 * are not logged in get the empty view and no request is made. A user-home update refreshes the
 * header count and, when its flag is true, reloads the first page.
 */
package app.ui.me.collect

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingFragment
import com.lanrerio.forbes.data.entity.ErrorEntity
import com.lanrerio.forbes.data.entity.FavsItemEntity
import com.lanrerio.forbes.data.entity.UserHomeEntity
import com.lanrerio.forbes.databinding.DefaultEmptyLayoutBinding
import com.lanrerio.forbes.databinding.FragmentFavsListBinding
import com.lanrerio.forbes.ui.me.MeViewModel
import com.lanrerio.forbes.ui.me.collect.CollectViewModel
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import com.lanrerio.forbes.ui.news.video.VideoDetailActivity
import com.lanrerio.forbes.util.dpToPx
import com.lanrerio.forbes.view.DefaultDividerItemDecoration
import app.ui.me.MeFragment
import app.ui.me.UserInfoUtil
import app.util.SizeUtils
import app.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CollectListFragment : CollectListFragmentBase<FragmentFavsListBinding>() {

    @Inject
    lateinit var adapter: CollectListAdapter

    lateinit var headTextView: TextView

    private val viewModel by lazy {
        ViewModelProvider(this).get(CollectViewModel::class.java)
    }

    /**
     * Scoped to the parent fragment when there is one, otherwise to the activity, so this fragment
     * observes the same MeViewModel instance as its host.
     */
    private val userHomeViewModel by lazy {
        if (parentFragment != null) {
            ViewModelProvider(requireParentFragment()).get(MeViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity()).get(MeViewModel::class.java)
        }
    }

    /**
     * initView must run before initObserver because onUserHomeChanged writes headTextView, a
     * lateinit that would throw if used before it is set.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initObserver()
    }

    /**
     * Asks for the next page; the result comes back through onCollectListChanged with first set to
     * false.
     */
    private fun loadMoreCollectList(refreshLayout: RefreshLayout) {
        viewModel.loadFavsList(false)
    }

    /**
     * Deleted items only show a toast; content_type 2 opens the video screen, and every other type
     * opens the news detail screen.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (this.adapter.getItem(position).is_deleted_content == 1) {
            ToastUtils.show("资讯已删除")
        } else {
            if (this.adapter.getItem(position).content_type == 2) {
                VideoDetailActivity.startAction(requireContext(), this.adapter.getItem(position).content_id, false)
            } else {
                NewsDetailActivity.startAction(requireContext(), this.adapter.getItem(position).content_id)
            }
        }
    }

    private fun initObserver() {
        viewModel.getErrorLiveData().observe(this) { showError(it) }
        viewModel.getFavsListLiveData().observe(this) { onCollectListChanged(it) }
        userHomeViewModel.userHomeLiveData.observe(this) { onUserHomeChanged(it) }

        // Logged-out users never trigger a request. The empty view takes its height from
        // MeFragment when nested in one, otherwise it fills the parent.
        if (UserInfoUtil.hasLogin()) {
            viewModel.loadFavsList(true)
        } else {
            val emptyView = DefaultEmptyLayoutBinding.inflate(layoutInflater)
            emptyView.root.layoutParams = ViewGroup.LayoutParams(
                MATCH_PARENT,
                if (parentFragment is MeFragment) (parentFragment as MeFragment).getEmptyViewHeight() else MATCH_PARENT
            )
            emptyView.emptyIv.setImageResource(R.mipmap.me_collect_empty)
            emptyView.contentTv.text = "你还没有收藏任何内容"
            adapter.setEmptyView(emptyView.root)
        }
    }

    /**
     * Stops the load-more footer so a failed page request does not leave it spinning.
     */
    private fun showError(entity: ErrorEntity) {
        ToastUtils.show(entity.message)
        binding.refresh.finishLoadMore()
    }

    // first: whether the list is the first page, second: the loaded items
    private fun onCollectListChanged(pair: Pair<Boolean, List<FavsItemEntity>>) {
        // The empty view is set before setNewData so that an empty first page shows it instead of
        // a blank list.
        if (pair.first) {
            if (pair.second.isEmpty()) {
                val emptyView = DefaultEmptyLayoutBinding.inflate(layoutInflater)
                emptyView.root.layoutParams = ViewGroup.LayoutParams(
                    MATCH_PARENT,
                    if (parentFragment is MeFragment) (parentFragment as MeFragment).getEmptyViewHeight() else MATCH_PARENT
                )
                emptyView.emptyIv.setImageResource(R.mipmap.me_collect_empty)
                emptyView.contentTv.text = "你还没有收藏任何内容"
                adapter.setEmptyView(emptyView.root)
            }
            adapter.setNewData(pair.second as MutableList<FavsItemEntity>)
        } else {
            // Appended pages also end the footer's loading state, which the first-page branch does
            // not need because load-more cannot run then.
            adapter.addData(pair.second)
            binding.refresh.finishLoadMore()
        }
        // A short page means there is nothing more to fetch. For example, with a page size of 20,
        // a page of 20 keeps load-more on, while a page of 7 turns it off.
        binding.refresh.setEnableLoadMore(pair.second.size >= viewModel.getPageSize())
    }

    private fun onUserHomeChanged(pair: Pair<Boolean, UserHomeEntity>) {
        // The reload needs both a login and a true flag. The header count is updated either way.
        if (UserInfoUtil.hasLogin() && pair.first) {
            viewModel.loadFavsList(true)
        }
        headTextView.text = "当前收藏总计${pair.second.favorites_count}条"
    }

    /**
     * The header is added to the adapter before the adapter is attached to the RecyclerView, so it
     * sits above the first item.
     */
    private fun initView() {
        binding.apply {
            headTextView = TextView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                textSize = 12F
                setTextColor(ContextCompat.getColor(requireContext(), R.color.me_list_head_text_color))
                setPadding(20.dpToPx(), 12.dpToPx(), 0, 2.dpToPx())
                gravity = Gravity.CENTER_VERTICAL
                text = "当前收藏总计0条"
                val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.me_collect_icon)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                setCompoundDrawables(drawable, null, null, null)
                compoundDrawablePadding = SizeUtils.dp2px(4)
            }
            adapter.addHeaderView(headTextView)

            // Pull-to-refresh stays off for good. Load-more starts off and is only switched on by
            // onCollectListChanged once a full page arrives.
            refresh.setEnableRefresh(false)
            refresh.setEnableLoadMore(false)
            refresh.setOnLoadMoreListener { loadMoreCollectList(it) }

            recommendRv.adapter = adapter
            recommendRv.addItemDecoration(
                DefaultDividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setNoDrawableStart(1)
                    setNoDrawableEnd(1)
                    setPaddingStart(20.dpToPx())
                    setPaddingEnd(20.dpToPx())
                }
            )
            // Forwards the click to onItemClick, which looks the item up again by its position.
            adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = CollectListFragment()
    }
}
