package com.lanrerio.forbes.ui.news

import com.lanrerio.forbes.data.entity.NewsItemEntity

class ResultCollector(private val viewModel: NewsListViewModel, private val isRefresh: Boolean) {
    suspend fun collect(it: List<NewsItemEntity>) {
        // An empty page keeps the previous cursor but is still published below.
        if (it.isNotEmpty()) {
            viewModel.setLastNewsId(it.last().id)
            viewModel.setLastNewsTime(it.last().time)
        }
        viewModel.newsListData().value = Pair(isRefresh, it)
    }
}
