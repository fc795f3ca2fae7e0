/*
 * Uploads a file as an OkHttp request body. It copies the file into the sink in 4096-byte chunks
 * and reports the running byte count to a listener after each chunk.
 */
package com.norrotor.asr.views.fragments.chatwithus.utils

import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(
    private val file: File,
    private val contentType: MediaType?,
    private val progressListener: ProgressListener
) : RequestBody() {

    interface ProgressListener {
        fun onProgress(bytesUploaded: Long, totalBytes: Long)
    }

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = file.length()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val totalBytes = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        // The count starts at zero on each call, so if writeTo runs again the progress restarts;
        // an empty file produces no progress callback.
        var uploaded: Long = 0

        file.inputStream().use { fileInputStream ->
            var read: Int
            while (fileInputStream.read(buffer).also { read = it } != -1) {
                uploaded += read
                sink.write(buffer, 0, read)
                progressListener.onProgress(uploaded, totalBytes)
            }
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 4096
    }
}
