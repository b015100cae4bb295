// Stand-in: Google Mobile Ads' LoadAdError (shortened d.i.b.c.a.l_2): a code and a message. Not
// rebuilt; no network.
package d.i.b.c.a;

public final class l_2 {
    public final int a;
    public final String b;

    public l_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
