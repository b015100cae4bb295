package d.c.a;

/**
 * Sets the text of a {@link c3} from the "text" value of a message it accepts.
 */
public class a3 implements a1 {
    public final c3 a;

    public a3( c3 textView) {
        this.a = textView;
    }

    @Override
    public void a(v0 natives) {
        if (a.b(natives)) {
            // The text is kept in D as well as shown.
            a.D = natives.b.o("text");
            a.setText(a.D);
        }
    }
}
