package app.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image sticker over the editor frame. Its drawable is placed by a matrix, centred at first;
 * one finger on the image drags it, two fingers pinch and rotate it. In edit mode a frame is
 * drawn around it. Touches off the image go on to the views below.
 */
public class StickerImageView extends ImageView {
    public final Matrix matrix = new Matrix();
    private final Matrix downMatrix = new Matrix();
    private final PointF mid = new PointF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inEdit, placed, zooming;
    private float downX, downY, downDistance, downRotation;
    private OperationListener operationListener;

    /**
     * Listener for operations on the sticker; it has no callbacks.
     */
    public interface OperationListener {
    }

    public StickerImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * In edit mode the frame around the image is shown.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable d = getDrawable();
        if (!placed && d != null) {
            matrix.setTranslate((w - d.getIntrinsicWidth()) / 2f, (h - d.getIntrinsicHeight()) / 2f);
            setImageMatrix(matrix);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable d = getDrawable();
        if (inEdit && d != null) {
            float[] c = corners(d);
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
        }
    }

    /**
     * The drawable's four corners on the view, clockwise from the top left.
     */
    private float[] corners(Drawable d) {
        float w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable d = getDrawable();
        if (d == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Hit test in the drawable's own coordinates, so a rotated image is hit where drawn.
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                float[] p = {event.getX(), event.getY()};
                inverse.mapPoints(p);
                if (p[0] < 0 || p[1] < 0 || p[0] > d.getIntrinsicWidth() || p[1] > d.getIntrinsicHeight()) {
                    return false;
                }
                downMatrix.set(matrix);
                downX = event.getX();
                downY = event.getY();
                zooming = false;
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (event.getPointerCount() == 2) {
                    downMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downDistance = spacing(event);
                    downRotation = rotation(event);
                    zooming = true;
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                matrix.set(downMatrix);
                if (zooming && event.getPointerCount() >= 2) {
                    float scale = downDistance == 0 ? 1f : spacing(event) / downDistance;
                    matrix.postScale(scale, scale, mid.x, mid.y);
                    matrix.postRotate(rotation(event) - downRotation, mid.x, mid.y);
                } else if (!zooming) {
                    matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                setImageMatrix(matrix);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // The finger left behind does not drag until the next touch.
                downMatrix.set(matrix);
                return true;
            }
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
