/*
 * Shows a news item's comments in a bottom dialog. The adapter holds one flat list that mixes
 * top-level rows, TYPE_CHILD reply rows and TYPE_FOOTER rows, and each footer carries the paging
 * for its own thread. Every page is requested through loadNewsCommentData and comes back on
 * newsCommentLiveData. A paging ancestry_id of 0 marks a top-level page; any other value marks one
 * thread's replies. Sending and deleting patch the list in place instead of reloading it.
 * changeCount keeps the title, and other screens via LiveEventBus, in step with the total. replyTo
 * decides whether the next send is a new comment or a reply.
 */
package com.lanrerio.forbes.ui.news.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.login.LoginUtil
import app.news.detail.CommentListDialogBase
import app.news.detail.NewCommentListAdapter
import app.news.detail.NewCommentListAdapter.Companion.TYPE_CHILD
import app.news.detail.NewCommentListAdapter.Companion.TYPE_FOOTER
import app.ui.common.dialog.OperateDialog
import app.ui.me.UserInfoUtil
import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.CommentItemEntity
import com.lanrerio.forbes.data.entity.CommentListEntity
import com.lanrerio.forbes.data.entity.CommentNumberEntity
import com.lanrerio.forbes.data.entity.CommentPaginateEntity
import com.lanrerio.forbes.databinding.DialogCommentListBinding
import com.lanrerio.forbes.ui.me.userhome.UserHomeActivity
import com.lanrerio.forbes.ui.news.NewsCommentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The comments of a news item or video: top-level comments with their first replies and a footer
 * that loads more replies; write, reply, like, and report or delete by a long press on the name.
 */
@AndroidEntryPoint
class CommentListDialog : CommentListDialogBase<DialogCommentListBinding>() {
    companion object {
        /**
         * A commentId other than 0 puts that comment's thread first.
         */
        fun newInstance(newsId: Int, commentsCount: Int, commentId: Int): CommentListDialog {
            return CommentListDialog().apply {
                arguments = Bundle().apply {
                    putInt("newsId", newsId)
                    putInt("commentsCount", commentsCount)
                    putInt("commentId", commentId)
                }
            }
        }
    }

    @Inject
    lateinit var commentListAdapter: NewCommentListAdapter

    private val viewModel: NewsCommentViewModel by viewModels()
    /**
     * The page size for both top-level comments and thread replies; a page shorter than this is
     * taken as the last one.
     */
    private val limit = 10
    private val orderColumn = "created_at"
    private var newsId = 0
    private var commentsCount = 0
    // Where the top-level list ended; null until the first page is in.
    private var paginate: CommentPaginateEntity? = null
    // The comment the next one answers; null for a new top-level comment.
    private var replyTo: CommentItemEntity? = null

