/*
 * Wraps a given error as NetworkResult.Failure and emits it into a collector of empty SMS-send
 * results.
 */
package app.data

import com.lanrerio.forbes.data.entity.EmptyEntity
import com.lanrerio.forbes.data.entity.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

class SendSmsErrorFlow {
    suspend fun invokeWithFailure(
        collector: FlowCollector<NetworkResult<EmptyEntity>>,
        error: Throwable
    ) {
        collector.emit(NetworkResult.Failure(error))
    }
}
