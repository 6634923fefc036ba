/*
 * An ImageView that paints a brush indicator over its image: a red dot at (centerX, centerY) and,
 * depending on mode, a yellow ring or a red crosshair drawn above the dot. The constructor scales
 * every size by the screen density, truncated to an int. onDraw reads the public fields on every
 * pass, so new values for them, or a mode set through setMode, show up on the next draw.
 */
package com.sollevio.cutout.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * <p>
 * BrushView Class will help us to Draw is Images Which you want cut...!
 */

@SuppressLint("AppCompatCustomView")
public class BrushView extends ImageView {

    /**
     * Mode values handled in onDraw: 1 draws the ring above the dot, 3 strokes path and draws a
     * crosshair ringOffsetY above, 2 (modeCrossLower) draws the crosshair cross_offset_y above,
     * and 0 draws nothing.
     */
    public int modeCircleAbove = 1;
    public int modeCross = 3;
    public Path path;
    /**
     * Vertical distance from the dot to the ring and to the modeCross crosshair; while it is
     * positive, every nonzero mode also draws the red dot.
     */
    public float ringOffsetY;

    /**
     * Constructor of BrushView Class which extends from ImageView
     */

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayMetrics = getResources().getDisplayMetrics();
        // The cast drops the fraction, so a density of 2.75 becomes 2 and 1.5 becomes 1; every
        // size below is a multiple of this integer.
        density = (int) displayMetrics.density;
        // The default centre is 166 by 200 units; with density 3 that is (498, 600) pixels.
        centerX = 166 * density;
        centerY = 200 * density;
        crossHalfSize = 33 * density;
        path = new Path();
        // With density 3 the ring sits 300 px above the dot.
        ringOffsetY =  (100 * density);
        dotRadius = 3 * density;
        // Used only by modeCrossLower, which places its crosshair 66 units above the dot instead
        // of ringOffsetY.
        cross_offset_y = (66 * density);
        ringRadius = 33 * density;
    }

    public float dotRadius;
    public int density;
    public float ringRadius, crossHalfSize;
    public DisplayMetrics displayMetrics;
    public int mode = modeCircleAbove;
    public int modeCrossLower = 2;
    public int alpha = 200;
    public float centerX;
    public final float cross_offset_y;
    public float centerY;

    /**
     * <p> OnDraw method draws the brush indicator for the current mode; mode 0 draws nothing
     */

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        // Mode 0 returns before any shape is drawn, and drawing a fully transparent colour in the
        // default blend mode leaves the pixels unchanged.
        if (mode == 0) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        if (mode == modeCross) {
            Paint dashPaint = new Paint();
            dashPaint.setColor(Color.argb(alpha, 255, 255, 0));
            dashPaint.setStrokeWidth(3 * density);
            dashPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, dashPaint);
        }
        // The dot is drawn whenever ringOffsetY is positive, or in modeCrossLower even without an
        // offset.
        if (ringOffsetY > 0 || mode == modeCrossLower) {
            Paint dotPaint = new Paint();
            dotPaint.setColor(Color.argb(255, 255, 0, 0));
            dotPaint.setAntiAlias(true);
            canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);
        }
        if (mode == modeCircleAbove) {
            Paint ringPaint = new Paint();
            ringPaint.setColor(Color.argb(alpha, 255, 255, 0));
            ringPaint.setAntiAlias(true);
            ringPaint.setStrokeWidth(3 * density);
            ringPaint.setStyle(Paint.Style.STROKE);
            // Worked case at density 2: the centre is (332, 400 - 200) = (332, 200) and the radius
            // is 66 px.
            canvas.drawCircle(centerX, centerY - ringOffsetY, ringRadius, ringPaint);
        } else if (mode == modeCross) {
            Paint hairlineCross_above = new Paint();
            hairlineCross_above.setColor(Color.argb(alpha, 255, 0, 0));
            hairlineCross_above.setStyle(Paint.Style.STROKE);
            hairlineCross_above.setStrokeWidth(4 * density);
            hairlineCross_above.setAntiAlias(true);
            // This later call replaces the width of 4 set above, so the crosshair lines are one
            // density unit wide.
            hairlineCross_above.setStrokeWidth(1 * density);
            final float centerX = this.centerX;
            final float centerY = this.centerY;
            // Horizontal bar 2 * crossHalfSize long at the ring height; the next line draws the
            // vertical bar through the same point.
            canvas.drawLine(centerX - crossHalfSize, centerY - ringOffsetY, centerX + crossHalfSize, centerY - ringOffsetY, hairlineCross_above);
            canvas.drawLine(centerX, centerY - crossHalfSize - ringOffsetY, centerX, centerY + crossHalfSize - ringOffsetY, hairlineCross_above);

        } else if (mode == modeCrossLower) {
            Paint hairlineCross = new Paint();
            hairlineCross.setColor(Color.argb(alpha, 255, 0, 0));
            hairlineCross.setStyle(Paint.Style.STROKE);
            hairlineCross.setStrokeWidth(4 * density);

            hairlineCross.setAntiAlias(true);
            hairlineCross.setStrokeWidth(1 * density);
            final float centerX = this.centerX;
            final float centerY = this.centerY;
            // Same crosshair as modeCross, but raised by cross_offset_y instead of ringOffsetY.
            canvas.drawLine(centerX - crossHalfSize, centerY - cross_offset_y, centerX + crossHalfSize, centerY - cross_offset_y, hairlineCross);
            canvas.drawLine(centerX, centerY - crossHalfSize - cross_offset_y, centerX, centerY + crossHalfSize - cross_offset_y, hairlineCross);

        }


    }

    /**
     * set mode for brushView
     */

    public void setMode(int mode) {
        // Only stores the value; this method does not trigger a redraw, so it takes effect at the
        // next onDraw.
        this.mode = mode;
    }
}
