package com.en.botsdk.branding

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.en.botsdk.util.BotUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * A multipart/form-data POST of files read through the content resolver. sendRequest blocks, so it
 * runs off the main thread; it returns the response body and throws IOException for any answer
 * other than 2xx.
 */
class MultipartUploader(private val url: String, private val charset: String, private val context: Context) {

    private val boundary = "----botsdk" + UUID.randomUUID().toString().replace("-", "")
    private val body = ByteArrayOutputStream()

    fun addFilePart(fieldName: String, uri: Uri) {
        val name = displayName(uri)
        val mimeType = context.contentResolver.getType(uri)
            ?: BotUtils.getMimeType(uri.toString())
            ?: "application/octet-stream"
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IOException("Cannot read $uri")
        val header = "--$boundary\r\n" +
                "Content-Disposition: form-data; name=\"$fieldName\"; filename=\"$name\"\r\n" +
                "Content-Type: $mimeType\r\n\r\n"
        body.write(header.toByteArray(charset(charset)))
        body.write(bytes)
        body.write("\r\n".toByteArray(charset(charset)))
    }

    fun sendRequest(): String {
        body.write("--$boundary--\r\n".toByteArray(charset(charset)))
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.doOutput = true
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            connection.outputStream.use { it.write(body.toByteArray()) }
            if (connection.responseCode / 100 != 2) {
                throw IOException("Upload answered ${connection.responseCode}")
            }
            return connection.inputStream.use { String(it.readBytes(), charset(charset)) }
        } finally {
            connection.disconnect()
        }
    }

    /** The name the content provider gives the file, else the last segment of its Uri. */
    private fun displayName(uri: Uri): String {
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
            }
        } catch (e: Exception) {
            // no provider answers for this Uri; fall back to its path
        }
        return uri.lastPathSegment ?: "file"
    }
}
