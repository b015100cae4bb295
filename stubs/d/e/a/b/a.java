// Stand-in: the shrunk build's colour generator of the letter-icon drawable (material colours,
// one picked at random per call); the library is not served.
package d.e.a.b;

import java.util.Random;

public final class a {
    /** The material palette. */
    public static final a c = new a(new int[]{
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6, 0xff4fc3f7,
            0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65, 0xffd4e157, 0xffffd54f,
            0xffffb74d, 0xffa1887f, 0xff90a4ae});

    private final int[] colors;
    private final Random random = new Random();

    private a(int[] colors) {
        this.colors = colors;
    }

    /** A random colour of the palette. */
    public int a() {
        return colors[random.nextInt(colors.length)];
    }
}
