package app.ui.listbase

/**
 * One state of a list's filters: the LIKE pattern its rows must match ("" for all) and the column
 * it is sorted by (a BaseListFragment.SortOrder key).
 */
data class DataFilters(
    @JvmField val query: String,
    @JvmField val order: String
)
