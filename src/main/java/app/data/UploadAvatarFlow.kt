/*
 * Uploads one file to the common upload endpoint as a multipart part named "files[]", using fixed
 * "public" and "avatar" arguments. A successful response emits its resources list; any other
 * response throws an IllegalStateException carrying the ApiException text.
 */
package app.data

import com.lanrerio.forbes.data.entity.ApiException
import com.lanrerio.forbes.data.entity.UploadFileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UploadAvatarFlow(
    private val file: File,
    private val repository: RepositoryImpl
) {
    fun execute(): Flow<List<UploadFileEntity>> = flow {
        // The whole file becomes the request body, typed multipart/form-data, and the part keeps
        // the file's own name.
        val fileBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("files[]", file.name, fileBody)
        val response = repository.commonService().uploadFile("public", "avatar", "1", "1", filePart)
        if (response.success()) {
            emit(response.data.resources)
        } else {
            throw IllegalStateException(ApiException(response.error, response.code).toString())
        }
    }
}
