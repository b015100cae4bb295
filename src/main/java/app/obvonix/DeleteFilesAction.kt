/*
 * Deletes files by id on the IO dispatcher and reports progress, a success message or the caught
 * exception as Resource values.
 */
@file:JvmName("DeleteFilesAction")

package app.obvonix

import androidx.lifecycle.liveData
import app.data.repository.Resource
import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixViewModel
import kotlinx.coroutines.Dispatchers

fun ObvoNixViewModel.deleteFilesByIds(
    ids: Set<Int>
) = liveData(Dispatchers.IO) {
    try {
        emit(Resource.ProgressMessage("Delete files ..."))
        // An empty set emits a success note and makes no repository calls.
        if (ids.isEmpty()) {
            emit(Resource.SuccessMessage("No files selected!"))
            return@liveData
        }
        // A failure skips the remaining ids and emits an error instead of the count.
        for (id in ids) repository.deleteFileById(id)
        emit(Resource.SuccessMessage("${ids.size} files deleted successfully"))
    } catch (e: java.lang.Exception) {
        emit(Resource.ErrorResult(e))
    }
}
