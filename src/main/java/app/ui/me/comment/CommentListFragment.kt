/*
 * Shows one user's posted comments in a list topped by a total-count header, loading further pages
 * on demand. newInstance stores the user id in the arguments, and init reads it, builds the views,
 * then wires the observers. That order matters because the observers write to headTextView and the
 * adapter. A MeViewModel shared with the host triggers reloads and supplies the total count.
 * MyCommentViewModel emits pairs whose first flag marks a replacement list rather than an appended
 * page. Tapping a row opens a video or news detail screen.
 */
package app.ui.me.comment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.me.MeFragment
import app.ui.me.UserInfoUtil
import app.util.ToastUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.MyCommentItemEntity
import com.lanrerio.forbes.databinding.DefaultEmptyLayoutBinding
import com.lanrerio.forbes.databinding.FragmentMyCommentListBinding
import com.lanrerio.forbes.ui.me.MeViewModel
import com.lanrerio.forbes.ui.me.comment.MyCommentViewModel
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import com.lanrerio.forbes.ui.news.video.VideoDetailActivity
import com.lanrerio.forbes.util.dpToPx
import com.lanrerio.forbes.view.DefaultDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommentListFragment : HiltFragment<FragmentMyCommentListBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(userId: Int): CommentListFragment {
            val fragment = CommentListFragment()
            val args = Bundle()
            args.putInt("userId", userId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The same injected adapter receives the header, the empty views and every page for this
     * fragment.
     */
    @Inject
    lateinit var adapter: CommentListAdapter

    private val viewModel by lazy {
        ViewModelProvider(this).get(MyCommentViewModel::class.java)
    }

    /**
     * Scoped to the parent fragment when nested, otherwise to the activity, so this fragment
     * shares the host's MeViewModel instance.
     */
    private val userHomeViewModel by lazy {
        if (parentFragment != null) {
            ViewModelProvider(requireParentFragment()).get(MeViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity()).get(MeViewModel::class.java)
        }
    }

    private var userId = 0

    lateinit var headTextView: TextView

    override fun init(savedInstanceState: Bundle?) {
        // getInt yields 0 for a missing key, and the elvis covers null arguments, so userId falls
        // back to 0 either way.
        userId = arguments?.getInt("userId") ?: 0
        initViews()
        observeViewModels()
    }

    private fun initViews() {
        val recommendRv = binding.recommendRv
        headTextView = TextView(requireContext())
        headTextView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        headTextView.textSize = 12f
        headTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.me_list_head_text_color
            )
        )
        headTextView.gravity = Gravity.CENTER_VERTICAL
        headTextView.setPadding(dpToPx(20), dpToPx(12), 0, dpToPx(2))
        headTextView.text = "当前评论总计0条"
        // The header reads 0 until userHomeLiveData delivers the real count.
        adapter.addHeaderView(headTextView)
        // Pull-to-refresh stays off. Load-more starts off and is switched on only by the list
        // observer.
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
        recommendRv.adapter = adapter
        val divider =
            DefaultDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        divider.setNoDrawableStart(1)
        divider.setNoDrawableEnd(1)
        divider.setPaddingStart(dpToPx(20))
        divider.setPaddingEnd(dpToPx(20))
        recommendRv.addItemDecoration(divider)
        adapter.setOnItemClickListener { quickAdapter, view, position -> onItemClick(quickAdapter, view, position) }
    }

    private fun onItemClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Any is_deleted_content other than 0 only shows a toast. Otherwise content_type 2 opens
        // the video screen and every other type opens the news screen, both given the content id
        // and the comment id.
        if (adapter.getItem(position).is_deleted_content == 0) {
            if (adapter.getItem(position).content_type == 2) {
                VideoDetailActivity.startAction(
                    requireContext(),
                    adapter.getItem(position).content_id,
                    adapter.getItem(position).id
                )
            } else {
                NewsDetailActivity.startAction(
                    requireContext(),
                    adapter.getItem(position).content_id,
                    commentId = adapter.getItem(position).id
                )
            }
        } else {
            ToastUtils.show("资讯已删除")
        }
    }

    /**
     * The refresh layout argument is unused. Passing false requests the next page instead of a
     * reload.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadComments(userId, false)
    }

    private fun observeViewModels() {
        // A reload runs only when the user is logged in and pair.first is true, while the header
        // count updates on every emission.
        userHomeViewModel.userHomeLiveData.observe(this) { pair ->
            if (UserInfoUtil.hasLogin() && pair.first) {
                viewModel.loadComments(userId, true)
            }
            headTextView.text = "当前评论总计${pair.second.comment_count}条"
        }
        // finishLoadMore stops a pending load-more spinner so the list is not left stuck after a
        // failed request.
        viewModel.errorLiveData.observe(this) { errorEntity ->
            ToastUtils.show(errorEntity.message)
            binding.refresh.finishLoadMore()
        }
        // setEnableLoadMore gets true only for a full batch. For example, if pageSize were
        // 20, 20 items pass true and 19 pass false.
        viewModel.commentListLiveData.observe(this) { pair ->
            if (pair.first) {
                // The empty view is set only when a replacement list arrives empty. setNewInstance
                // then replaces all data, and the cast requires the view model to emit a mutable
                // list.
                if (pair.second.isEmpty()) {
                    val tipView = DefaultEmptyLayoutBinding.inflate(layoutInflater)
                    // Height comes from MeFragment.getEmptyViewHeight() when nested there. Otherwise
                    // it is ViewGroup.LayoutParams.MATCH_PARENT.
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        if (parentFragment is MeFragment)
                            (parentFragment as MeFragment).getEmptyViewHeight() else ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    tipView.root.layoutParams = layoutParams
                    tipView.emptyIv.setImageResource(R.mipmap.me_comment_empty)
                    tipView.contentTv.text = "你还没有发布任何评论"
                    adapter.setEmptyView(tipView.root)
                }
                adapter.setNewInstance(pair.second as MutableList<MyCommentItemEntity>)
            } else {
                // Appended pages add to the existing data, and only this path ends the load-more
                // spinner on success.
                adapter.addData(pair.second)
                binding.refresh.finishLoadMore()
            }
            binding.refresh.setEnableLoadMore(pair.second.size >= viewModel.pageSize)
        }
        // Logged-in users load the first page immediately. Logged-out users get the same empty
        // view without any request.
        if (UserInfoUtil.hasLogin()) {
            viewModel.loadComments(userId, true)
        } else {
            val tipView = DefaultEmptyLayoutBinding.inflate(layoutInflater)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (parentFragment is MeFragment)
                    (parentFragment as MeFragment).getEmptyViewHeight() else ViewGroup.LayoutParams.MATCH_PARENT
            )
            tipView.root.layoutParams = layoutParams
            tipView.emptyIv.setImageResource(R.mipmap.me_comment_empty)
            tipView.contentTv.text = "你还没有发布任何评论"
            adapter.setEmptyView(tipView.root)
        }
    }

}
