/*
 * Passes false to forwardFlag when the avatar upload ends, undoing UploadAvatarStart's true
 * whether or not e is null.
 */
package com.lanrerio.forbes.ui.me.userinfo

import kotlinx.coroutines.flow.FlowCollector
import com.lanrerio.forbes.data.entity.UploadFileEntity

class UploadAvatarEnd(private val viewModel: UserInfoViewModel) {
        suspend operator fun invoke(collector: FlowCollector<List<UploadFileEntity>>, e: Throwable?) {
            viewModel.forwardFlag(false)
        }
    }
