/*
 * Records a file's path, source url, version, preload flag and preload id, with value equality,
 * hashing and a readable dump over all five. path and url can be replaced later, while the other
 * three stay fixed after construction.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class FileData {
    private int idPreload;
    private String path;
    private boolean preload;
    private String url;
    private int version;

    /**
     * path and url must be non-null. Both checks run before any field is set, so a null argument
     * throws before the object is filled.
     */
    public FileData(String path, String url, int version, boolean preload, int idPreload) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(url, "url");
        this.path = path;
        this.url = url;
        this.version = version;
        this.preload = preload;
        this.idPreload = idPreload;
    }

    public final int getIdPreload() {
        return this.idPreload;
    }

    public final String getPath() {
        return this.path;
    }

    public final boolean isPreload() {
        return this.preload;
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
            if (obj instanceof FileData) {
                FileData fileData = (FileData) obj;
                // path and url are settable, so changing either one changes equals and hashCode.
                // An instance should not be changed while it is a key in a hash-based collection.
                if (Intrinsics.areEqual(this.path, fileData.path) && Intrinsics.areEqual(this.url, fileData.url) && this.version == fileData.version && this.preload == fileData.preload && this.idPreload == fileData.idPreload) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Rejects null in the same way as the constructor, so path stays non-null; setUrl below does
     * the same for url.
     */
    public final void setPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.path = str;
    }

    public final void setUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.url = str;
    }

    @Override
    public int hashCode() {
        String str = this.path;
        int urlHash = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.url;
        if (str2 != null) {
            urlHash = str2.hashCode();
        }
        // Worked example: path "a" (97), url "b" (98), version 1, preload true and idPreload 2
        // give ((((97×31+98)×31+1)×31+1)×31)+2 = 92,502,049. preload counts as 1 when true and 0
        // when false.
        int result2 = (((result + urlHash) * 31) + this.version) * 31;
        int preloadHash = this.preload ? 1 : 0;
        return ((result2 + preloadHash) * 31) + this.idPreload;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FileData(path=");
        builder.append(this.path);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", preload=");
        builder.append(this.preload);
        builder.append(", idPreload=");
        builder.append(this.idPreload);
        builder.append(")");
        return builder.toString();
    }
}
