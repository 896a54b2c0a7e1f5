/*
 * Records usage events in the local data_report table and uploads them in one batch. addData never
 * throws; its failures arrive as Failure. reportData has no catch, so a database or network
 * exception reaches its collector.
 */
package app.data

import android.content.Context
import app.data.network.CommonService
import app.util.SpStorage
import com.google.gson.Gson
import com.lanrerio.forbes.data.db.AppDatabase
import com.lanrerio.forbes.data.entity.DataReportEntity
import com.lanrerio.forbes.data.entity.NetworkResult
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Events are kept in data_report until reportData uploads them.
 */
class DataReportRepositoryImpl(context: Context, private val api: CommonService, private val db: AppDatabase) {

    /**
     * Stores one event under the device uuid; a row id of -1 is a failed insert.
     */
    fun addData(act: String, act_grp: String, uniqueId: String, ext1: String, ext2: String): Flow<NetworkResult<Boolean>> =
        flow<NetworkResult<Boolean>> {
            // Uses id 0, the device uuid from SpStorage, and the time in whole seconds; for
            // example, 12_345 ms becomes 12.
            val entity = DataReportEntity(
                0, SpStorage.getString("uuid"), System.currentTimeMillis() / 1000, act, act_grp, uniqueId, ext1, ext2
            )
            emit(NetworkResult.Success(db.getDataReportDao().insert(entity) != -1L))
        }.catch { emit(NetworkResult.Failure(it)) }

    /**
     * Uploads every stored event as gzipped JSON and deletes them once the server took them.
     * Emits 0 when there is nothing to send, 1 on success, -1 on a refusal.
     */
    fun reportData(): Flow<Int> = flow {
        val list = db.getDataReportDao().queryAll()
        if (list.isNullOrEmpty()) {
            emit(0)
            return@flow
        }
        val bytes = ByteArrayOutputStream()
        // use closes the gzip stream, which writes its trailer, before the bytes are read below.
        // Reading them earlier would give a truncated archive.
        GZIPOutputStream(bytes).use { it.write(Gson().toJson(list).toByteArray()) }
        // gzip-json keeps ParamsInterceptor from rewriting the body as a form
        val response = api.reportData(emptyMap(), bytes.toByteArray().toRequestBody("application/gzip-json".toMediaType()))
        // Deletes exactly the rows read above, so events added while the upload ran stay for the
        // next report.
        if (response.success()) db.getDataReportDao().delete(list)
        emit(if (response.success()) 1 else -1)
    }
}
