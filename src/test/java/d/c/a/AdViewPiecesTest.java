/*
 * Robolectric checks, under a plain Application, of the responses a4 built on a y3 gives to
 * WebView requests, and of which messages passed to a3 change the text of a c3.
 */
package d.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdViewPiecesTest {

    /**
     * A bare GET request with no headers; only the URL differs between calls.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void a4AnswersMraidJsWithTheViewsScriptOnly() throws Exception {
        y3 adView = new y3(RuntimeEnvironment.getApplication());
        adView.v_2 = "window.mraid = {};";
        a4 client = new a4(adView);

        // A request for mraid.js is expected to come back as text/javascript whose body is exactly
        // the string set in v_2.
        WebResourceResponse response = client.shouldInterceptRequest(adView, request("https://ads.example/mraid.js"));
        assertEquals("text/javascript", response.getMimeType());
        InputStream in = response.getData();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies the stream byte by byte until read() returns -1, then decodes it as UTF-8.
        for (int c; (c = in.read()) != -1; ) out.write(c);
        assertEquals("window.mraid = {};", out.toString("UTF-8"));

        // Any other URL is expected to give null, which tells WebView to load the request itself.
        assertNull(client.shouldInterceptRequest(adView, request("https://ads.example/ad.js")));
    }

    @Test
    public void a3SetsTheTextOnlyFromMessagesTheViewAccepts() throws Exception {
        c3 view = new c3(RuntimeEnvironment.getApplication(), 7);
        a1 listener = new a3(view);

        // The id 8 differs from the 7 the view was built with, so the text is expected to stay
        // empty; the id-7 message below is expected to set both the text and field D.
        listener.a(new v0("TextView.set_text", new JSONObject("{\"id\":8,\"text\":\"other\"}")));
        assertEquals("", view.getText().toString());

        listener.a(new v0("TextView.set_text", new JSONObject("{\"id\":7,\"text\":\"Install now\"}")));
        assertEquals("Install now", view.getText().toString());
        assertEquals("Install now", view.D);
    }
}
