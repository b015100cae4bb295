/*
 * Turns menu entries into drawer items and swaps them into the drawer in one step. Each item is
 * built on the caller's dispatcher, with colours applied only when the holder has a context. The
 * whole list then replaces the drawer's contents on the main thread. Implementing a suspend
 * function type lets an instance be passed directly as a coroutine block.
 */
package app.ui.main.work

import androidx.core.content.ContextCompat
import app.data.repository.model.MenuDrawerItem
import com.solrovex.m3uplayeriptv.R
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetItemsCoroutine(
    private val drawer: ContextHolder,
    private val items: List<MenuDrawerItem>
) : suspend (CoroutineScope) -> Unit {
    constructor(drawer: ContextHolder, items: List<MenuDrawerItem>, completion: Continuation<Unit>?) : this(drawer, items)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // Items are collected in input order, so the drawer order follows items.
        val finalList = ArrayList<IDrawerItem<*, *>>()

        items.forEach { item ->
            var colorStateList: BadgeStyle? = null
            val model = PrimaryDrawerItem()

            // A preloaded file shows no added-on subtitle; otherwise the description carries the
            // label and addedOn.
            if (item.ipTvFile.preload) {
                model.withName(item.ipTvFile.title)
                // The file's current flag sets the item's selected state.
                model.withSetSelected(item.ipTvFile.current)
                model.withBadge(item.count.toString())
                model.withIdentifier(item.ipTvFile.id.toLong())
                // Each colour setter runs only when drawer.context is non-null, and is skipped
                // otherwise.
                drawer.context?.let { context ->
                    model.withSelectedTextColor(ContextCompat.getColor(context, R.color.menu_list_selected_text_color))
                }
                drawer.context?.let { context ->
                    model.withSelectedColor(ContextCompat.getColor(context, R.color.menu_list_selected_color))
                }
                drawer.context?.let { context ->
                    model.withTextColor(ContextCompat.getColor(context, R.color.menu_list_text_color))
                }

                // The badge colour stays null when no context is attached, and the badge style is then set
                // to null.
                drawer.context?.let { context ->
                    colorStateList = BadgeStyle(ContextCompat.getColor(context, R.color.menu_list_badge_color),
                        ContextCompat.getColor(context, R.color.menu_list_badge_color))
                }
            } else {
                model.withName(item.ipTvFile.title)
                // With no context the label falls back to an empty string, leaving a single space
                // before insertedOn.
                model.withDescription("${drawer.context?.getString(R.string.added_on_menu_text) ?: ""} ${item.ipTvFile.insertedOn}")
                model.withSetSelected(item.ipTvFile.current)
                model.withBadge("${item.count}")
                model.withIdentifier(item.ipTvFile.id.toLong())
                drawer.context?.let { context ->
                    model.withSelectedTextColor(ContextCompat.getColor(context, R.color.menu_list_selected_text_color))
                }
                drawer.context?.let { context ->
                    model.withSelectedColor(ContextCompat.getColor(context, R.color.menu_list_selected_color))
                }

                // Only this branch sets a description colour, matching the main text colour, since
                // only it has a description.
                drawer.context?.let { context ->
                    model.withDescriptionTextColor(ContextCompat.getColor(context, R.color.menu_list_text_color))
                }
                drawer.context?.let { context ->
                    model.withTextColor(ContextCompat.getColor(context, R.color.menu_list_text_color))
                }

                // Both badge colours use the same resource.
                drawer.context?.let { context ->
                    colorStateList = BadgeStyle(ContextCompat.getColor(context, R.color.menu_list_badge_color),
                        ContextCompat.getColor(context, R.color.menu_list_badge_color))
                }
            }
            // Applied once, after either branch.
            model.withBadgeStyle(colorStateList)

            finalList.add(model)
        }

        // Drawer changes are made on the main thread, which Android views require, while the
        // building above runs on whichever dispatcher the caller chose.
        withContext(Dispatchers.Main) {
            // Throws if baseActivity is null when this runs.
            drawer.baseActivity!!.apply {
                // Clearing first makes the call replace the drawer's items; without it, repeated
                // calls would append duplicates.
                removeAllItems()
                // Spreads the list into the vararg in build order.
                addItems(*finalList.toTypedArray())
            }
        }
    }
}
