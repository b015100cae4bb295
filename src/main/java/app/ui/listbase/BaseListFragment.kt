/*
 * Base screen for channel lists: it inflates a layout holding a recycler view plus empty and
 * loading panels, and hands content setup to subclasses. The options menu drives the subclass's
 * ChannelFilter with search text and sort choices, and switches the column width between grid and
 * list.
 */
package app.ui.listbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.solrovex.m3uplayeriptv.R
import com.solrovex.m3uplayeriptv.ui.custom.AutofitRecyclerView
import androidx.fragment.app.Fragment
import app.util.invisible
import app.util.px
import app.util.visible

abstract class BaseListFragment : Fragment() {

    val retainState: Boolean = true

    /**
     * Sort choices offered by the menu, each carrying a key string alongside it.
     */
    enum class SortOrder(val key: String) {
        DEFAULT("ch.id"),
        NAME("ch.channelName"),
        GROUP("ch.groupTitle")
    }

    abstract fun getChannelFilter(): ChannelFilter

    open val title: String get() = "Base Fragment"

    abstract fun setUpContent()

    /**
     * Throws a NullPointerException when the fragment has no view, so call it only between
     * onCreateView and the view's destruction.
     */
    fun getRecyclerView(): AutofitRecyclerView = view?.findViewById<AutofitRecyclerView>(R.id.base_recycler_view)!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // flag the superclass expects this callback to set
        super.onActivityCreated(savedInstanceState)
        // Runs after super and after onCreateView, so subclasses can look up views here.
        setUpContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Turns on the options menu (view, sort and search) before inflating, so it is set when
        // its view is built.
        setHasOptionsMenu(retainState)
        return inflater.inflate(R.layout.base_list_fragment, container, false)
    }

    open fun setItemWidth(layout: Int) {
        // Grid passes 0, which gives 100.px; list passes 1, and any non-zero value gives 0.
        getRecyclerView().columnWidth = ((if (layout != 0) 0 else 100).px)
    }

    fun showEmptyState() {
        // Shows the list and hides both the empty and loading panels.
        getRecyclerView().visible()
        view?.findViewById<View>(R.id.empty_view)!!.invisible()
        view?.findViewById<View>(R.id.loading_view)!!.invisible()
    }

    fun showErrorState(error: String, icon: Int) {
        // Text and icon are set through safe calls, but the panel lookups below use !! and throw
        // if the view is gone.
        val textView = view?.findViewById<TextView>(R.id.empty_content_txt)
        val iconView = view?.findViewById<ImageView>(R.id.empty_content_icon)
        view?.findViewById<View>(R.id.empty_view)!!.visible()
        textView?.text = error
        iconView?.setImageResource(icon)
        view?.findViewById<View>(R.id.loading_view)!!.invisible()
        getRecyclerView().invisible()
    }


    // ---- order items by

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)

        (menu.findItem(R.id.app_bar_search).actionView as SearchView).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Both callbacks forward the query on every submit and keystroke, and returning
                // false leaves the SearchView's default handling in place.
                override fun onQueryTextSubmit(query: String): Boolean {
                    getChannelFilter().filter(query)
                    return false
                }

                override fun onQueryTextChange(query: String): Boolean {
                    getChannelFilter().filter(query)
                    return false
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Ids not listed here return false at once and are never marked checked.
        when (item.itemId) {
            R.id.action_view_grid -> {
                setItemWidth(0)
            }
            R.id.action_view_list -> {
                setItemWidth(1)
            }
            R.id.order_by_name -> {
                getChannelFilter().setSortOrder(SortOrder.NAME)
            }
            R.id.order_by_category -> {
                getChannelFilter().setSortOrder(SortOrder.GROUP)
            }
            R.id.order_by_default -> {
                getChannelFilter().setSortOrder(SortOrder.DEFAULT)
            }
            else -> return false
        }

        // Marks the chosen grid, list or sort item as checked.
        item.setChecked(true)

        // Returns false even when the item was handled, so normal menu processing continues.
        return false
    }
}
