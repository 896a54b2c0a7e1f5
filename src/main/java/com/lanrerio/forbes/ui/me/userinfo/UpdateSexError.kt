/*
 * Hands the sex update's Throwable to the view model's handleError and ignores the collector
 * argument.
 */
package com.lanrerio.forbes.ui.me.userinfo

import kotlinx.coroutines.flow.FlowCollector
import com.lanrerio.forbes.data.entity.UserInfoEntity

class UpdateSexError(private val viewModel: UserInfoViewModel) {
        suspend operator fun invoke(collector: FlowCollector<UserInfoEntity>, e: Throwable) {
            viewModel.handleError(e)
        }
    }
