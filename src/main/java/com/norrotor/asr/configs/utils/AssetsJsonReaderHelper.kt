/*
 * Reads a text file from the app's assets into one string, or returns an empty string when opening
 * or reading fails.
 */
package com.norrotor.asr.configs.utils

import android.content.Context

class AssetsJsonReaderHelper {

    fun ReadJSONFromAssets(context: Context, path: String): String {
        return try {
            val inputStream = context.assets.open(path)
            val stringBuilder = StringBuilder()
            inputStream.bufferedReader().use {
                // forEachLine drops line breaks, so lines are joined with no separator.
                it.forEachLine { line ->
                    stringBuilder.append(line)
                }
            }
            stringBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ASRLoger.writeError("${Unit}")
            e.printStackTrace()
            ""
        }
    }
}
