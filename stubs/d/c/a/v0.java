// Stand-in: AdColony's message (shortened d.c.a.v0), a type name and a JSON payload, as the
// views of d.c.a receive it. No AdColony SDK is served.
package d.c.a;

import org.json.JSONObject;

public class v0 {
    public final String a;
    public final a b;

    public v0(String type, JSONObject payload) {
        this.a = type;
        this.b = new a(payload);
    }

    /** The payload, read by key. */
    public static class a {
        public final JSONObject a;

        public a(JSONObject json) {
            this.a = json;
        }

        public String o(String key) {
            return a.optString(key);
        }
    }
}
