// Stand-in: Google Mobile Ads' AdSize (shortened d.i.b.c.a.g_2): a width and height in dp and
// the anchored-adaptive flag d_4. Not rebuilt; no network.
package d.i.b.c.a;

public final class g_2 {
    /** The invalid size, used when the screen cannot be measured. */
    public static final g_2 q = new g_2(0, 0);

    public final int a;
    public final int b;
    public boolean d_4;

    public g_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
