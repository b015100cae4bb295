package app.ui.listbase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The filter a channel list's menu, search and tags act on. */
typealias ChannelFilter = ChannelViewModel

/**
 * Holds a channel list's filters; each change emits a new DataFilters, which the subclass maps to
 * its paged channels.
 */
abstract class ChannelViewModel : ViewModel() {

    @JvmField
    val filters = MutableLiveData(DataFilters("", BaseListFragment.SortOrder.DEFAULT.key))

    private val current: DataFilters
        get() = filters.value!!

    /** Searches for channels whose name or group contains the text; blank text shows all. */
    fun filter(query: String) {
        // The text becomes a LIKE pattern: "bbc" gives "%bbc%". A % or _ in the text also acts as
        // a wildcard.
        filters.value = current.copy(query = if (query.isBlank()) "" else "%$query%")
    }

    fun setSortOrder(order: BaseListFragment.SortOrder) {
        filters.value = current.copy(order = order.key)
    }

    /** Shows the channels whose name or group is this value; "" shows all. */
    fun setValue(value: String) {
        // Not wrapped in %, so only whole names or groups match.
        filters.value = current.copy(query = value)
    }
}
