/*
 * Wraps a given error as NetworkResult.Failure and emits it into a collector of SMS-login token
 * results.
 */
package app.data

import com.lanrerio.forbes.data.entity.NetworkResult
import com.lanrerio.forbes.data.entity.TokenBean
import kotlinx.coroutines.flow.FlowCollector

class SmsLoginErrorFlow {
    suspend fun invokeWithFailure(
        collector: FlowCollector<NetworkResult<TokenBean>>,
        error: Throwable
    ) {
        collector.emit(NetworkResult.Failure(error))
    }
}
