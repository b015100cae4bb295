/*
 * Downloads a URL to a local file on the IO dispatcher and returns that file's path. It reconnects
 * until the server answers 200, rejects responses whose declared or actual size passes 100 MB, and
 * builds the file name from the connection's path and query. The body is copied in 1 KB chunks,
 * with each read and write awaited in turn, so they run strictly one after another.
 */
package app.download

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object FileDownloader {
    suspend fun downloadFile(url: String, folder: String): String = withContext(Dispatchers.IO) {
        val webUrl = URL(url)
        var conn = webUrl.openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = true
        HttpURLConnection.setFollowRedirects(true)
        var count = 0
        // Reopen the connection up to six more times until the server answers 200
        while (conn.responseCode != HttpURLConnection.HTTP_OK && count < 6) {
            conn.disconnect()
            val retryUrl = URL(url)
            conn = retryUrl.openConnection() as HttpURLConnection
            conn.instanceFollowRedirects = true
            HttpURLConnection.setFollowRedirects(true)
            count++
        }
        // After up to seven attempts (the first plus six retries), any status other than 200 ends
        // the download with an exception.
        val status = conn.responseCode
        if (status != HttpURLConnection.HTTP_OK) throw Exception("Url not working or connection lose $status")
        // 100 * 1024 * 1024 = 104,857,600 bytes, used both for the header check and for the
        // running total below.
        val maxFileSize = 100 * 1024 * 1024

        // contentLength is -1 when the server sends no length, so this check passes and only the
        // running total enforces the limit.
        if (conn.contentLength > maxFileSize) {
            throw Exception("The file size is too large. Max file size is 100MB.")
        }

        val inputStream = BufferedInputStream(conn.inputStream, 1024 * 8)
        val date = SimpleDateFormat("ddMMYYYY'_'hhmmss", Locale.US).format(Date())
        var tmp = date
        try {
            // Example: the file part "/get.php?type=m3u" with a non-xspf content type gains
            // ".m3u", the "/" split leaves "get.php?type=m3u.m3u", and the "=" split gives
            // "m3u.m3u".
            if (conn.url.file != null) {
                tmp = conn.url.file
            }
            tmp += if (conn.contentType?.contains("xspf") == true) {
                if (tmp.endsWith(".xspf")) "" else ".xspf"
            } else {
                if (tmp.endsWith(".m3u")) "" else ".m3u"
            }
            // Keep only the last path or query segment as the file name
            if (tmp.contains("/")) {
                val ss: List<String> = tmp.split("/")
                tmp = ss.last()
            }
            if (tmp.contains("=")) {
                val ss: List<String> = tmp.split("=")
                tmp = ss.last()
            }
        } catch (err: Exception) {
            // Falls back to the name built so far
        }
        val dir = File(folder)
        val out = File("$dir/$tmp")
        if (!dir.exists()) {
            dir.mkdir()
        }
        val outputStream = async(Dispatchers.IO) { FileOutputStream(out) }.await()
        val data = ByteArray(1024)
        var totalBytesRead = 0L
        var bytesReadAmount: Int = async(Dispatchers.IO) { inputStream.read(data) }.await()
        while (bytesReadAmount != -1) {
            totalBytesRead += bytesReadAmount
            // Stops as soon as the running total passes the limit, deleting the partial file
            // before throwing.
            if (totalBytesRead > maxFileSize) {
                async(Dispatchers.IO) {
                    outputStream.close()
                    inputStream.close()
                    out.delete()
                }.await()
                throw Exception("The file size is too large. Max file size is 100MB.")
            }
            // Writes only the bytes this read returned, since a read can fill less than the whole
            // buffer.
            async(Dispatchers.IO) { outputStream.write(data, 0, bytesReadAmount) }.await()
            bytesReadAmount = async(Dispatchers.IO) { inputStream.read(data) }.await()
        }
        async(Dispatchers.IO) {
            outputStream.flush()
            outputStream.close()
            inputStream.close()
        }.await()
        out.path
    }
}
