// Stand-in: Google Mobile Ads' OnUserEarnedRewardListener (shortened d.i.b.c.a.o_2). Not rebuilt;
// no network.
package d.i.b.c.a;

public interface o_2 {
    void c(d.i.b.c.a.c0.a reward);
}
