// Stand-in for the AndroidX RecyclerView: a small list that creates and binds one item view per position, in a row or column, and scrolls by drag.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Every position gets its own item view, which stays a direct child: getChildAt(i) is the view of
 * position i and getChildViewHolder gives its holder. Items are not recycled; notifyDataSetChanged
 * binds every position again. The layout manager gives the orientation (vertical until one is set).
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> itemTouchListeners = new ArrayList<>();
    /** The item touch listener that claimed the current gesture, if any. */
    private OnItemTouchListener activeListener;
    private final int touchSlop;
    /** How far the items are moved back along the list by scrolling, in pixels. */
    private int scrollOffset;
    /** Total length of the items along the list, margins included. */
    private int contentLength;
    private float downPos;
    private float lastPos;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        removeAllViews();
        holders.clear();
        scrollOffset = 0;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        bindAll();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        scrollOffset = 0;
        requestLayout();
    }

    /** Only a hint to the real list; every item is laid out here anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    /** The holder whose item view is child, or null when child is not an item of this list. */
    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    /** Makes one item view per position (reusing those there are) and binds each. */
    @SuppressWarnings("unchecked")
    void bindAll() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        for (int i = 0; i < count; i++) {
            ViewHolder holder;
            if (i < holders.size()) {
                holder = holders.get(i);
            } else {
                holder = adapter.onCreateViewHolder(this, 0);
                holders.add(holder);
                addView(holder.itemView);
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
        requestLayout();
    }

    private boolean isHorizontal() {
        return layoutManager != null && layoutManager.orientation == HORIZONTAL;
    }

    private boolean isReversed() {
        return layoutManager != null && layoutManager.reverseLayout;
    }

    private int maxScroll() {
        int viewLength = isHorizontal() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, contentLength - viewLength);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean horizontal = isHorizontal();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0;
        int breadth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Along the list an item takes the size it asks for; across it the list bounds it.
            measureChildWithMargins(child, horizontal ? unspecified : widthSpec, 0, horizontal ? heightSpec : unspecified, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            length += horizontal ? width : height;
            breadth = Math.max(breadth, horizontal ? height : width);
        }
        contentLength = length;
        int width = (horizontal ? length : breadth) + getPaddingLeft() + getPaddingRight();
        int height = (horizontal ? breadth : length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems();
    }

    /**
     * Places the items one after another from the start edge, or from the end edge when reversed,
     * moved back by the scroll offset.
     */
    private void layoutItems() {
        boolean horizontal = isHorizontal();
        boolean reverse = isReversed();
        int max = maxScroll();
        // A reversed list scrolls toward negative offsets, since its items run back from the end.
        scrollOffset = reverse ? Math.max(-max, Math.min(0, scrollOffset)) : Math.max(0, Math.min(max, scrollOffset));
        int pos;
        if (reverse) {
            pos = horizontal ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
        } else {
            pos = horizontal ? getPaddingLeft() : getPaddingTop();
        }
        pos -= scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int size = horizontal ? width + lp.leftMargin + lp.rightMargin : height + lp.topMargin + lp.bottomMargin;
            int start = reverse ? pos - size : pos;
            if (horizontal) {
                int left = start + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + width, top + height);
            } else {
                int left = getPaddingLeft() + lp.leftMargin;
                int top = start + lp.topMargin;
                child.layout(left, top, left + width, top + height);
            }
            pos = reverse ? start : start + size;
        }
    }

    private float axisPos(MotionEvent e) {
        return isHorizontal() ? e.getX() : e.getY();
    }

    /** Offers the event to the item touch listeners; true when one claims the gesture. */
    private boolean offerToListeners(MotionEvent e) {
        for (OnItemTouchListener listener : itemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activeListener = null;
            dragging = false;
            downPos = lastPos = axisPos(e);
        }
        if (activeListener != null || offerToListeners(e)) {
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && !dragging && maxScroll() > 0 && Math.abs(axisPos(e) - downPos) > touchSlop) {
            // Taking over the gesture cancels the touched item and starts scrolling.
            dragging = true;
            lastPos = axisPos(e);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        // A down event was already offered in onInterceptTouchEvent.
        if (activeListener == null && action != MotionEvent.ACTION_DOWN && offerToListeners(e)) {
            return true;
        }
        if (activeListener != null) {
            activeListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeListener = null;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            float pos = axisPos(e);
            if (!dragging && maxScroll() > 0 && Math.abs(pos - downPos) > touchSlop) {
                dragging = true;
                lastPos = pos;
            }
            if (dragging) {
                scrollOffset += Math.round(lastPos - pos);
                lastPos = pos;
                layoutItems();
                invalidate();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : itemTouchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Binds every position again in the list showing this adapter. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindAll();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position this holder was last bound to, or -1 before it is bound. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Sees the list's touch events before its items; claiming one routes the rest of the gesture to onTouchEvent. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
