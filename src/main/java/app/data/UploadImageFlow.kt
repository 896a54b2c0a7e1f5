/*
 * Uploads one file as a "files[]" multipart part, with the acl, upload type and resources type
 * chosen by the caller. It runs the call synchronously inside the flow and emits the raw response
 * body as a string.
 */
package app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import java.io.File

class UploadImageFlow(
    private val file: File,
    private val repository: RepositoryImpl,
    private val acl: String,
    private val uploadType: String,
    private val resourcesType: Int
) {
    fun execute(): Flow<String> = flow {
        val fileBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("files[]", file.name, fileBody)
        // execute() blocks the collecting coroutine until the response arrives, and resourcesType
        // is sent as its decimal string, so 3 becomes "3".
        val response = repository.commonService().uploadImage(acl, uploadType, "1", resourcesType.toString(), filePart).execute()
        // HTTP errors throw an HttpException for the collector's catch, and a missing body
        // emits an empty string.
        if (!response.isSuccessful) throw HttpException(response)
        val responseString = if (response.isSuccessful) response.body()?.string() ?: "" else response.errorBody()?.string() ?: ""
        emit(responseString)
    }
}
