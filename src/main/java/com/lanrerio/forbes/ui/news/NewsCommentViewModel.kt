/*
 * Connects a news comment screen to the repository. Each method launches a coroutine in
 * viewModelScope and collects one repository flow. Failures go to the base class's handleError,
 * and results go to the LiveData for that action. Liking and unliking post no result, so only
 * their errors show. No call waits for another, so results arrive in whatever order their flows
 * finish.
 */
package com.lanrerio.forbes.ui.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.lanrerio.forbes.data.entity.CommentItemEntity
import com.lanrerio.forbes.data.entity.CommentListEntity
import com.lanrerio.forbes.data.entity.CommentPaginateEntity
import app.data.RepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class NewsCommentViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Lateinit, so reading it before injection sets it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    val newsCommentLiveData = MutableLiveData<CommentListEntity>()

    val sendCommentLiveData = MutableLiveData<CommentItemEntity>()

    val reportCommentLiveData = MutableLiveData<String>()

    /**
     * Holds the parent id first and the deleted comment's id second, so an observer can find a
     * reply under its parent.
     */
    val deleteCommentLiveData = MutableLiveData<Pair<String, String>>()

    /**
     * Shared by collect and deleteCollect, so an observer sees the Boolean from whichever flow
     * emitted last and cannot tell which call sent it.
     */
    val collectLiveData = MutableLiveData<Boolean>()

    // The name the detail pages read the errors by
    val errorMessage get() = errorLiveData

    fun collect(content_id: Int){
        viewModelScope.launch {
            repositoryImpl.collect(content_id).catch {
                handleError(it)
            }.collectLatest {
                collectLiveData.value = it
            }
        }
    }

    fun deleteCollect(content_id: Int){
        viewModelScope.launch {
            repositoryImpl.deleteCollect(content_id).catch {
                handleError(it)
            }.collectLatest {
                collectLiveData.value = it
            }
        }
    }

    fun deleteComment(content_id: Int, comment_id: String, parentCommentId: String){
        viewModelScope.launch {
            repositoryImpl.deleteComment(content_id, comment_id).catch {
                handleError(it)
            }.collectLatest {
                // Ignores the repository's emitted value and posts the ids given to this call.
                deleteCommentLiveData.value = Pair(parentCommentId, comment_id)
            }
        }
    }

    fun loadNewsCommentData(
        content_id: Int,
        ancestry_id: Int,
        order_column: String,
        last_timestamp: Long,
        limit: Int,
        filter_ids: List<Int>,
        with_comment_id: Int
    ) {
        viewModelScope.launch {
            // The filter ids are turned into an IntArray before the repository call.
            repositoryImpl.loadNewsComment(
                content_id,
                ancestry_id,
                order_column,
                last_timestamp,
                limit,
                filter_ids.toIntArray(),
                with_comment_id
            )
                .catch {
                    // The first top-level page reports under the list tag, replies under their ancestor id
                    if (last_timestamp == 0L && ancestry_id == 0) handleError(it, LIST_TAG)
                    else handleError(it, ancestry_id)
                }
                .collectLatest {
                    // Mixes response values (last_timestamp, filter_ids, comment count) with
                    // request values (ancestry_id, limit, order_column), so the next page call can
                    // be built from the posted entity alone.
                    it.paginate = CommentPaginateEntity(it.last_timestamp, ancestry_id, limit, it.comments.size, it.filter_ids, order_column)
                    newsCommentLiveData.value = it
                }
        }
    }

    fun reportComment(content_id: Int, comment_id: String){
        viewModelScope.launch {
            repositoryImpl.reportComment(content_id, comment_id)
                .catch {
                    handleError(it)
                }
                .collectLatest {
                    // Posts the requested comment id, not the repository's value, once the flow
                    // emits.
                    reportCommentLiveData.value = comment_id
                }
        }
    }

    fun sendNewsComment(content_id: Int, content: String, ancestry_id: String, parent_id: String) {
        viewModelScope.launch {
            repositoryImpl.sendNewsComment(content_id, content, ancestry_id, parent_id)
                .catch {
                    handleError(it)
                }
                .collectLatest {
                    sendCommentLiveData.value = it
                }
        }
    }

    /**
     * A true zan unlikes and a false one likes. Emitted values are dropped.
     */
    fun zan(zan: Boolean, contentId: Int, commentId: String){
        viewModelScope.launch {
            val flow = if (zan) {
                repositoryImpl.unlikeComment(contentId, commentId)
            }
            else {
                repositoryImpl.likeComment(contentId, commentId)
            }
            flow
                .catch {
                    handleError(it)
                }
                .collectLatest {
                }
        }
    }

    /**
     * Error tag for the first top-level page only, meaning last_timestamp is 0 and ancestry_id is
     * 0. Any other page reports under its ancestry_id.
     */
    val LIST_TAG = "commentList"
}
