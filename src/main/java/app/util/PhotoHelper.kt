/*
 * attach registers a gallery launcher and a camera launcher on the activity. pickImage stores the
 * callback that later results go to. openGallery and openCamera start the pick. Each result is
 * written to a new cache file, and the callback gets that file, or null on cancel.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.OutputStream

/**
 * 从相册或相机取一张图片, 存为缓存文件后交给 pickImage 的回调; attach 须在页面启动前调用
 */
class PhotoHelper {
    private lateinit var gallery: ActivityResultLauncher<String>
    private lateinit var camera: ActivityResultLauncher<Void?>
    /**
     * Each pickImage replaces the previous callback; with none set, results are dropped.
     */
    private var callback: ((File?) -> Unit)? = null

    fun attach(activity: FragmentActivity) {
        // A cancelled pick or a stream that cannot be opened passes null to the callback.
        gallery = activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            callback?.invoke(uri?.let { u ->
                activity.contentResolver.openInputStream(u)?.use { input -> save(activity) { input.copyTo(it) } }
            })
        }
        // TakePicturePreview returns a preview Bitmap, not a full-size photo, and it is saved as
        // JPEG at quality 90.
        camera = activity.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            callback?.invoke(bitmap?.let { b -> save(activity) { b.compress(Bitmap.CompressFormat.JPEG, 90, it) } })
        }
    }

    fun pickImage(callback: (File?) -> Unit) {
        this.callback = callback
    }

    /**
     * Calling this before attach throws, because the launcher is lateinit.
     */
    fun openGallery() = gallery.launch("image/*")

    fun openCamera(@Suppress("UNUSED_PARAMETER") activity: Activity) = camera.launch(null)

    /**
     * The millisecond timestamp gives each pick its own file name. Gallery bytes are copied as
     * they are, whatever their format.
     */
    private fun save(context: Context, write: (OutputStream) -> Unit): File =
        File(context.cacheDir, "pick_${System.currentTimeMillis()}.jpg").also { f -> f.outputStream().use(write) }
}
