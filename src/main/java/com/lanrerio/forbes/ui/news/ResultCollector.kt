/*
 * Advances the paging cursor to a page's last item, then publishes the page with its load-more
 * flag.
 */
package com.lanrerio.forbes.ui.news

import com.lanrerio.forbes.data.entity.NewsItemEntity

class ResultCollector(private val viewModel: NewsListViewModel, private val isLoadMore: Boolean) {
    suspend fun collect(news: List<NewsItemEntity>) {
        // An empty page keeps the old cursor.
        if (news.isNotEmpty()) {
            viewModel.setLastNewsId(news.last().id)
            viewModel.setLastNewsTime(news.last().time)
        }
        viewModel.newsListData().value = Pair(isLoadMore, news)
    }
}
