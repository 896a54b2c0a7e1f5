/*
 * Wraps a given error as NetworkResult.Failure and emits it into a banner-list collector, so
 * failures travel through the same result flow.
 */
package app.data

import com.lanrerio.forbes.data.entity.NetworkResult
import com.lanrerio.forbes.data.entity.NewsBannerItemEntity
import kotlinx.coroutines.flow.FlowCollector

class NewsBannerErrorFlow {
    suspend fun invokeWithFailure(
        collector: FlowCollector<NetworkResult<List<NewsBannerItemEntity>>>,
        error: Throwable
    ) {
        collector.emit(NetworkResult.Failure(error))
    }
}
