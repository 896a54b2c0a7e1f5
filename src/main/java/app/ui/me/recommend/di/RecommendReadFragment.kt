/*
 * Shows a user's recommended-reading list in a RecyclerView, with a header line showing the total
 * count and paged loading through the refresh layout. The user id comes from the newInstance
 * arguments. List pages flow from RecommendViewModel's LiveData into the injected adapter, while
 * the shared MeViewModel's user home data updates the count header and can trigger a reload. init
 * runs initView before initObserver, because the observers write to headTextView and the adapter
 * that initView prepares.
 */
package app.ui.me.recommend.di

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.me.UserInfoUtil
import app.util.SizeUtils
import app.util.ToastUtils
import com.lanrerio.forbes.R
import com.lanrerio.forbes.databinding.DefaultEmptyLayoutBinding
import com.lanrerio.forbes.databinding.FragmentRecommendReadBinding
import com.lanrerio.forbes.ui.me.MeViewModel
import com.lanrerio.forbes.ui.me.recommend.RecommendViewModel
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import com.lanrerio.forbes.util.dpToPx
import com.lanrerio.forbes.view.DefaultDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecommendReadFragment : BaseHiltFragment<FragmentRecommendReadBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(userId: Int): RecommendReadFragment {
            // The id travels in the arguments Bundle so it survives fragment recreation; init
            // reads it back under the same "userId" key.
            return RecommendReadFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putInt("userId", userId)
                }
            }
        }
    }

    @Inject
    lateinit var adapter: RecommendAdapter

    private var userId = 0

    lateinit var headTextView: TextView

    private val viewModel: RecommendViewModel by lazy {
        ViewModelProvider(this).get(RecommendViewModel::class.java)
    }

    /**
     * Scoped to the parent fragment when nested, otherwise to the activity, so this fragment
     * shares its host's MeViewModel instance instead of creating its own.
     */
    private val userHomeViewModel: MeViewModel by lazy {
        if (parentFragment != null) {
            ViewModelProvider(requireParentFragment()).get(MeViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity()).get(MeViewModel::class.java)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Missing arguments give userId 0, which is passed unchanged to every loadRecommendList
        // call.
        this.userId = arguments?.getInt("userId") ?: 0
        initView()
        initObserver()
    }

    private fun initView() {
        headTextView = TextView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dpToPx(30)
            )
            textSize = 12f
            setTextColor(ContextCompat.getColor(requireContext(), R.color.me_list_head_text_color))
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dpToPx(15), dpToPx(12), 0, 0)
            text = "当前荐读总计0条"
        }
        // The header is added before the adapter is attached, so the count line is the first row
        // of the list.
        adapter.addHeaderView(headTextView)
        binding.refresh.apply {
            // Pull-to-refresh stays off for good; load-more starts off and is switched on only by
            // the list observer once a full page arrives.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnLoadMoreListener {
                // false asks for the next page, which the list observer appends instead of
                // replacing the data.
                viewModel.loadRecommendList(userId, false)
            }
        }
        binding.recommendRv.apply {
            adapter = this@RecommendReadFragment.adapter
            addItemDecoration(
                DefaultDividerItemDecoration(
                    requireContext(), DividerItemDecoration.VERTICAL
                ).apply {
                    setNoDrawableStart(1)
                    setPaddingStart(dpToPx(15))
                    setPaddingEnd(dpToPx(15))
                }
            )
        }

        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.getItem(position).is_deleted_content == 0) {
                NewsDetailActivity.startAction(requireContext(), adapter.getItem(position).content_id)
            } else {
                ToastUtils.show("资讯已删除")
            }
        }
    }

    private fun initObserver() {
        viewModel.errorLiveData.observe(this) {
            ToastUtils.show(it.message)
            // Ends the load-more spinner on any error so the footer does not stay in its loading
            // state.
            binding.refresh.finishLoadMore()
        }
        userHomeViewModel.userHomeLiveData.observe(this) {
            // The list reloads from the first page only when the user is logged in and the pair's
            // first flag is false; the count header is updated on every emission.
            if (UserInfoUtil.hasLogin() && !it.first) viewModel.loadRecommendList(userId, true)
            headTextView.text = "当前荐读总计${it.second.recommend_read_count}条"
        }

        viewModel.recommendListLiveData.observe(this) {
            // A true first flag marks a first-page result: the data is replaced, and the empty
            // view is set only if that page has no items.
            if (it.first) {
                if (it.second.isEmpty()) {
                    adapter.setEmptyView(DefaultEmptyLayoutBinding.inflate(layoutInflater).apply {
                        emptyIv.setImageResource(R.mipmap.me_recommand_empty)
                        contentTv.text = "你还没有荐读任何文章"
                    }.root)
                }
                adapter.setNewInstance(it.second as MutableList)
            } else {
                adapter.addData(it.second)
                binding.refresh.finishLoadMore()
            }
            // With a pageSize of 10, a page of 10 items enables load-more and a page of 7 disables
            // it, since a short page means there is nothing left to fetch.
            binding.refresh.setEnableLoadMore(it.second.size >= viewModel.pageSize)
        }

        // When logged out, no request is made and the empty view is shown at once.
        if (UserInfoUtil.hasLogin()) viewModel.loadRecommendList(userId, true) else {
            adapter.setEmptyView(DefaultEmptyLayoutBinding.inflate(layoutInflater).apply {
                emptyIv.setImageResource(R.mipmap.me_recommand_empty)
                contentTv.text = "你还没有荐读任何文章"
            }.root)
        }
    }
}
