/*
 * Wraps a given error as NetworkResult.Failure and emits it into a real-time news collector,
 * keeping failures inside the result flow.
 */
package app.data

import com.lanrerio.forbes.data.entity.NetworkResult
import com.lanrerio.forbes.data.entity.NewsRealTimeItemEntity
import kotlinx.coroutines.flow.FlowCollector

class NewsRealTimeErrorFlow {
    suspend fun invokeWithFailure(
        collector: FlowCollector<NetworkResult<List<NewsRealTimeItemEntity>>>,
        error: Throwable
    ) {
        collector.emit(NetworkResult.Failure(error))
    }
}
