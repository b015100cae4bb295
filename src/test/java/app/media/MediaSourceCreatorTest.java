package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaSourceCreatorTest {
    private final DataSource.Factory factory = new DefaultHttpDataSourceFactory("test-agent");

    private MediaSource create(String url) {
        return MediaSourceCreator.createMediaSource(url, "test-agent", factory);
    }

    @Test
    public void sourceTypeFollowsTheUrl() {
        // The url's ending picks the type: .mpd gives DASH, the .ism manifest gives Smooth
        // Streaming, and .m3u8 gives HLS.
        assertTrue(create("http://127.0.0.1/live/stream.mpd") instanceof DashMediaSource);
        assertTrue(create("http://127.0.0.1/live/stream.ism/Manifest") instanceof SsMediaSource);
        assertTrue(create("http://127.0.0.1/live/index.m3u8") instanceof HlsMediaSource);
        // Any other ending, such as .ts, falls back to a progressive source.
        MediaSource progressive = create("http://127.0.0.1/live/channel.ts");
        assertTrue(progressive instanceof ProgressiveMediaSource);
        // The progressive source keeps the url unchanged as its media item's uri.
        assertEquals("http://127.0.0.1/live/channel.ts",
                progressive.getMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void localPathIsPlayedAsAFile() {
        MediaSource source = create("/sdcard/Movies/clip.mp4");
        assertTrue(source instanceof ProgressiveMediaSource);
        assertEquals("file:///sdcard/Movies/clip.mp4",
                source.getMediaItem().playbackProperties.uri.toString());
    }
}
