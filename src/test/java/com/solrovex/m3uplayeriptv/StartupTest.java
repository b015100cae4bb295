package com.solrovex.m3uplayeriptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrovex.m3uplayeriptv.ui.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private static void serve(HttpServer server, String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @Test
    public void startsWithAdCodesAndImportsThePreloadList() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        serve(server, "/codes", "{\"status\":\"ok\",\"response\":{\"banner\":\"error\",\"interstitial\":\"error\","
                + "\"native\":\"error\",\"reward\":\"error\",\"pub\":\"pub-1\"}}");
        serve(server, "/preload", "{\"files\":[{\"id\":7,\"name\":\"Preloaded TV\",\"url\":\"" + base
                + "/tv.m3u\",\"version\":1}]}");
        serve(server, "/tv.m3u", "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\nhttp://127.0.0.1/one\n");
        server.start();
        try {
            Activity settled = StartApp.run(base + "/codes", base + "/preload");
            assertTrue(settled instanceof MainActivity);
            assertEquals("Preloaded TV", ((MainActivity) settled).getSupportActionBar().getTitle().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void startsWithoutServersAfterTheWarning() throws Exception {
        Activity settled = StartApp.run("", "");
        assertTrue(settled instanceof MainActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internet_required),
                ShadowToast.getTextOfLatestToast());
    }
}
