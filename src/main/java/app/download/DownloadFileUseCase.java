package app.download;

import androidx.lifecycle.LiveDataScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The download block of the add dialog's live data: downloads url into folder, reporting progress,
 * the file path or the error.
 */
public final class DownloadFileUseCase implements Function2<LiveDataScope, Continuation, Object> {
    public final String url;
    public final String folder;

    /**
     * The continuation is not kept; each invoke is given its own.
     */
    public DownloadFileUseCase(String url, String folder, Continuation continuation) {
        this.url = url;
        this.folder = folder;
    }

    @Override
    public Object invoke(LiveDataScope scope, Continuation continuation) {
        return DownloadViewModelTaskKt.downloadViewModelTask(scope, url, folder, continuation);
    }
}
