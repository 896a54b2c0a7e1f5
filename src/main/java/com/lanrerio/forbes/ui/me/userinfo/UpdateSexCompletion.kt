/*
 * Passes false to the view model's forwardFlag when the sex update finishes, whether e is null or
 * holds an error.
 */
package com.lanrerio.forbes.ui.me.userinfo

import kotlinx.coroutines.flow.FlowCollector
import com.lanrerio.forbes.data.entity.UserInfoEntity

class UpdateSexCompletion(private val viewModel: UserInfoViewModel) {
        suspend operator fun invoke(collector: FlowCollector<UserInfoEntity>, e: Throwable?) {
            viewModel.forwardFlag(false)
        }
    }
