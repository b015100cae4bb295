/*
 * Callback FileListAdapter invokes with a row's file when that row's use action is clicked.
 */
package app.obvonix;

import app.data.repository.model.FileRecord;

public interface FileActionListener {

    void onFileAction(FileRecord fileRecord);
}
