// Stand-in: Google Mobile Ads' RewardItem (shortened d.i.b.c.a.c0.a): the reward's type and
// amount. Not rebuilt; no network.
package d.i.b.c.a.c0;

public final class a {
    public final String a;
    public final int b;

    public a(String type, int amount) {
        this.a = type;
        this.b = amount;
    }
}
