/*
 * Passes true to the view model's forwardFlag as the avatar upload begins, and UploadAvatarEnd
 * later passes false.
 */
package com.lanrerio.forbes.ui.me.userinfo

import kotlinx.coroutines.flow.FlowCollector
import com.lanrerio.forbes.data.entity.UploadFileEntity

class UploadAvatarStart(private val viewModel: UserInfoViewModel) {
        suspend operator fun invoke(collector: FlowCollector<List<UploadFileEntity>>) {
            viewModel.forwardFlag(true)
        }
    }
