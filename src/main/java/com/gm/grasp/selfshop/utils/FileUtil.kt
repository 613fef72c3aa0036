package com.gm.grasp.selfshop.utils

import java.io.File

/**
 * Reads and writes whole text files (UTF-8).
 */
object FileUtil {

    /**
     * Replaces the file's content; false when it cannot be written.
     */
    fun saveString(path: String, content: String): Boolean {
        return try {
            File(path).writeText(content)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Null when the file is missing or cannot be read.
     */
    fun readString(path: String): String? {
        val file = File(path)
        if (!file.exists()) return null
        return try {
            file.readText()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
