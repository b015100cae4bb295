// Stand-in: the shrunk build's name for Room's StringUtil: appends bind placeholders.
package g.x.y;

public final class c {
    public static void a(StringBuilder builder, int count) {
        for (int index = 0; index < count; index++) {
            builder.append(index == 0 ? "?" : ",?");
        }
    }
}
