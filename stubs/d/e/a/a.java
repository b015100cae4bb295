// Stand-in: the shrunk build's letter-icon drawable (a round shape in one colour with the first
// letter of a text on it) and its builder; the library is not served.
package d.e.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class a extends ShapeDrawable {
    /** Builds letter icons. */
    public interface d_2 {
        a a(String text, int color);
    }

    private final String letter;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a(String text, int color) {
        super(new OvalShape());
        getPaint().setColor(color);
        letter = text == null || text.trim().isEmpty() ? "" : text.trim().substring(0, 1).toUpperCase();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /** The builder; the argument is not used. */
    public static d_2 b(Object unused) {
        return a::new;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(letter, bounds.exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return 96;
    }

    @Override
    public int getIntrinsicHeight() {
        return 96;
    }
}
