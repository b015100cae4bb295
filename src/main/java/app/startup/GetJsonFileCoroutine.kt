/*
 * Removes each stored preload file whose idPreload no longer appears in info.lists, clearing the
 * cache after each removal, and then downloads and imports every listed entry in order.
 */
package app.startup

import android.app.Activity
import app.config.InfoPreLoad
import app.data.repository.ChannelRepository

suspend fun changeJsonFileCoroutine(
    repository: ChannelRepository,
    info: InfoPreLoad,
    activity: Activity
) {
    val filesDownloaded = repository.getPreloadFiles()
    filesDownloaded.forEach { localItem ->
        val isExist = info.lists.any { item ->
            item.id == localItem.idPreload
        }
        if (!isExist) {
            repository.deleteFileById(localItem.fileId)
            repository.clearCahce()
        }
    }

    info.lists.forEach { item ->
        Utils.downloadFile(item, repository, activity)
    }

}
