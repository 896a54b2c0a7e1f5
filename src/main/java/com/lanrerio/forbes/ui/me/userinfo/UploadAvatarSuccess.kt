/*
 * Sends the first uploaded file's url, and its id as a string, to the view model's forwardAvatar.
 */
package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UploadFileEntity

class UploadAvatarSuccess(private val viewModel: UserInfoViewModel) {
        suspend operator fun invoke(files: List<UploadFileEntity>) {
            // first() throws NoSuchElementException on an empty list, so at least one file must be
            // present.
            viewModel.forwardAvatar(files.first().url, files.first().id.toString())
        }
    }
