package app.media;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import d.i.b.b.b2.c;
import d.i.b.b.c2.b0;
import d.i.b.b.c2.c0;
import d.i.b.b.c2.g0;
import d.i.b.b.c2.q;
import d.i.b.b.c2.s0.h_2;
import d.i.b.b.c2.t0.v.d_2;
import d.i.b.b.c2.u0.b;
import d.i.b.b.g2.l_2;
import d.i.b.b.g2.s;
import d.i.b.b.g2.v;
import d.i.b.b.g2.y;
import d.i.b.b.t0;
import d.i.b.b.y1.f_2;

import java.io.File;
import java.util.List;
import java.util.Objects;

import k.r.c.j_2;
import k.x.i_2;

/**
 * Builds a player media source for a url. The url is either a local file path or a remote url
 * whose path decides between DASH, SmoothStreaming, HLS and progressive.
 */
public final class MediaSourceCreator {

    /**
     * manifestDataSourceFactory is the data source in every branch, including both progressive
     * ones.
     */
    public static final b0 createMediaSource(String url, String userAgent, s manifestDataSourceFactory) {
        j_2.e(manifestDataSourceFactory, "manifestDataSourceFactory");
        // Only the Patterns.WEB_URL result picks this branch, which wraps the url with
        // Uri.fromFile. A null url never reaches the matcher.
        if (j_2.a(url != null ? Patterns.WEB_URL.matcher(url).matches() : null, false)) {
            t0 mediaItem = t0.b(Uri.fromFile(new File(url)));
            j_2.d(mediaItem, "MediaItem.fromUri(Uri.fromFile(File(url)))");
            f_2 extractorsFactory = new f_2();
            c0 dataSourceFactory = new c0();
            v loadErrorPolicy = new v();
            // Throws NullPointerException here if mediaItem.b is null, before any source is built.
            Objects.requireNonNull(mediaItem.b);
            Object customCacheKey = mediaItem.b.h;
            // This is built the same way as the type 3 branch, so a file path and a remote
            // progressive url load alike.
            b0 progressiveSource = new g0(mediaItem, manifestDataSourceFactory, extractorsFactory, dataSourceFactory.a(mediaItem), loadErrorPolicy, 1048576);
            j_2.d(progressiveSource, "ProgressiveMediaSource.F\u2026ateMediaSource(mediaItem)");
            return progressiveSource;
        }
        Uri uri = Uri.parse(url);
        t0 mediaItem = t0.b(uri);
        j_2.d(mediaItem, "MediaItem.fromUri(uri)");
        b0 mediaSource;
        String type = ".null";
        int type2;
        // TextUtils.isEmpty(null) is true, so the type is derived from the url path.
        if (TextUtils.isEmpty(null)) {
            int inferContentTypeForUriAndMimeType = d.i.b.b.h2.b0.a_4;
            String lastPathSegment = uri.getPath();
            // A url with no path falls back to type 3, the progressive branch.
            if (lastPathSegment == null) {
                type2 = 3;
            } else {
                type2 = d.i.b.b.h2.b0.B(lastPathSegment);
            }
        } else {
            type2 = d.i.b.b.h2.b0.B(type);
        }
        // Types 0, 1, 2 and 3 build DASH, SmoothStreaming, HLS and progressive sources. Any other
        // value throws IllegalStateException.
        switch (type2) {
            case 1: {
                b.a chunkSourceFactory = new b.a(manifestDataSourceFactory);
                SsMediaSource.Factory factory = new SsMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory);
                Objects.requireNonNull(mediaItem.b);
                d.i.b.b.c2.u0.e.b manifestParser = new d.i.b.b.c2.u0.e.b();
                List streamKeys;
                // Stream keys on the item take precedence; the factory's list is used only when
                // the item has none.
                if (!mediaItem.b.d_4.isEmpty()) {
                    streamKeys = mediaItem.b.d_4;
                } else {
                    streamKeys = factory.g;
                }
                // When keys are present, the manifest parser is wrapped together with them. With
                // no keys, the plain parser is used.
                d.i.b.b.g2.b0.a parser = !streamKeys.isEmpty() ? new d.i.b.b.b2.b<>(manifestParser, streamKeys) : manifestParser;
                t0.e properties = mediaItem.b;
                Object customCacheKey = properties.h;
                // If the keys came from the factory, the item is rebuilt to carry them so that
                // item and parser agree. This must happen before the DRM session manager and the
                // source receive mediaItem.
                if (properties.d_4.isEmpty() && !streamKeys.isEmpty()) {
                    t0.b itemBuilder = mediaItem.a();
                    itemBuilder.b(streamKeys);
                    mediaItem = itemBuilder.a();
                }
                l_2.a manifestFactory = factory.c;
                d.i.b.b.c2.u0.c.a sourceFactory = factory.a;
                q loaderFactory = factory.d;
                d.i.b.b.x1.v drmSessionManager = factory.b.a(mediaItem);
                y loadErrorPolicy = factory.e;
                long liveOffsetMs = factory.f;
                mediaSource = new SsMediaSource(mediaItem, null, manifestFactory, parser, sourceFactory, loaderFactory, drmSessionManager, loadErrorPolicy, liveOffsetMs, null);
                j_2.d(mediaSource, "SsMediaSource.Factory(\n \u2026ateMediaSource(mediaItem)");
                break;
            }
            case 2: {
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(manifestDataSourceFactory);
                Objects.requireNonNull(mediaItem.b);
                d.i.b.b.c2.t0.v.i_2 playlistParserFactory = factory.d_4;
                List<c> streamKeys;
                if (mediaItem.b.d_4.isEmpty()) {
                    streamKeys = factory.i;
                } else {
                    streamKeys = mediaItem.b.d_4;
                }
                // The parser factory is wrapped before the playlist tracker is created, so the
                // tracker gets the keyed factory.
                if (!streamKeys.isEmpty()) {
                    playlistParserFactory = new d_2(playlistParserFactory, streamKeys);
                }
                t0.e properties = mediaItem.b;
                Object customCacheKey = properties.h;
                if (properties.d_4.isEmpty() && !streamKeys.isEmpty()) {
                    t0.b itemBuilder = mediaItem.a();
                    itemBuilder.b(streamKeys);
                    mediaItem = itemBuilder.a();
                }
                d.i.b.b.c2.t0.j_2 hlsDataSourceFactory = factory.a_4;
                d.i.b.b.c2.t0.k_2 extractorFactory = factory.c_4;
                q loaderFactory = factory.f;
                d.i.b.b.x1.v drmSessionManager = factory.b.a(mediaItem);
                y loadErrorPolicy = factory.g;
                d.i.b.b.c2.t0.v.j_2.a trackerFactory = factory.e;
                d.i.b.b.c2.t0.j_2 trackerDataSourceFactory = factory.a_4;
                Objects.requireNonNull((d.i.b.b.c2.t0.v.a) trackerFactory);
                // The tracker shares the load-error policy with the HLS source itself.
                d.i.b.b.c2.t0.v.c playlistTracker = new d.i.b.b.c2.t0.v.c(trackerDataSourceFactory, loadErrorPolicy, playlistParserFactory);
                int metadataType = factory.h;
                HlsMediaSource hlsSource = new HlsMediaSource(mediaItem, hlsDataSourceFactory, extractorFactory, loaderFactory, drmSessionManager, loadErrorPolicy, playlistTracker, false, metadataType, false, null);
                j_2.d(hlsSource, "HlsMediaSource.Factory(m\u2026ateMediaSource(mediaItem)");
                mediaSource = hlsSource;
                break;
            }
            case 3: {
                f_2 extractorsFactory = new f_2();
                c0 dataSourceFactory = new c0();
                v loadErrorPolicy = new v();
                Objects.requireNonNull(mediaItem.b);
                Object customCacheKey = mediaItem.b.h;
                // Same 1048576 argument as the file-path branch.
                b0 progressiveSource = new g0(mediaItem, manifestDataSourceFactory, extractorsFactory, dataSourceFactory.a(mediaItem), loadErrorPolicy, 1048576);
                j_2.d(progressiveSource, "ProgressiveMediaSource.F\u2026ateMediaSource(mediaItem)");
                mediaSource = progressiveSource;
                break;
            }
            case 0: {
                h_2.a chunkSourceFactory = new h_2.a(manifestDataSourceFactory);
                DashMediaSource.Factory factory = new DashMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory);
                Objects.requireNonNull(mediaItem.b);
                d.i.b.b.c2.s0.k.c manifestParser = new d.i.b.b.c2.s0.k.c();
                List streamKeys;
                // Same key precedence and item rebuild as the SmoothStreaming branch.
                if (mediaItem.b.d_4.isEmpty()) {
                    streamKeys = factory.g;
                } else {
                    streamKeys = mediaItem.b.d_4;
                }
                d.i.b.b.g2.b0.a parser = !streamKeys.isEmpty() ? new d.i.b.b.b2.b<>(manifestParser, streamKeys) : manifestParser;
                t0.e properties = mediaItem.b;
                Object customCacheKey = properties.h;
                if (properties.d_4.isEmpty() && !streamKeys.isEmpty()) {
                    t0.b itemBuilder = mediaItem.a();
                    itemBuilder.b(streamKeys);
                    mediaItem = itemBuilder.a();
                }
                l_2.a manifestFactory = factory.c;
                d.i.b.b.c2.s0.c.a sourceFactory = factory.a;
                q loaderFactory = factory.d;
                d.i.b.b.x1.v drmSessionManager = factory.b.a(mediaItem);
                y loadErrorPolicy = factory.e;
                long liveOffsetMs = factory.f;
                mediaSource = new DashMediaSource(mediaItem, null, manifestFactory, parser, sourceFactory, loaderFactory, drmSessionManager, loadErrorPolicy, liveOffsetMs, false, null);
                j_2.d(mediaSource, "DashMediaSource.Factory(\u2026ateMediaSource(mediaItem)");
                break;
            }
            default:
                throw new IllegalStateException("Unsupported type: " + type2);
        }
        return mediaSource;
    }
}
