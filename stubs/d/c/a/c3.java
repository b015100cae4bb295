// Stand-in: AdColony's text view (shortened d.c.a.c3). It accepts the messages addressed to its
// own id. No AdColony SDK is served.
package d.c.a;

import android.content.Context;
import android.widget.TextView;

public class c3 extends TextView {
    public final int C;
    public String D;

    public c3(Context context, int id) {
        super(context);
        this.C = id;
    }

    /** True when the message names this view's id. */
    public boolean b(v0 message) {
        return message.b.a.optInt("id", -1) == C;
    }
}
