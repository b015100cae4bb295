/*
 * Drives the whole app start through StartApp against a local HTTP server that serves ad codes, a
 * preload list and one M3U playlist. The first test expects start to settle on MainActivity,
 * titled after the preloaded playlist. The codes handler holds its answer until Utils.isParsing
 * turns true, so the codes reply comes only once the playlist import is under way. The second test
 * starts with empty URLs and expects MainActivity after the internet-required toast.
 */
package com.solrovex.m3uplayeriptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrovex.m3uplayeriptv.ui.SplashActivity;
import com.solrovex.m3uplayeriptv.ui.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import app.startup.Utils;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Runs first on the server's thread, then answers 200 with body as UTF-8. The length sent is
     * the byte count, not the string length, so non-ASCII text still matches.
     */
    private static void serve(HttpServer server, String path, String body, Runnable first) {
        server.createContext(path, exchange -> {
            first.run();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @Test
    public void startsWithAdCodesAndImportsThePreloadList() throws Exception {
        // Port 0 lets the system pick a free port, which is read back on the next line to build
        // the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The ad codes answer once the import's step waits for them (on OkHttp's thread here).
        serve(server, "/codes", "{\"status\":\"ok\",\"response\":{\"banner\":\"error\",\"interstitial\":\"error\","
                + "\"native\":\"error\",\"reward\":\"error\",\"pub\":\"pub-1\"}}", () -> {
                    // The handler waits at most 400 times 25 ms, about 10 seconds, and then
                    // answers anyway if parsing never starts.
                    for (int i = 0; i < 400 && !Utils.isParsing; i++) {
                        LockSupport.parkNanos(25_000_000);
                    }
                });
        serve(server, "/preload", "{\"files\":[{\"id\":7,\"name\":\"Preloaded TV\",\"url\":\"" + base
                + "/tv.m3u\",\"version\":1}]}", () -> { });
        serve(server, "/tv.m3u", "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\nhttp://127.0.0.1/one\n", () -> { });
        // A cached pool lets the waiting codes handler and the preload and playlist requests run
        // at the same time; on one thread the preload would queue behind the parked codes handler.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        try {
            Activity settled = StartApp.run(base + "/codes", base + "/preload");
            assertTrue(settled instanceof MainActivity);
            assertEquals("Preloaded TV", ((MainActivity) settled).getSupportActionBar().getTitle().toString());
            // Back, Exit and a new start in the same process open the main screen once.
            settled.finish();
            StartApp.run(base + "/codes", base + "/preload");
            // After the second run the recorded screens must be exactly the splash screen followed
            // by one main screen.
            assertEquals(List.of(SplashActivity.class, MainActivity.class), StartApp.reached);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void startsWithoutServersAfterTheWarning() throws Exception {
        // Empty URLs leave nothing to download, yet start must still end on MainActivity.
        Activity settled = StartApp.run("", "");
        assertTrue(settled instanceof MainActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internet_required),
                ShadowToast.getTextOfLatestToast());
    }
}
