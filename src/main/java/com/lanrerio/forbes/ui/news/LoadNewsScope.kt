package com.lanrerio.forbes.ui.news

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

// 加载新闻列表：非加载更多时先重置分页游标，再拉取并分发结果
internal class LoadNewsScope(
    private val isLoadMore: Boolean,
    private val viewModel: NewsListViewModel,
    private val limit: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A load-more keeps the cursor set by the last collect; otherwise both fields are zeroed
        // before the fetch reads them.
        if (!isLoadMore) {
            viewModel.setLastNewsId(0)
            viewModel.setLastNewsTime(0L)
        }
        viewModel.repositoryImpl
            .fetchNewsList(viewModel.channelId(), viewModel.lastNewsId(), viewModel.lastNewsTime(), limit)
            .catch { error ->
                ErrorHandler(viewModel, isLoadMore).handleError(this, error)
            }
            .collect {
                ResultCollector(viewModel, isLoadMore).collect(it)
            }
    }
}
