package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A drawable item of the sticker view. Its matrix places, scales and rotates its
 * (0, 0, width, height) box on the view.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the content in the sticker's own box; draw(Canvas) applies the matrix around it.
     */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Centre of the sticker's own box, before the matrix.
     */
    public PointF getCenterPoint() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * The box's four corners on the view: x0, y0 (top left), x1, y1 (top right), x2, y2 (bottom
     * right), x3, y3 (bottom left).
     */
    public float[] getMappedCorners() {
        float[] pts = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    /**
     * The smallest upright rectangle around the box on the view.
     */
    public RectF getMappedBound() {
        RectF bound = new RectF();
        matrix.mapRect(bound, new RectF(0, 0, getWidth(), getHeight()));
        return bound;
    }

    /**
     * Hit test: whether the view point lies in the mapped bound.
     */
    public boolean contains(float x, float y) {
        return getMappedBound().contains(x, y);
    }
}
