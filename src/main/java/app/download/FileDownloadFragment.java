/*
 * Dialog fragment that takes a playlist either as a web URL to download or as a local file picked
 * from storage, and hands the resulting FileData to the callback given at construction.
 * onViewCreated wires the close, download and import buttons. The download button validates the
 * text, runs DownloadFileUseCase as LiveData in the view model's scope and observes it with
 * ProgressObserver, while import opens a lazily built file picker whose FilePickerCallback passes
 * the chosen path on. The view model must be set in onActivityCreated before a download can start.
 */
package app.download;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.solrovex.m3uplayeriptv.R;

import app.config.FileData;
import app.data.repository.Resource;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A main file download fragment to get a Url as string. After The Url/filepath
 * get user can download/Select a playlist by entering url/file path
 */

public final class FileDownloadFragment extends AddFileDialog {
    /**
     * Null until onActivityCreated; a download click before then throws IllegalStateException,
     * which the click handler catches and reports as a snackbar.
     */
    public FileDownloadViewModel viewModel;

    /**
     * Created on the first import click and reused for later ones.
     */
    public FilePickerDialog filePickerDialog;
    /**
     * Receives FileData from both paths: a finished download and a picked file.
     */
    public final Function1<FileData, Unit> onFileDownloaded;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Takes the view model from the fragment's store, creating it with the default factory if missing
        this.viewModel = new ViewModelProvider(this).get(FileDownloadViewModel.class);
        // A download's file, set by ProgressObserver, goes on to the screen's callback.
        this.fileData.observe(this, onFileDownloaded::invoke);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_file_downloader, viewGroup,false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TextInputEditText urlInpt = (TextInputEditText) view.findViewById(R.id.url_inpt_tv);
        Button download_btn = (Button) view.findViewById(R.id.btn_download);
        Button close_btn = (Button) view.findViewById(R.id.btn_close);
        Button import_btn = (Button) view.findViewById(R.id.btn_import);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.download_file_progress);

        // With no arguments or no arg_url key, the field is set to null and starts empty.
        Bundle args = getArguments();
        urlInpt.setText((args != null ? args.getString("arg_url") : null));

        // Action 0 closes the dialog and action 1 opens the picker; both share
        // ButtonClickListener.
        close_btn.setOnClickListener(
                new ButtonClickListener(0, this));

        download_btn.setOnClickListener(
                new DownloadClickListener(urlInpt, progressBar, this));

        import_btn.setOnClickListener(
                new ButtonClickListener(1, this));

    }

    public FileDownloadFragment(Function1<? super FileData, Unit> onFileDownloaded) {
        this.onFileDownloaded = (Function1<FileData, Unit>) onFileDownloaded;
    }

    /**
     * Dispatches on the action code given at construction; the fragment is kept as Object and cast
     * back when the click arrives.
     */
    public static final class ButtonClickListener implements View.OnClickListener {
        public final int action;
        public final Object fragment;

        public ButtonClickListener(int action, Object fragment) {
            this.action = action;
            this.fragment = fragment;

        }

        @Override
        public final void onClick(View view) {
            switch (this.action) {
                case 0:
                    ((FileDownloadFragment)this.fragment).dismiss();
                    break;
                case 1:
                    FileDownloadFragment localDownloader = (FileDownloadFragment)this.fragment;
                    DialogProperties properties = new DialogProperties();
                    // The root, the error fallback and the starting directory are all /mnt.
                    properties.root = new File("/mnt");
                    properties.error_dir = new File("/mnt");
                    properties.offset = new File("/mnt");
                    properties.extensions = new String[]{"m3u", "m3u8", "xspf", "ts"};
                    FilePickerDialog filePickerDialog = localDownloader.filePickerDialog;
                    // A picker already on screen is dismissed before being shown again, so
                    // repeated taps reuse one dialog.
                    if (null != filePickerDialog) {
                        if (filePickerDialog.isShowing()) {
                            filePickerDialog.dismiss();
                        }
                    }
                    // Built once with its title and selection callback, then stored on the
                    // fragment.
                    if (null == localDownloader.filePickerDialog) {
                        Context context = localDownloader.getContext();
                        FilePickerDialog newDialog = new FilePickerDialog(context, properties);
                        newDialog.setTitle(localDownloader.getString(R.string.add_list_by_file_title_text));
                        newDialog.setDialogSelectionListener(new FilePickerCallback(newDialog, localDownloader));
                        localDownloader.filePickerDialog = newDialog;
                    }
                    FilePickerDialog filePickerDialog4 = localDownloader.filePickerDialog;
                    if (null != filePickerDialog4) {
                        filePickerDialog4.show();
                    }
                    break;
                default:
                    throw null;
            }
        }
    }
    /**
     * Reads the URL field on click and starts a download only when it holds a valid web URL.
     */
    public static final class DownloadClickListener implements View.OnClickListener {
        public final TextInputEditText urlInput;
        public final ProgressBar progressBar;
        public final FileDownloadFragment fragment;

        public DownloadClickListener(TextInputEditText editText, ProgressBar bar, FileDownloadFragment fragment) {
            this.urlInput = editText;
            this.progressBar = bar;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            TextInputEditText urlInpt = (this.urlInput);
            ProgressBar progress = (this.progressBar);
            // A null Editable becomes the text "null" through String.valueOf.
            String input = String.valueOf(urlInpt.getText());
            FileDownloadFragment localDownloadFragment = this.fragment;

            // The path is empty and the input goes in the URL slot, the reverse of what
            // FilePickerCallback builds.
            FileData file = new FileData("", input, 0, false, 0);
            String fileUrl = file.getUrl();

            Pattern pattern = Patterns.WEB_URL;
            if (pattern.matcher(fileUrl).matches()) {
                try {
                    File externalFilesDir = localDownloadFragment.requireContext().getExternalFilesDir(null);
                    // getExternalFilesDir can return null when shared storage is unavailable; the
                    // null directory is then passed on to DownloadFileUseCase.
                    String downloadDir = (externalFilesDir != null ? externalFilesDir.getPath() : null);
                    FileDownloadViewModel fileDownloadViewModel = localDownloadFragment.viewModel;
                    // The 5000 ms timeout keeps the download coroutine alive for five seconds
                    // after the observer goes inactive before it is cancelled, and observation is
                    // tied to the view lifecycle.
                    if (fileDownloadViewModel != null) {
                        // Runs the download in the view model's scope and observes its progress
                        CoroutineLiveDataKt.<Resource<?>>liveData(ViewModelKt.getViewModelScope(fileDownloadViewModel).getCoroutineContext(), 5000L,
                                new DownloadFileUseCase(input, downloadDir, null))
                                .observe(localDownloadFragment.getViewLifecycleOwner(),
                                        new ProgressObserver<>(localDownloadFragment, view, (progress),
                                                urlInpt, file));
                    } else {
                        // Caught below and shown as the generic error snackbar.
                        throw new IllegalStateException("viewModel has not been initialized");
                    }

                } catch (Exception e) {
                    // -1 is Snackbar.LENGTH_SHORT; any exception from starting the download,
                    // including requireContext on a detached fragment, ends here.
                    Snackbar.make(view, "Error while downloading file", -1).show();
                }
            } else {
                // Invalid text starts no download; the error shows on the field and focus returns
                // to it.
                urlInpt.setError("Url not valid");
                urlInpt.requestFocus();
            }
        }
    }
}
