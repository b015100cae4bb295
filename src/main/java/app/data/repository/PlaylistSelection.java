/*
 * Pairs a FileRecord with a set of group names. Both must be non-null at construction, but the
 * public fields can be reassigned afterwards.
 */
package app.data.repository;

import app.data.repository.model.FileRecord;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistSelection {

    public FileRecord file;
    public Set<String> groups;

    public PlaylistSelection(FileRecord iptvFile, Set<String> groups) {
        Intrinsics.checkNotNullParameter(iptvFile, "ipTvFile");
        Intrinsics.checkNotNullParameter(groups, "groups");
        this.file = iptvFile;
        this.groups = groups;
    }
}
