/*
 * Emits a progress message, then either the downloaded file's path on success or the caught
 * exception, so observers see progress before any result.
 */
package app.download

import androidx.lifecycle.LiveDataScope
import app.data.repository.Resource as Message

suspend fun LiveDataScope<Message<*>>.downloadViewModelTask(
    url: String,
    folder: String?
) {
    emit(Message.ProgressMessage("Downloading..."))
    try {
        val path = FileDownloader.downloadFile(url, folder ?: "")
        emit(Message.SuccessMessage(path))
    } catch (exception: Exception) {
        emit(Message.ErrorResult(exception))
    }
}
