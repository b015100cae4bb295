/*
 * Imports playlist files into the repository. downloadFile fetches a preload entry into the app's
 * external files directory and hands it to parseFile. parseFile stores a new file with its parsed
 * channels or, for a url it already holds, merges the channels into that file when the version
 * rises. Both functions catch exceptions without rethrowing, so a failing entry is skipped and the
 * caller's loop goes on.
 */
package app.startup

import android.app.Activity
import app.config.FileData
import app.config.FilePreload
import app.data.repository.ChannelRepository
import app.data.repository.model.FileRecord
import app.download.FileDownloader
import app.parser.M3uParser
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

object Utils {

    @JvmField var isParsing = false
    @JvmField var isDownloading = false

    @JvmField var currentActivity: Activity? = null


    suspend fun parseFile(item: FileData, title: String, repository: ChannelRepository) {

        val file = File(item.path)
        // A missing file returns before anything is written to the repository.
        if (!file.exists()) {
            return
        }

        // A local file has no url, so it is keyed by its path: two files give two playlists.
        if (item.url.isEmpty()) item.url = item.path
        var fileId = -1
        try {
            val dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM)

            val fileRecord = FileRecord(
                0, file.name,
                item.url,
                file.path,
                dateFormat.format(Date()),
                dateFormat.format(Date(file.lastModified())),
                item.version,
                item.isPreload,
                item.idPreload, false
            ).apply {
                this.title = title
            }
            // A result of -1 means the url is not stored yet; any other value is compared with
            // item.version as the stored version.
            val checkDownloaded = repository.checkFile(item.url)

            if (checkDownloaded == -1) {
                fileId = repository.insertFile(fileRecord).toInt()
                // A non-positive id means no row was inserted, so the file is not parsed.
                if (fileId > 0) {
                    val m3uParser = M3uParser()
                    val list = m3uParser.parse(fileId, File(item.path))
                    repository.insertFileContent(list)
                    repository.setCurrentFile(fileId, 0L)
                } else {
                    return
                }
            } else {
                // Stored 2 and item 3 merges, stored 3 and item 3 returns unchanged, and stored 0
                // always merges.
                if (item.version > checkDownloaded || checkDownloaded == 0) {
                    val oldId = repository.getFileIdByUrl(item.url)
                    val m3uParser = M3uParser()
                    val news = m3uParser.parse(fileId, File(item.path))
                    // Existing channels are first refreshed in place from the new parse against
                    // the stored file id.
                    news.forEach { new ->
                        repository.updateChannelInfo(new, oldId)
                    }
                    val old = repository.getChannels(oldId)
                    // A stored channel whose url is absent from the new parse is deleted.
                    old.forEach { old ->
                        if (!news.any { new ->
                                new.url == old.url
                            }) {
                            repository.deleteChannelById(old.channelId)
                        }
                    }
                    // The list is read again after the deletions, so only urls not yet stored are
                    // inserted under oldId, and urls already present keep the update made above.
                    val remaining = repository.getChannels(oldId)
                    news.forEach { new ->
                        if (!remaining.any { old ->
                                new.url == old.url
                            }) {
                            new.idfile = oldId
                            repository.insertChannel(new)
                        }
                    }

                } else {
                    return
                }
            }
        } catch (e: Exception) {
            // Remove a freshly inserted file whose import failed
            if (fileId != -1) {
                repository.deleteFileById(fileId)
            }
        }

    }

    suspend fun downloadFile(item: FilePreload, repository: ChannelRepository, currentActivity: Activity) {
        try {
            val dirPath = currentActivity.getExternalFilesDir(null)?.path.toString()

            // The remote url is passed on unchanged, so parseFile keys the record by it and not by
            // the local path unless the url is empty.
            val path = FileDownloader.downloadFile(item.url, dirPath)
            val fileData = FileData(
                path,
                item.url,
                item.version,
                true,
                item.id
            )
            parseFile(fileData, item.name, repository)
        } catch (e: Exception) {
        }
    }


}
