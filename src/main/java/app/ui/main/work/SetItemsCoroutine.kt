package app.ui.main.work

import androidx.core.content.ContextCompat
import app.data.entity.IptvRoom
import com.solrovex.m3uplayeriptv.R
import d.a.a.q.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetItemsCoroutine(
    private val drawer: DrawerMenu,
    private val items: List<IptvRoom>
) {
    suspend fun invokeSuspend() {
        // Models are built off the main thread and handed over only once the whole list is ready.
        val finalList = ArrayList<d.a.a.q.i.a>()

        items.forEach { item ->
            var colorStateList: d.a.a.o.a? = null
            val model = g_2()

            // With hideAddedDate the row shows no added-on subtitle; otherwise model.u carries the
            // label and addedOn.
            if (item.file.hideAddedDate) {
                model.F(item.file.name)
                model.d_4 = item.file.isCurrent
                model.w = d.a.a.o.e(item.count.toString())
                model.a_4 = item.file.id
                drawer.context?.let { context ->
                    model.i = d.a.a.o.b().also { it.a = ContextCompat.getColor(context, R.color.menu_list_selected_text_color) }
                }
                drawer.context?.let { context ->
                    model.g_4 = d.a.a.o.b().also { it.a = ContextCompat.getColor(context, R.color.menu_list_selected_color) }
                }
                drawer.context?.let { context ->
                    model.h = d.a.a.o.b().also { it.a = ContextCompat.getColor(context, R.color.menu_list_text_color) }
                }

                // The badge colour stays null when no context is attached, and model.x is then set
                // to null.
                drawer.context?.let { context ->
                    colorStateList = d.a.a.o.a(ContextCompat.getColor(context, R.color.menu_list_badge_color),
                        ContextCompat.getColor(context, R.color.menu_list_badge_color))
                }
            } else {
                model.F(item.file.name)
                // If the context is gone the label falls back to empty, leaving the subtitle as a
                // leading space and the date.
                model.u = d.a.a.o.e("${drawer.context?.getString(R.string.added_on_menu_text) ?: ""} ${item.file.addedOn}")
                model.d_4 = item.file.isCurrent
                model.w = d.a.a.o.e("${item.count}")
                model.a_4 = item.file.id
                drawer.context?.let { context ->
                    model.i = d.a.a.o.b().also { it.a = ContextCompat.getColor(context, R.color.menu_list_selected_text_color) }
                }
                drawer.context?.let { context ->
                    model.g_4 = d.a.a.o.b().also { it.a = ContextCompat.getColor(context, R.color.menu_list_selected_color) }
                }

                drawer.context?.let { context ->
                    model.v = d.a.a.o.b().also { it.a = ContextCompat.getColor(context, R.color.menu_list_text_color) }
                }
                drawer.context?.let { context ->
                    model.h = d.a.a.o.b().also { it.a = ContextCompat.getColor(context, R.color.menu_list_text_color) }
                }

                drawer.context?.let { context ->
                    colorStateList = d.a.a.o.a(ContextCompat.getColor(context, R.color.menu_list_badge_color),
                        ContextCompat.getColor(context, R.color.menu_list_badge_color))
                }
            }
            model.x = colorStateList

            finalList.add(model)
        }

        // The drawer view is touched only on the main thread; it must be non-null here or this
        // throws.
        withContext(Dispatchers.Main) {
            drawer.drawerView!!.apply {
                // The old items are cleared before the new ones are added, so a repeated call does
                // not duplicate entries.
                c?.clear()
                if (c == null) {
                    e_3.F.apply {
                        f.f(a_4?.u(b) ?: 0)
                    }
                }
                a(*finalList.toTypedArray())
            }
        }
    }
}
