/*
 * Routes a network result for real-time news: a success's list is written to the view model's
 * real-time data.
 */
package com.lanrerio.forbes.ui.news

import com.lanrerio.forbes.data.entity.NetworkResult
import com.lanrerio.forbes.data.entity.NewsRealTimeItemEntity

class RealTimeResultHandler(private val viewModel: NewsListViewModel) {
    suspend fun handle(result: NetworkResult<List<NewsRealTimeItemEntity>>) {
        // A failure leaves the real-time value as it was, so observers see no change.
        when (result) {
            is NetworkResult.Success -> {
                viewModel.realTimeNewsData().value = result.value
            }

            is NetworkResult.Failure -> {
                // 失败时忽略
                result.throwable
            }
        }
    }

}
