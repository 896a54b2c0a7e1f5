/*
 * Routes a failed avatar upload's Throwable to the view model's handleError and leaves the
 * collector of uploaded files unused.
 */
package com.lanrerio.forbes.ui.me.userinfo

import kotlinx.coroutines.flow.FlowCollector
import com.lanrerio.forbes.data.entity.UploadFileEntity

class UploadAvatarError(private val viewModel: UserInfoViewModel) {
        suspend operator fun invoke(collector: FlowCollector<List<UploadFileEntity>>, e: Throwable) {
            viewModel.handleError(e)
        }
    }
