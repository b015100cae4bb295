/*
 * Renames a list through the repository on the IO dispatcher, and the block runs once the LiveData
 * is observed.
 */
@file:JvmName("EditListNameAction")

package app.obvonix

import androidx.lifecycle.liveData
import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixViewModel
import kotlinx.coroutines.Dispatchers

fun ObvoNixViewModel.editListName(
    listId: Int, name: String
) = liveData<Unit>(Dispatchers.IO) {
    repository.editListName(listId, name)
}
