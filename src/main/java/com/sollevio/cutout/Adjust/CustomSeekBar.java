package com.sollevio.cutout.Adjust;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.sollevio.cutout.R;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * <p>
 * CustomSeekBar Class will help us Create Custom Seekbar
 */

public class CustomSeekBar extends AppCompatSeekBar {

    /**
     * <p>
     * Constructor of CustomSeekBar Class
     *
     * @param context have reference of Context
     * @param attrs   have reference of AttributeSet
     */

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rect rect = new Rect();
    public Paint paint = new Paint();
    public int height = 6;

    /**
     * Draws a gray track and fills it from the middle towards the progress,
     * accent colour above 50 and primary colour below.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        // The track is height px thick, centred vertically and inset by the thumb offset on both
        // sides; it is redrawn fully each frame.
        rect.set(0 + getThumbOffset(), (getHeight() / 2) - (height / 2), getWidth() - getThumbOffset(), (getHeight() / 2) + (height / 2));
        paint.setColor(Color.GRAY);
        canvas.drawRect(rect, paint);
        // Progress is read as 0..100 with 50 as neutral. width / 100 is integer division: at 1080
        // px each step is 10 px, so progress 100 fills 540 to 1040.
        if (getProgress() > 50) {
            rect.set((getWidth() / 2), (getHeight() / 2) - (height / 2), (getWidth() / 2) + (((getWidth() / 100)) * (getProgress() - 50)), (getHeight() / 2) + (height / 2));
            paint.setColor(getResources().getColor(R.color.colorAccent));
            canvas.drawRect(rect, paint);
        }
        if (getProgress() < 50) {
            rect.set((getWidth() / 2) - ((getWidth() / 100) * (50 - getProgress())), (getHeight() / 2) - (height / 2), getWidth() / 2, (getHeight() / 2) + (height / 2));
            paint.setColor(getResources().getColor(R.color.colorPrimary));
            canvas.drawRect(rect, paint);
        }
        // The parent drawing runs last, so it lands on top of the track.
        super.onDraw(canvas);
    }
}
