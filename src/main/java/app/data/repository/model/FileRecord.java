/*
 * Holds one file record: an integer id, five text fields, a version number, a preload flag with an
 * associated integer, and a flag marking the current file. The constructor rejects null for all
 * five text fields; after that, path and insertedOn are fixed, while the other fields stay
 * writable. equals compares all ten fields and hashCode folds the same ten together, so changing
 * any writable field changes both.
 */
package app.data.repository.model;

import kotlin.jvm.internal.Intrinsics;

public final class FileRecord {

    public int id;

    public String title;
    public String url;
    public final String path;
    public final String insertedOn;

    public String lastModified;
    public int version;
    public boolean preload;
    public int idPreload;
    public boolean current;

    public FileRecord(int id,
                      String title,
                      String url,
                      String path,
                      String insertedOn,
                      String lastModified,
                      int version,
                      boolean preload,
                      int idPreload,
                      boolean current
    ) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(insertedOn, "insertedOn");
        Intrinsics.checkNotNullParameter(lastModified, "lastModified");
        this.id = id;
        this.title = title;
        this.url = url;
        this.path = path;
        this.insertedOn = insertedOn;
        this.lastModified = lastModified;
        this.version = version;
        this.preload = preload;
        this.idPreload = idPreload;
        this.current = current;
    }

    /**
     * Returns the same value as the public id field.
     */
    public int getFileId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileRecord) {
                FileRecord iptvFile = (FileRecord) other;
                if (this.id == iptvFile.id && Intrinsics.areEqual(this.title, iptvFile.title) && Intrinsics.areEqual(this.url, iptvFile.url) && Intrinsics.areEqual(this.path, iptvFile.path) && Intrinsics.areEqual(this.insertedOn, iptvFile.insertedOn) && Intrinsics.areEqual(this.lastModified, iptvFile.lastModified) && this.version == iptvFile.version && this.preload == iptvFile.preload && this.idPreload == iptvFile.idPreload && this.current == iptvFile.current) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Builds the hash in field order as h = h * 31 + fieldHash, starting from id; strings
        // contribute their own hash and booleans 1 or 0.
        int idHash = this.id * 31;
        String titleValue = this.title;
        int titleHash = (idHash + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String urlValue = this.url;
        int urlHash = (titleHash + (urlValue != null ? urlValue.hashCode() : 0)) * 31;
        String pathValue = this.path;
        int pathHash = (urlHash + (pathValue != null ? pathValue.hashCode() : 0)) * 31;
        String insertedOnValue = this.insertedOn;
        int insertedOnHash = (pathHash + (insertedOnValue != null ? insertedOnValue.hashCode() : 0)) * 31;
        String lastModifiedValue = this.lastModified;
        int versionHash = (((insertedOnHash + (lastModifiedValue != null ? lastModifiedValue.hashCode() : 0)) * 31) + this.version) * 31;
        boolean preloadValue = this.preload;
        // currentBit ends as 1 when current is true and 0 otherwise, because the if only
        // overwrites the initial 1 in the false case. Example: with preload true, idPreload 5 and
        // current true, the tail is ((versionHash + 1) * 31 + 5) * 31 + 1.
        int currentBit = 1;
        int preloadBit = preloadValue ? 1 : 0;
        int idPreloadHash = (((versionHash + preloadBit) * 31) + this.idPreload) * 31;
        boolean currentValue = this.current;
        if (!currentValue) {
            currentBit = currentValue ? 1 : 0;
        }
        return idPreloadHash + currentBit;
    }

    /**
     * Lists every field in declaration order inside an IpTvFile(...) wrapper.
     */
    public String toString() {
        return "IpTvFile(id=" + this.id + ", title=" + this.title + ", url=" + this.url + ", path=" + this.path + ", insertedOn=" + this.insertedOn + ", lastModified=" + this.lastModified + ", version=" + this.version + ", preload=" + this.preload + ", idPreload=" + this.idPreload + ", current=" + this.current + ")";
    }
}
