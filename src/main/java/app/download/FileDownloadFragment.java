package app.download;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.solrovex.m3uplayeriptv.R;

import app.config.FileData;

import g.n.c.l_2;
import g.q.o0;
import g.q.q0;
import g.q.r0;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A main file download fragment to get a Url as string. After The Url/filepath
 * get user can download/Select a playlist by entering url/file path
 */

public final class FileDownloadFragment extends l_2 {
    public FileDownloadViewModel viewModel;

    public d.h.a.d.a filePickerDialog;
    public final Function1<FileData, Unit> onFileDownloaded;

    @Override
    public void O(Bundle bundle) {
        this.V = true;
        // Takes the view model from the fragment's store, creating it with the default factory if missing
        r0 store = w();
        q0.b factory = t();
        String canonicalName = FileDownloadViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which could not form a
        // stable key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format as androidx ViewModelProvider's default key, so a model stored there is
        // reused.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        o0 model = store.a.get(key);
        if (FileDownloadViewModel.class.isInstance(model)) {
            if (factory instanceof q0.e) {
                ((q0.e) factory).b(model);
            }
        } else {
            model = factory instanceof q0.c ? ((q0.c) factory).c(key, FileDownloadViewModel.class) : factory.a(FileDownloadViewModel.class);
            // Any model previously under this key is passed to b() after being replaced.
            o0 previous = store.a.put(key, model);
            if (previous != null) {
                previous.b();
            }
        }
        this.viewModel = (FileDownloadViewModel) model;
    }



    @Override
    public View Y(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_file_downloader, viewGroup,false);
    }

    @Override
    public void r0(View view, Bundle bundle) {
        TextInputEditText urlInpt = (TextInputEditText) view.findViewById(R.id.url_inpt_tv);
        Button download_btn = (Button) view.findViewById(R.id.btn_download);
        Button close_btn = (Button) view.findViewById(R.id.btn_close);
        Button import_btn = (Button) view.findViewById(R.id.btn_import);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.download_file_progress);

        Bundle args = this.w;
        // Without arguments or "arg_url" the text is set to null, which leaves the field empty.
        urlInpt.setText((args != null ? args.getString("arg_url") : null));

        // Action 0 closes the fragment; action 1 opens the file picker.
        close_btn.setOnClickListener(
                new ButtonClickListener(0, this));

        download_btn.setOnClickListener(
                new DownloadClickListener(urlInpt, progressBar, this));

        import_btn.setOnClickListener(
                new ButtonClickListener(1, this));

    }

    /**
     * The unchecked cast holds because the callback only consumes FileData values.
     */
    public FileDownloadFragment(Function1<? super FileData, Unit> onFileDownloaded) {
        this.onFileDownloaded = (Function1<FileData, Unit>) onFileDownloaded;
    }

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
                    ((FileDownloadFragment)this.fragment).N0(false, false);
                    break;
                case 1:
                    FileDownloadFragment localDownloader = (FileDownloadFragment)this.fragment;
                    d.h.a.b.a properties = new d.h.a.b.a();
                    properties.a = new File("/mnt");
                    properties.b = new File("/mnt");
                    properties.c = new File("/mnt");
                    properties.d = new String[]{"m3u", "m8u3", "xspf", "ts"};
                    d.h.a.d.a filePickerDialog = localDownloader.filePickerDialog;
                    // A picker that is already showing is dismissed before being shown again.
                    if (null != filePickerDialog) {
                        if (filePickerDialog.isShowing()) {
                            filePickerDialog.dismiss();
                        }
                    }
                    // The dialog and its callback are created once; later clicks reuse it, and
                    // their properties go unused.
                    if (null == localDownloader.filePickerDialog) {
                        Context context = localDownloader.k();
                        d.h.a.d.a newDialog = new d.h.a.d.a(context, properties);
                        newDialog.setTitle(localDownloader.I(R.string.add_list_by_file_title_text));
                        newDialog.w = new FilePickerCallback(newDialog, localDownloader);
                        localDownloader.filePickerDialog = newDialog;
                    }
                    d.h.a.d.a filePickerDialog4 = localDownloader.filePickerDialog;
                    if (null != filePickerDialog4) {
                        filePickerDialog4.show();
                    }
                    break;
                default:
                    throw null;
            }
        }
    }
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
            String input = String.valueOf(urlInpt.getText());
            FileDownloadFragment localDownloadFragment = this.fragment;

            FileData file = new FileData("", input, 0, false, 0);
            String fileUrl = file.getUrl();

            Pattern pattern = Patterns.WEB_URL;
            // The whole input must match Patterns.WEB_URL; otherwise the field shows an error and
            // nothing is downloaded.
            if (pattern.matcher(fileUrl).matches()) {
                try {
                    File externalFilesDir = localDownloadFragment.x0().getExternalFilesDir(null);
                    // Null when external storage is unavailable; it is passed on unchanged.
                    String downloadDir = (externalFilesDir != null ? externalFilesDir.getPath() : null);
                    FileDownloadViewModel fileDownloadViewModel = localDownloadFragment.viewModel;
                    if (fileDownloadViewModel != null) {
                        // Runs the download in the view model's scope and observes its progress
                        g.n.a.q(g.n.a.l(fileDownloadViewModel).k(), 0L,
                                new DownloadFileUseCase(input, downloadDir, null), 2)
                                .f(localDownloadFragment.J(),
                                        new ProgressObserver<>(localDownloadFragment, view, (progress),
                                                urlInpt, file));
                    } else {
                        // Thrown inside the try, so a missing view model ends in the error
                        // snackbar rather than a crash.
                        throw new IllegalStateException("viewModel has not been initialized");
                    }

                } catch (Exception e) {
                    // Every exception raised while starting the download is reported here.
                    Snackbar.j(view, "Error while downloading file", -1).k();
                }
            } else {
                urlInpt.setError("Url not valid");
                urlInpt.requestFocus();
            }
        }
    }
}