    override fun init(savedInstanceState: Bundle?) {
        newsId = requireArguments().getInt("newsId")
        commentsCount = requireArguments().getInt("commentsCount")
        showCount()
        binding.commentRv.layoutManager = LinearLayoutManager(requireContext())
        binding.commentRv.adapter = commentListAdapter
        binding.refreshLayout.setEnableRefresh(false)
        // Load more always continues the top-level list from the last top-level paging.
        binding.refreshLayout.setOnLoadMoreListener { loadPage(paginate!!) }
        binding.closeTv.setOnClickListener { dismiss() }
        binding.sendTv.setOnClickListener { onSendClick() }
        // The adapter reports the state after the tap; zan takes the one before it.
        commentListAdapter.zanCallback { isChecked, id -> viewModel.zan(!isChecked, newsId, id) }
        commentListAdapter.setOnItemClickListener { _, _, position ->
            val item = commentListAdapter.getItem(position)
            // Footer rows react only to their expand button; a tap on any other row makes that row
            // the reply target.
            if (item.itemType != TYPE_FOOTER) reply(item)
        }
        commentListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.expand_reply_tv) {
                // Shows the footer's spinner until the thread page arrives. On failure, the error
                // observer's full rebind redraws the row.
                commentListAdapter.getViewByPosition(position, R.id.loading_pb)?.visibility = View.VISIBLE
                // The footer's paging names the thread through ancestry_id and records where its
                // shown replies end.
                loadPage(commentListAdapter.getItem(position).paginate!!)
            } else {
                // avatar and name open the commenter's home
                UserHomeActivity.startAction(requireContext(), commentListAdapter.getItem(position).user_id)
            }
        }
        commentListAdapter.setOnItemChildLongClickListener { _, _, position ->
            onOperate(commentListAdapter.getItem(position))
            true
        }
        viewModel.newsCommentLiveData.observe(viewLifecycleOwner) { onPage(it) }
        viewModel.sendCommentLiveData.observe(viewLifecycleOwner) { onSent(it) }
        // second is the deleted comment's id as a string.
        viewModel.deleteCommentLiveData.observe(viewLifecycleOwner) { onDeleted(it.second) }
        viewModel.reportCommentLiveData.observe(viewLifecycleOwner) { ToastUtils.show("举报成功") }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            ToastUtils.show(it.message)
            // A failed page also stops the load-more spinner and rebinds every row, so no footer
            // spinner is left running.
            binding.refreshLayout.finishLoadMore()
            commentListAdapter.notifyDataSetChanged()
        }
        // The first request is top-level (ancestry 0), starts from timestamp 0 with nothing
        // filtered, and carries the commentId argument so a chosen thread can come first.
        viewModel.loadNewsCommentData(newsId, 0, orderColumn, 0, limit, emptyList(), requireArguments().getInt("commentId"))
    }

    /**
     * The page after the one paging came with: of the top-level list, or of its thread.
     */
    private fun loadPage(paging: CommentPaginateEntity) {
        // Only the first request passes a commentId; later pages send 0.
        viewModel.loadNewsCommentData(newsId, paging.ancestry_id, orderColumn, paging.last_timestamp, limit, paging.filter_ids, 0)
    }

    private fun onPage(page: CommentListEntity) {
        val paging = page.paginate!!
        // A page with a non-zero ancestry_id holds one thread's replies and is handled apart from
        // the top-level list.
        if (paging.ancestry_id != 0) return onReplies(page.comments, paging)
        val rows = ArrayList<CommentItemEntity>()
        for (comment in page.comments) {
            rows.add(comment)
            val children = comment.children.orEmpty()
            children.forEach { it.itemType = TYPE_CHILD }
            rows.addAll(children)
            // Example: a comment with reply_count 5 that arrives with 2 children gives the rows
            // comment, child, child, footer. The footer's paging holds the second child's
            // created_at, the comment id and both child ids. With all 5 already shown, no footer
            // is added.
            if (comment.reply_count > children.size) rows.add(footer(comment.id, CommentPaginateEntity(
                children.lastOrNull()?.created_at ?: 0, comment.id, limit, children.size, children.map { it.id }, orderColumn)))
        }
        // paginate is null only before the first page, so the first page replaces the list and
        // later pages append to it.
        if (paginate == null) commentListAdapter.setList(rows) else commentListAdapter.addData(rows)
        paginate = paging
        binding.refreshLayout.finishLoadMore()
        // Example: with limit 10, a page of 10 keeps load more on, while a page of 7 turns it off.
        binding.refreshLayout.setEnableLoadMore(paging.count == limit)
    }

    /**
     * A footer is a blank entity marked TYPE_FOOTER. Its ancestry_id names its thread, which is
     * how onReplies finds it.
     */
    private fun footer(parentId: Int, paging: CommentPaginateEntity) = CommentItemEntity().apply {
        itemType = TYPE_FOOTER
        ancestry_id = parentId
        paginate = paging
    }

    /**
     * Replies go in before their thread's footer; the footer goes when the thread is all shown.
     */
    private fun onReplies(replies: List<CommentItemEntity>, paging: CommentPaginateEntity) {
        val data = commentListAdapter.data
        val index = data.indexOfFirst { it.itemType == TYPE_FOOTER && it.ancestry_id == paging.ancestry_id }
        // If the thread has no footer, for instance after it was removed, the page is dropped.
        if (index < 0) return
        replies.forEach { it.itemType = TYPE_CHILD }
        commentListAdapter.addData(index, replies)
        // Inserting n replies at the footer's old index pushes the footer n rows down.
        val footerIndex = index + replies.size
        val shown = data.count { it.itemType == TYPE_CHILD && it.ancestry_id == paging.ancestry_id }
        // Example: with limit 10, if the parent's reply_count is 25 and 12 reply rows are counted
        // after this page, the footer stays with the new paging. A page of 6 replies, or a count
        // reaching 25, removes it.
        if (paging.count < limit || shown >= data.first { it.id == paging.ancestry_id }.reply_count) {
            commentListAdapter.removeAt(footerIndex)
        } else {
            // The footer's own reply_count is reused to hold how many replies are shown.
            data[footerIndex].reply_count = shown
            data[footerIndex].paginate = paging
            commentListAdapter.notifyItemChanged(footerIndex)
        }
    }

    private fun onSendClick() {
        if (!UserInfoUtil.hasLogin()) {
            LoginUtil.toLogin(requireActivity())
            return
        }
        val content = binding.contentEt.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.show("请输入评论内容")
            return
        }
        val to = replyTo
        // Replies always attach to the top-level comment. Answering comment 7 (ancestry 0) sends
        // ancestry 7. Answering reply 9 in thread 7 also sends ancestry 7, with 9 as the target. A
        // new comment sends 0 and 0.
        val ancestryId = if (to == null) 0 else if (to.ancestry_id == 0) to.id else to.ancestry_id
        viewModel.sendNewsComment(newsId, content, ancestryId.toString(), (to?.id ?: 0).toString())
    }

    private fun onSent(comment: CommentItemEntity) {
        binding.contentEt.setText("")
        // Resets the target, so the next send is a new top-level comment unless a row is tapped
        // again.
        reply(null)
        val data = commentListAdapter.data
        if (comment.ancestry_id == 0) {
            // A new top-level comment goes first, and the list scrolls to it.
            commentListAdapter.addData(0, comment)
            binding.commentRv.scrollToPosition(0)
        } else {
            val parent = data.first { it.id == comment.ancestry_id }
            // The parent's count grows, so a later thread page is measured against the new total.
            parent.reply_count += 1
            comment.itemType = TYPE_CHILD
            // After the replies shown so far
            var index = data.indexOf(parent) + 1
            // Walks past the thread's reply rows: with the parent at 3 and replies at 4 and 5, the
            // new reply goes in at 6, ahead of any footer.
            while (index < data.size && data[index].itemType == TYPE_CHILD && data[index].ancestry_id == parent.id) index++
            commentListAdapter.addData(index, comment)
        }
        changeCount(1)
    }

    private fun onOperate(item: CommentItemEntity) {
        // A comment already marked deleted offers no actions.
        if (item.is_delete == 1) return
        if (!UserInfoUtil.hasLogin()) {
            LoginUtil.toLogin(requireActivity())
            return
        }
        // One's own comment can be deleted; anyone else's can only be reported.
        val own = item.user_id == UserInfoUtil.userId()
        OperateDialog.Builder()
            .setContent(item.user_name + "：" + item.content)
            .setFirstText(if (own) "删除" else "举报")
            .setFirstTextColorRes(R.color.default_red_color)
            .setFirstCallback {
                if (own) viewModel.deleteComment(newsId, item.id.toString(), item.ancestry_id.toString())
                else viewModel.reportComment(newsId, item.id.toString())
            }
            .setSecondText("取消")
            .show(childFragmentManager)
    }

    private fun onDeleted(commentId: String) {
        // Ids are compared as strings because the delete result carries a string id.
        val index = commentListAdapter.data.indexOfFirst { it.id.toString() == commentId }
        if (index < 0) return
        // The row is kept and flagged rather than removed, so thread positions and footers stay
        // put.
        commentListAdapter.data[index].is_delete = 1
        commentListAdapter.notifyItemChanged(index)
        changeCount(-1)
    }

    private fun reply(item: CommentItemEntity?) {
        replyTo = item
        binding.contentEt.hint = if (item == null) "写评论..." else "回复 ${item.user_name}"
    }

    private fun changeCount(by: Int) {
        commentsCount += by
        showCount()
        // Other screens keep their count in step through this event, which is keyed by
        // news_comment_refresh and carries newsId with the new total.
        LiveEventBus.get<CommentNumberEntity>("news_comment_refresh").post(CommentNumberEntity(newsId, commentsCount))
    }

    private fun showCount() {
        binding.titleTv.text = "${commentsCount}条评论"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(R.style.AnimationBottomEnterBottomExit)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Window size, gravity and dim are set in onStart, once the dialog's window exists.
        setFullWidth()
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.4f)
    }
}
