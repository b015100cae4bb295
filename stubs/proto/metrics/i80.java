// Stand-in: Google Mobile Ads' native-ad-loaded listener wrapper (shortened proto.metrics.i80).
// Not rebuilt; no network.
package proto.metrics;

public final class i80 {
    private final d.i.b.c.a.a0.b.c listener;

    public i80(d.i.b.c.a.a0.b.c listener) {
        this.listener = listener;
    }

    public void a(d.i.b.c.a.a0.b nativeAd) {
        listener.a(nativeAd);
    }
}
