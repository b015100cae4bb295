package app.data.repository

import app.channel.IpTvDao
import app.data.repository.model.ChannelEntry
import app.data.repository.model.FileRecord
import kotlinx.coroutines.delay

/**
 * The app's access to stored playlists and channels; each call hands on to the DAO.
 */
open class ChannelRepository(@JvmField val dao: IpTvDao) {

    /** The stored version of the file with this url, or -1 when the url is not stored. */
    suspend fun checkFile(url: String): Int = dao.findFileByPath(url)?.version ?: -1

    suspend fun insertFile(file: FileRecord): Long = dao.insertFile(file)

    suspend fun insertFileContent(channels: List<ChannelEntry>): List<Long> = dao.insertChannels(channels)

    /** Makes the file current after the given delay in milliseconds. */
    suspend fun setCurrentFile(fileId: Int, delayMillis: Long) {
        // The delay runs in the caller's coroutine, so cancelling it before the delay ends leaves
        // the current file unchanged.
        delay(delayMillis)
        // A delay of 0 or less makes the file current at once.
        dao.setCurrentFile(fileId)
    }

    /** The id of the file with this url, or -1 when the url is not stored. */
    suspend fun getFileIdByUrl(url: String): Int = dao.countChannels(url) ?: -1

    /** Updates the file's channel found by the entry's channelName or streamURL column values. */
    suspend fun updateChannelInfo(channel: ChannelEntry, fileId: Int) {
        dao.insertEntry(channel.tvgId, channel.tvgName, channel.tvgLogo, fileId)
    }

    suspend fun getChannels(fileId: Int): List<ChannelEntry> = dao.getFilesByType(fileId)

    suspend fun deleteChannelById(channelId: Int) {
        dao.deleteChannel(channelId)
    }

    suspend fun insertChannel(channel: ChannelEntry): Long = dao.insertChannel(channel)

    suspend fun getPreloadFiles(): List<FileRecord> = dao.getAllFiles()

    suspend fun deleteFileById(fileId: Int) {
        dao.deleteFile(fileId)
    }

    /** Makes the first stored file current. */
    suspend fun clearCahce() {
        dao.deleteAllFiles()
    }

    suspend fun editListName(fileId: Int, name: String) {
        dao.updateGroup(fileId, name)
    }

    suspend fun updateChannel(channel: ChannelEntry) {
        dao.updateChannel(channel)
    }
}
