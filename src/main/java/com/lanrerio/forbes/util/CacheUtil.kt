/*
 * Reports and clears the internal and external cache directories. The size is the total length of
 * every file in both trees. Clearing deletes their contents but keeps the directories.
 */
package com.lanrerio.forbes.util

import android.content.Context
import android.text.format.Formatter
import java.io.File

/**
 * 应用缓存 (内部与外部缓存目录)
 */
object CacheUtil {
    fun getCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }
        return Formatter.formatFileSize(context, size)
    }

    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * externalCacheDir is null when external storage is unavailable, and it is then skipped.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
