// Stand-in: Google Mobile Ads' AdLoader delegate (shortened proto.metrics.nt). With no network a
// load succeeds at once with a native ad that has no assets; the fallback built from ot loads
// nothing. Not rebuilt.
package proto.metrics;

public final class nt {
    private final i80 listener;

    public nt(i80 listener) {
        this.listener = listener;
    }

    public nt(ot fallback) {
        this.listener = null;
    }

    public void a(et request) {
        if (listener != null) {
            listener.a(new d.i.b.c.a.a0.b());
        }
    }
}
