package app.data.repository.model;

import java.util.Objects;

/**
 * A playlist file with the number of its channels, as listed in the drawer and the playlist
 * manager.
 */
public final class MenuDrawerItem {
    public final FileRecord ipTvFile;
    public final int count;

    public MenuDrawerItem(FileRecord ipTvFile, int count) {
        this.ipTvFile = ipTvFile;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuDrawerItem)) {
            return false;
        }
        MenuDrawerItem item = (MenuDrawerItem) other;
        // Equal only when the file records are equal and the counts match, so an item whose count
        // changed compares unequal.
        return count == item.count && Objects.equals(ipTvFile, item.ipTvFile);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ipTvFile, count);
    }

    @Override
    public String toString() {
        return "MenuDrawerItem(ipTvFile=" + ipTvFile + ", count=" + count + ")";
    }
}
