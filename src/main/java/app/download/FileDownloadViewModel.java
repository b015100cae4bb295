/*
 * Empty view model whose only use here is supplying viewModelScope for downloads.
 */
package app.download;

import androidx.lifecycle.ViewModel;

public final class FileDownloadViewModel extends ViewModel {
}
