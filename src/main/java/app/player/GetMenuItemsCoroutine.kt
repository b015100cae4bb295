/*
 * Emits a progress state into the LiveData scope, then a success state holding the drawer menu
 * items, or an error state wrapping any exception thrown while loading them.
 */
package app.player

import androidx.lifecycle.LiveDataScope
import app.data.repository.Resource as ResultState
import com.solrovex.m3uplayeriptv.ui.player.PlayerViewModel

class GetMenuItemsCoroutine(
    private val viewModel: PlayerViewModel,
    private val action: String?,
    private val currentFile: String?
) {
    suspend operator fun invoke(liveData: LiveDataScope<Any>) {
        liveData.emit(ResultState.ProgressMessage("Loading..."))
        try {
            // Only this action string loads items from the player repository; any other action,
            // including null, still ends in an empty success state rather than an error.
            val items = if (action == "player.action.iptv.channel") {
                viewModel.playerRepository.getMenuItemsByCurrentFile(currentFile)
            } else {
                emptyList()
            }

            liveData.emit(ResultState.SuccessMessage(items))
        } catch (e: Exception) {
            liveData.emit(ResultState.ErrorResult(e))
        }
    }
}
