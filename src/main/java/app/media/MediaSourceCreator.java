/*
 * Chooses an ExoPlayer MediaSource for a url or a local file path. A string that fails Android's
 * web url pattern is treated as a file and loaded progressively. Any other string is parsed as a
 * Uri, and the extension of its path selects DASH, SmoothStreaming, HLS or progressive loading.
 * Every branch uses the one data source factory passed in.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceCreator {

    /**
     * Never returns null, because every branch checks its result with checkNotNullExpressionValue;
     * the factory argument must also be non-null.
     */
    public static final MediaSource createMediaSource(String url, String userAgent, DataSource.Factory manifestDataSourceFactory) {
        Intrinsics.checkNotNullParameter(manifestDataSourceFactory, "manifestDataSourceFactory");
        // The match result is boxed, so a null url gives null rather than false and skips this
        // branch. Only a non-null string that fails the pattern takes the file route.
        if (Intrinsics.areEqual(url != null ? Patterns.WEB_URL.matcher(url).matches() : null, false)) {
            // Uri.fromFile builds a file uri from the raw string, so in this branch the string
            // must be a filesystem path.
            MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(url)));
            Intrinsics.checkNotNullExpressionValue(mediaItem, "MediaItem.fromUri(Uri.fromFile(File(url)))");
            // This is built the same way as the C.TYPE_OTHER branch, so a file path and a remote
            // progressive url load alike.
            MediaSource progressiveSource = new ProgressiveMediaSource.Factory(manifestDataSourceFactory).createMediaSource(mediaItem);
            Intrinsics.checkNotNullExpressionValue(progressiveSource, "ProgressiveMediaSource.F\u2026ateMediaSource(mediaItem)");
            return progressiveSource;
        }
        Uri uri = Uri.parse(url);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        Intrinsics.checkNotNullExpressionValue(mediaItem, "MediaItem.fromUri(uri)");
        MediaSource mediaSource;
        String type = ".null";
        int type2;
        if (TextUtils.isEmpty(null)) {
            String lastPathSegment = uri.getPath();
            // A url with no path falls back to C.TYPE_OTHER, the progressive branch.
            if (lastPathSegment == null) {
                type2 = C.TYPE_OTHER;
            } else {
                type2 = Util.inferContentType(lastPathSegment);
            }
        } else {
            type2 = Util.inferContentType(type);
        }
        // Types 0, 1, 2 and C.TYPE_OTHER build DASH, SmoothStreaming, HLS and progressive sources. Any other
        // value throws IllegalStateException.
        switch (type2) {
            case 1: {
                // SmoothStreaming and DASH wrap the same factory in a chunk source factory for
                // segments and also pass it directly for the manifest, so both kinds of request
                // share its settings.
                mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(manifestDataSourceFactory), manifestDataSourceFactory).createMediaSource(mediaItem);
                Intrinsics.checkNotNullExpressionValue(mediaSource, "SsMediaSource.Factory(\n \u2026ateMediaSource(mediaItem)");
                break;
            }
            case 2: {
                // HLS takes the factory directly and uses it for both playlists and segments.
                MediaSource hlsSource = new HlsMediaSource.Factory(manifestDataSourceFactory).createMediaSource(mediaItem);
                Intrinsics.checkNotNullExpressionValue(hlsSource, "HlsMediaSource.Factory(m\u2026ateMediaSource(mediaItem)");
                mediaSource = hlsSource;
                break;
            }
            case C.TYPE_OTHER: {
                MediaSource progressiveSource = new ProgressiveMediaSource.Factory(manifestDataSourceFactory).createMediaSource(mediaItem);
                Intrinsics.checkNotNullExpressionValue(progressiveSource, "ProgressiveMediaSource.F\u2026ateMediaSource(mediaItem)");
                mediaSource = progressiveSource;
                break;
            }
            case 0: {
                mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(manifestDataSourceFactory), manifestDataSourceFactory).createMediaSource(mediaItem);
                Intrinsics.checkNotNullExpressionValue(mediaSource, "DashMediaSource.Factory(\u2026ateMediaSource(mediaItem)");
                break;
            }
            default:
                throw new IllegalStateException("Unsupported type: " + type2);
        }
        return mediaSource;
    }
}
