/*
 * Describes one preload file read from the JSON keys id, name, url and version, with value
 * equality, hashing and a readable dump over all four.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class FilePreload {

    /**
     * Nothing in the class assigns these fields, so Gson fills them by reflection. A missing
     * numeric key stays 0 and a missing text key stays null.
     */
    @com.google.gson.annotations.SerializedName("id")
    private int id;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.SerializedName("url")
    private String url;

    @com.google.gson.annotations.SerializedName("version")
    private int version;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FilePreload) {
                FilePreload filePreload = (FilePreload) obj;
                if (this.id == filePreload.id && Intrinsics.areEqual(this.name, filePreload.name) && Intrinsics.areEqual(this.url, filePreload.url) && this.version == filePreload.version) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from id rather than 0. For example, id 1 with name and url null and
        // version 0 gives 1×31×31×31 = 29,791.
        int result = this.id * 31;
        String str = this.name;
        int urlHash = 0;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        if (str2 != null) {
            urlHash = str2.hashCode();
        }
        return ((result2 + urlHash) * 31) + this.version;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FilePreload(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(")");
        return builder.toString();
    }
}
