package com.solrovex.m3uplayeriptv.ui.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.player.GetMenuItemsCoroutine
import app.player.PlayerRepository
import kotlinx.coroutines.Dispatchers

class PlayerViewModel(val playerRepository: PlayerRepository) : ViewModel() {

    /**
     * The channel menu for the screen's action, with the item of currentFile (the playing url)
     * selected: progress, then the items or the error.
     */
    fun getMenuItems(action: String?, currentFile: String?): LiveData<Any> =
        liveData(Dispatchers.IO) {
            GetMenuItemsCoroutine(this@PlayerViewModel, action, currentFile)(this)
        }
}
