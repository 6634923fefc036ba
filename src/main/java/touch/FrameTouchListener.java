package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler of the editor's image frame: one finger drags the touched view, two fingers pinch
 * it larger or smaller.
 */
public class FrameTouchListener implements View.OnTouchListener {
    private float downRawX, downRawY, downTranslationX, downTranslationY, downDistance, downScale;
    private boolean pinching;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTranslationX = view.getTranslationX();
                downTranslationY = view.getTranslationY();
                pinching = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    // Event points are in the view's own, unscaled coordinates: times the scale
                    // gives the distance on screen.
                    downDistance = spacing(event) * view.getScaleX();
                    downScale = view.getScaleX();
                    pinching = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2 && downDistance > 0) {
                    float scale = downScale * spacing(event) * view.getScaleX() / downDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (!pinching) {
                    view.setTranslationX(downTranslationX + event.getRawX() - downRawX);
                    view.setTranslationY(downTranslationY + event.getRawY() - downRawY);
                }
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }
}
