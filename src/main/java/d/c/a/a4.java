/*
 * WebView client for a y3 view that serves any request whose URL ends in "mraid.js" from the
 * string b.v_2, sent as UTF-8 text/javascript. Every other request returns null, so the WebView
 * loads it itself.
 */
package d.c.a;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

public class a4 extends y3.j_2 {
    public final y3 b;

    public a4( y3 adView) {
        // j_2 is an inner class of y3, so its superclass constructor needs the enclosing y3
        // instance.
        adView.super(null);
        this.b = adView;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest( WebView view,  WebResourceRequest request) {
        // answer requests for mraid.js with the script held by the view
        if (request.getUrl().toString().endsWith("mraid.js")) {
            try {
                final ByteArrayInputStream stream = new ByteArrayInputStream(b.v_2.getBytes("UTF-8"));
                return new WebResourceResponse("text/javascript", "UTF-8", stream);
            } catch ( UnsupportedEncodingException e) {

                final String message = new StringBuilder().append("UTF-8 not supported.").toString();
                // If UTF-8 encoding fails, the error is reported here and the request falls
                // through to return null.
                v.C().p().e(0, 0, message, true);
            }
        }

        return null;
    }
}
