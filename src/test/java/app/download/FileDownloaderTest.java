package app.download;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * FileDownloader's file name, against a server on 127.0.0.1. Run in Robolectric: on the plain JVM
 * the IO dispatcher's first worker makes Kotlin's Random read android.os.Build, which fails there
 * and breaks every later Robolectric test in the same JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/get.php", exchange -> {
            byte[] body = "<playlist/>".getBytes(StandardCharsets.UTF_8);
            // The url has no extension, so the name's .xspf can only come from this header.
            exchange.getResponseHeaders().add("Content-Type", "application/xspf+xml");
            // The length is sent up front so the client reads the full body before the exchange
            // closes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once instead of waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void namesTheFileAfterTheUrlsLastValueAndItsContentType() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/get.php?list=tv";
        String path = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FileDownloader.INSTANCE.downloadFile(url, folder.getRoot().getPath(), c));
        // The text after the last '=', with ".xspf" added for an xspf content type.
        assertEquals("tv.xspf", new File(path).getName());
    }
}
