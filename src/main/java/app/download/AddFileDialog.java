package app.download;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import app.config.FileData;

/**
 * The add-list dialog. A downloaded file is set on fileData.
 */
public abstract class AddFileDialog extends DialogFragment {
    /**
     * Holds the last file set; observers added later still receive it.
     */
    public final MutableLiveData<FileData> fileData = new MutableLiveData<>();
}
