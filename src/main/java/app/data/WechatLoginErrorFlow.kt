/*
 * Wraps a given error as NetworkResult.Failure and emits it into a collector of WeChat-login token
 * results.
 */
package app.data

import com.lanrerio.forbes.data.entity.NetworkResult
import com.lanrerio.forbes.data.entity.TokenBean
import kotlinx.coroutines.flow.FlowCollector

class WechatLoginErrorFlow {
    suspend fun invokeWithFailure(
        collector: FlowCollector<NetworkResult<TokenBean>>,
        error: Throwable
    ) {
        collector.emit(NetworkResult.Failure(error))
    }
}
