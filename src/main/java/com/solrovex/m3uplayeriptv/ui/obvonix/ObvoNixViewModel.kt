package com.solrovex.m3uplayeriptv.ui.obvonix

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.FileData
import app.data.repository.ChannelRepository
import app.data.repository.Resource
import app.obvonix.SetCurrentFileCoroutine
import app.startup.Utils
import app.ui.listbase.DataFilters
import java.io.File

class ObvoNixViewModel(@JvmField val repository: ChannelRepository) : ViewModel() {

    /** The playlist list's filter; each value builds a new paged list. */
    val lastResult = MutableLiveData(DataFilters("", ""))

    /** Lists the playlists whose title contains query; null or blank lists them all. */
    fun filter(query: String?) {
        // Blank input stays the empty filter instead of being wrapped, so whitespace alone never
        // becomes a pattern that matches only titles containing spaces.
        lastResult.value = DataFilters(if (query.isNullOrBlank()) "" else "%$query%", "")
    }

    suspend fun setCurrentFile(id: Int) {
        SetCurrentFileCoroutine(this, id)()
    }

    /**
     * Parses the playlist file at fileData.path and stores it, titled with the file's name:
     * progress, then success or the error.
     */
    suspend fun parseFile(liveData: LiveDataScope<Resource<*>>, fileData: FileData) {
        liveData.emit(Resource.ProgressMessage("Parsing file ..."))
        // Any exception from parsing or storing is turned into ErrorResult, so the LiveData always
        // ends with a final value after the progress message.
        try {
            Utils.parseFile(fileData, File(fileData.path).nameWithoutExtension, repository)
            liveData.emit(Resource.SuccessMessage("File parsed successfully"))
        } catch (e: Exception) {
            liveData.emit(Resource.ErrorResult(e))
        }
    }
}
