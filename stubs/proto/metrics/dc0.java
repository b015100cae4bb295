// Stand-in: Google Mobile Ads' rewarded load callback bridge (shortened proto.metrics.dc0): hands
// the loaded ad to the app's load callback. Not rebuilt; no network.
package proto.metrics;

public final class dc0 {
    private final d.i.b.c.a.c0.c callback;

    public dc0(d.i.b.c.a.c0.c callback, zb0 loader) {
        this.callback = callback;
    }

    public void a(d.i.b.c.a.c0.b ad) {
        callback.b(ad);
    }
}
