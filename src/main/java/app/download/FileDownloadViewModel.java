package app.download;

import g.q.o0;

/**
 * Holds no state; its class is the key for the fragment's view model lookup.
 */
public final class FileDownloadViewModel extends o0 {
}
