/*
 * Holds the list parsed from the JSON files array, with one FilePreload per element.
 */
package app.config;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InfoPreLoad {

    @com.google.gson.annotations.SerializedName("files")
    private List<FilePreload> lists;

    public final List<FilePreload> getLists() {
        return this.lists;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InfoPreLoad) {
                // Lists are compared element by element, in order, with FilePreload.equals, so the
                // same files in another order do not match. Two null lists count as equal.
                if (Intrinsics.areEqual(this.lists, ((InfoPreLoad) obj).lists)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<FilePreload> list = this.lists;
        // A null list hashes to 0; otherwise List.hashCode combines the FilePreload hashes in
        // order.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InfoPreLoad(lists=");
        builder.append(this.lists);
        builder.append(")");
        return builder.toString();
    }
}
