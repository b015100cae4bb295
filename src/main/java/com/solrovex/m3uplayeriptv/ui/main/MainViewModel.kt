package com.solrovex.m3uplayeriptv.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ChannelRepository
import app.data.repository.PlaylistSelection
import app.data.repository.model.MenuDrawerItem
import app.ui.main.work.SetCurrentFileCoroutine
import kotlinx.coroutines.launch

/**
 * The main screen's state: the stored playlists with their channel counts (the drawer) and the
 * current one (the toolbar title).
 */
class MainViewModel(@JvmField val repository: ChannelRepository) : ViewModel() {

    val files: LiveData<List<MenuDrawerItem>> = repository.dao.observeChannelCounts()

    val toolbarTitle: LiveData<PlaylistSelection> = repository.dao.observeSelection()

    /** Makes the playlist with this id the current one. */
    fun setCurrentMainFile(fileId: Int) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the change is cancelled if the view model is cleared
            // first.
            SetCurrentFileCoroutine(this@MainViewModel, fileId).invokeSuspend()
        }
    }
}
