/*
 * A shared two-argument callback that accepts a tag string and a number, checks only that the tag
 * is non-null, and returns Unit.
 */
package app.tags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpHandler extends Lambda implements Function2 {
    public static final NoOpHandler instance = new NoOpHandler();

    public NoOpHandler() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        // A second argument that is not a Number fails the cast.
        invoke((String) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(String tag, int position) {
        Intrinsics.checkNotNullParameter(tag, "<anonymous parameter 0>");
    }
}
