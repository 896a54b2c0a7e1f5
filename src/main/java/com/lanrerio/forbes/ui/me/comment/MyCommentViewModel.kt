/*
 * Pages through one user's comments ten at a time and publishes each page with a refresh flag.
 * commentListLiveData is public and mutable, and observers read it directly.
 */
package com.lanrerio.forbes.ui.me.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.MyCommentItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 *    desc   : 用户的评论
 */
@HiltViewModel
class MyCommentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    private var page = 1

    val pageSize = 10

    val commentListLiveData = MutableLiveData<Pair<Boolean, List<MyCommentItemEntity>>>()

    fun loadComments(userId: Int, isRefresh: Boolean) {
        viewModelScope.launch {
            // A refresh sets page to 1 and load more adds one before the request. Only for load
            // more does the catch undo that step, so a failed page 3 leaves page at 2.
            if (isRefresh) page = 1 else page++
            repositoryImpl.myCommentsList(userId, page, pageSize)
                .catch {
                    handleError(it)
                    if (!isRefresh) page--
                }
                .collect { commentListLiveData.value = Pair(isRefresh, it) }
        }
    }
}
