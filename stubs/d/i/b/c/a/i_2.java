// Stand-in: Google Mobile Ads' AdView (shortened d.i.b.c.a.i_2), the banner view. Not rebuilt; no
// network.
package d.i.b.c.a;

import android.content.Context;

public final class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }
}
