/*
 * Appends the items of each success state to the activity's drawer menu adapter, and ignores
 * progress and error states.
 */
package app.player

import androidx.lifecycle.Observer
import app.data.repository.Resource as ResultState
import com.solrovex.m3uplayeriptv.ui.player.PlayerActivity
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class MenuItemsObserver<T>(private val activity: PlayerActivity) : Observer<T> {

    override fun onChanged(value: T?) {
        when (value) {
            is ResultState.SuccessMessage<*> -> {
                // Nothing happens while the activity has no menu adapter.
                activity.menuAdapter?.let { menu ->
                    val items = value.data as List<IDrawerItem<*, *>>
                    // The items are added after the existing ones, so each success state appends
                    // its list again.
                    menu.itemAdapter!!.add(*items.toTypedArray())
                }
            }
        }
    }
}
