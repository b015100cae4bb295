/*
 * Picker selection listener that turns the chosen file into FileData for the download fragment's
 * callback.
 */
package app.download;

import app.config.FileData;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.view.FilePickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the first picked file path on to the fragment's callback and closes the picker.
 */

public final class FilePickerCallback implements DialogSelectionListener {
    public FilePickerCallback(FilePickerDialog dialog, FileDownloadFragment fragment) {
        this.dialog = (dialog);
        this.fragment = (fragment);
    }

    @Override
    public final void onSelectedFilePaths(String[] paths) {
        // Only the first path is used, and the URL slot stays empty since the file is local.
        Function1<FileData, Unit> downloadFragment =  (fragment.onFileDownloaded);
        downloadFragment.invoke(new FileData(paths[0],"",  0, false, 0));
        // Dismissed after the callback, so the picker closes once the file is handed on.
        dialog.dismiss();
    }

    public final FilePickerDialog dialog;
    public final FileDownloadFragment fragment;
}
