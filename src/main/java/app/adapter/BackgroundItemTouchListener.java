/*
 * Watches touches on a RecyclerView and, on a single tap over a child, shows that child's
 * background resource in the editing activity's back image. The hit test walks the children from
 * last to first, so the topmost drawn child wins, and it adds each child's translation to its
 * layout bounds. The GestureDetector reports true only for a completed single tap, so drags and
 * scrolls change nothing. The listener passed in must be an
 * ImageEditActivity.BackgroundTapListener, because its activity field is reached through a cast.
 */
package app.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevio.cutout.Activty.ImageEditActivity;

public class BackgroundItemTouchListener implements RecyclerView.OnItemTouchListener {
    public TapListener tapListener;

    public GestureDetector gestureDetector;

    public  BackgroundItemTouchListener(Context context, TapListener listener) {
        tapListener = listener;
        // Returning true from onSingleTapUp is what makes gestureDetector.onTouchEvent report true
        // for the finishing up event of a tap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        View view = null;
        // Find the topmost child whose bounds contain the touch point.
        for (int index = recyclerView.getChildCount() - 1; index >= 0; index--) {
            View child = recyclerView.getChildAt(index);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            if (((float) child.getLeft()) + translationX <= x && ((float) child.getRight()) + translationX >= x && ((float) child.getTop()) + translationY <= y && ((float) child.getBottom()) + translationY >= y) {
                view = child;
                break;
            }
        }

        // Proceeds only when a child was hit, a listener is set and the detector recognized a
        // single tap.
        if (!(view == null || tapListener == null || !gestureDetector.onTouchEvent(event))) {
            TapListener tapListener2 = tapListener;
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            int position = -1;
            if (holder != null) {
                position = holder.getAdapterPosition();
            }
            // The adapter position picked above indexes the activity's backgroundRes array.
            ImageEditActivity imageEditActivity = ((ImageEditActivity.BackgroundTapListener) tapListener2).activity;
            imageEditActivity.backImage.setImageResource(imageEditActivity.backgroundRes[position]);
            // Returning false leaves the event with the RecyclerView, so scrolling keeps working
            // even after a tap is handled.
            return false;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * An interface with no methods; here it is used only as the declared type that gets cast to
     * reach the activity.
     */
    public interface TapListener {
    }

}
