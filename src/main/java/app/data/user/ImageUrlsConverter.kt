/*
 * Room type converters for a string list: for example, [a, b] is stored as ["a","b"] and read back
 * as the same list.
 */
package app.data.user

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Stores NewsItemEntity.image_urls as a JSON array in one TEXT column; null stays null.
 */
class ImageUrlsConverter {
    @TypeConverter
    fun toJson(list: List<String>?): String? = list?.let { Gson().toJson(it) }

    @TypeConverter
    fun fromJson(json: String?): List<String>? = json?.let { Gson().fromJson(it, Array<String>::class.java)?.toList() }
}
