package com.lanrerio.forbes.ui.news

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

// 加载新闻列表：非刷新时先重置分页游标，再拉取并分发结果
internal class LoadNewsScope(
    private val isRefresh: Boolean,
    private val viewModel: NewsListViewModel,
    private val page: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // isRefresh carries the view model's isLoadMore (requestNewsList): "a refresh" below is a
        // load-more paging on from the cursor, and a pull-to-refresh starts again from zero.
        // A refresh keeps the cursor set by the last collect; otherwise both fields are zeroed
        // before the fetch reads them.
        if (!isRefresh) {
            viewModel.setLastNewsId(0)
            viewModel.setLastNewsTime(0L)
        }
        viewModel.repositoryImpl
            .fetchNewsList(viewModel.channelId(), viewModel.lastNewsId(), viewModel.lastNewsTime(), page)
            .catch { error ->
                ErrorHandler(viewModel, isRefresh).handleError(this, error)
            }
            .collect {
                ResultCollector(viewModel, isRefresh).collect(it)
            }
    }
}
