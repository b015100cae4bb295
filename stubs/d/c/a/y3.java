// Stand-in: AdColony's ad web view (shortened d.c.a.y3), holding the mraid.js script it serves,
// and its web view client j_2. No AdColony SDK is served.
package d.c.a;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class y3 extends WebView {
    public String v_2 = "";

    public y3(Context context) {
        super(context);
    }

    public class j_2 extends WebViewClient {
        public j_2(Object unused) {
        }
    }
}
