package com.sollevio.cutout.textdemonew.stickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sollevio.cutout.Activty.ImageEditActivity;

import java.util.ArrayList;

import app.editor.listeners.DialogCancelListener;
import app.editor.listeners.StickerTextConfirmListener;
import sticker.Sticker;
import sticker.TextSticker;

/**
 * Holds the text stickers over the image. A touch on a sticker makes it the current one and drags
 * it; two fingers zoom and rotate the current sticker; the delete icon (top left) removes it and
 * the zoom icon (bottom right) zooms and rotates it with one finger. A double tap on a text
 * sticker opens the text dialog.
 */
public class StickerViewText extends View {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ICON_ZOOM = 3;
    private static final float ICON_RADIUS = 24f;

    /**
     * Set by the editor when the frame is touched: the border and icons are then not drawn until
     * a sticker is touched again.
     */
    public boolean hideSelection, hideControls;
    public ZoomListener zoomListener;

    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;
    private boolean showBorder = true, showIcons = true;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final PointF mid = new PointF();
    private float downX, downY, downDistance, downRotation;
    private int mode = NONE;
    private final GestureDetector gestureDetector;

    public interface ZoomListener {
        void onStickerZoomFinished(Sticker sticker);
    }

    public StickerViewText(Context context) {
        this(context, null);
    }

    public StickerViewText(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Sticker sticker = findSticker(e.getX(), e.getY());
                if (sticker instanceof TextSticker) {
                    currentSticker = sticker;
                    showTextDialog((TextSticker) sticker);
                }
                return true;
            }
        });
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    /**
     * Adds the sticker on top and makes it the current one. position 1 centres it on the view,
     * any other value leaves it at the top left. A text sticker is measured with its paint as it
     * is now, since its font may have changed after its last resize.
     */
    public void addSticker(Sticker sticker, int position) {
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).refresh();
        }
        if (position == 1) {
            sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        hideSelection = false;
        hideControls = false;
        invalidate();
    }

    /**
     * Lays every text sticker out again and redraws.
     */
    public void refresh() {
        for (Sticker sticker : stickers) {
            if (sticker instanceof TextSticker) {
                ((TextSticker) sticker).refresh();
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null) {
            return;
        }
        float[] c = currentSticker.getMappedCorners();
        if (showBorder && !hideSelection) {
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
        }
        if (showIcons && !hideControls) {
            drawIcon(canvas, c[0], c[1], true);
            drawIcon(canvas, c[4], c[5], false);
        }
    }

    /**
     * A round icon: a cross for delete, a diagonal arrow line for zoom.
     */
    private void drawIcon(Canvas canvas, float x, float y, boolean delete) {
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(delete ? Color.RED : Color.BLUE);
        canvas.drawCircle(x, y, ICON_RADIUS, borderPaint);
        borderPaint.setColor(Color.WHITE);
        float d = ICON_RADIUS / 2;
        canvas.drawLine(x - d, y - d, x + d, y + d, borderPaint);
        if (delete) {
            canvas.drawLine(x - d, y + d, x + d, y - d, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (currentSticker != null && showIcons && !hideControls) {
                    float[] c = currentSticker.getMappedCorners();
                    if (Math.hypot(x - c[0], y - c[1]) <= ICON_RADIUS) {
                        stickers.remove(currentSticker);
                        currentSticker = null;
                        invalidate();
                        return true;
                    }
                    if (Math.hypot(x - c[4], y - c[5]) <= ICON_RADIUS) {
                        PointF center = mappedCenter(currentSticker);
                        startZoom(center.x, center.y, x - center.x, y - center.y, ICON_ZOOM);
                        return true;
                    }
                }
                currentSticker = findSticker(x, y);
                if (currentSticker == null) {
                    // Nothing hit: the touch goes on to the views below.
                    invalidate();
                    return false;
                }
                // The touched sticker comes to the top.
                stickers.remove(currentSticker);
                stickers.add(currentSticker);
                hideSelection = false;
                hideControls = false;
                downMatrix.set(currentSticker.matrix);
                downX = x;
                downY = y;
                mode = DRAG;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (currentSticker != null && event.getPointerCount() == 2) {
                    startZoom((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2,
                            event.getX(1) - event.getX(0), event.getY(1) - event.getY(0), ZOOM);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (currentSticker == null || mode == NONE) {
                    return true;
                }
                currentSticker.matrix.set(downMatrix);
                if (mode == DRAG) {
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    zoomTo(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                } else if (mode == ICON_ZOOM) {
                    zoomTo(x - mid.x, y - mid.y);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if ((mode == ZOOM || mode == ICON_ZOOM) && currentSticker != null && zoomListener != null) {
                    zoomListener.onStickerZoomFinished(currentSticker);
                }
                // After a two-finger zoom the remaining finger does not drag.
                mode = NONE;
                return true;
            }
        }
        return true;
    }

    /**
     * Topmost sticker whose mapped bound holds the point, or null.
     */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private PointF mappedCenter(Sticker sticker) {
        PointF center = sticker.getCenterPoint();
        float[] p = {center.x, center.y};
        sticker.matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    /**
     * Starts a zoom around (cx, cy); (dx, dy) is the vector whose length and angle are followed.
     */
    private void startZoom(float cx, float cy, float dx, float dy, int zoomMode) {
        downMatrix.set(currentSticker.matrix);
        mid.set(cx, cy);
        downDistance = (float) Math.hypot(dx, dy);
        downRotation = (float) Math.toDegrees(Math.atan2(dy, dx));
        mode = zoomMode;
    }

    private void zoomTo(float dx, float dy) {
        float scale = downDistance == 0 ? 1f : (float) Math.hypot(dx, dy) / downDistance;
        float rotation = (float) Math.toDegrees(Math.atan2(dy, dx)) - downRotation;
        currentSticker.matrix.postScale(scale, scale, mid.x, mid.y);
        currentSticker.matrix.postRotate(rotation, mid.x, mid.y);
    }

    /**
     * The edit dialog: OK puts the typed text on the current sticker, Cancel closes it.
     */
    private void showTextDialog(TextSticker sticker) {
        if (!(getContext() instanceof ImageEditActivity)) {
            return;
        }
        ImageEditActivity activity = (ImageEditActivity) getContext();
        Dialog dialog = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        EditText editText = new EditText(activity);
        editText.setText(sticker.getText());
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new StickerTextConfirmListener(activity, editText, dialog));
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new DialogCancelListener(activity, dialog));
        box.addView(editText);
        box.addView(ok);
        box.addView(cancel);
        dialog.setContentView(box);
        dialog.show();
    }
}
