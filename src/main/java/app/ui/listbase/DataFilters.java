package app.ui.listbase;

/**
 * One state of a list's filters: the LIKE pattern of the search and the sort column.
 */
public final class DataFilters {
    public final String query;
    public final String order;

    public DataFilters(String query, String order) {
        this.query = query;
        this.order = order;
    }
}
