/*
 * Stand-in for androidx.recyclerview's RecyclerView (the library ships only as an AAR): a LinearLayout,
 * vertical unless the layout sets android:orientation, that makes one holder per adapter item and binds
 * it. The adapter's changes reach it through its data observer (app.paging.LayoutRunnable), which posts
 * the update runnable D or asks for a layout; the next update or measure binds every item again.
 * Dragging scrolls its rows within its bounds.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.paging.LayoutRunnable;

import java.util.ArrayList;
import java.util.List;

import recycler.AdapterObserver;
import recycler.BaseViewHolder;
import recycler.UpdateRunnable;

public class RecyclerView extends LinearLayout {
    /** The nested-scrolling attributes. */
    public static final int[] U0 = {android.R.attr.nestedScrollingEnabled};
    /** Attached to a window. */
    public boolean O;
    public boolean hasFixedSize;
    /** Applies the adapter's pending changes. */
    public final UpdateRunnable D = new UpdateRunnable(this);
    /** Set when the next measure is to apply the adapter's changes. */
    public boolean V;
    private final LayoutRunnable observer = new LayoutRunnable(1, this);
    private final List<BaseViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private float lastX, lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(attrs == null ? VERTICAL
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", VERTICAL));
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.a.unregisterObserver(observer);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.registerObserver(observer);
        }
        applyUpdates();
    }

    /** scrollToPosition: brings the item's row to the top. */
    public void c0(int position) {
        if (position >= 0 && position < getChildCount()) {
            View child = getChildAt(position);
            MarginLayoutParams margins = (MarginLayoutParams) child.getLayoutParams();
            scrollTo(getOrientation() == VERTICAL ? 0 : child.getLeft() - margins.leftMargin,
                    getOrientation() == VERTICAL ? child.getTop() - margins.topMargin : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(getOrientation() == VERTICAL ? event.getY() - lastY : event.getX() - lastX) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            boolean vertical = getOrientation() == VERTICAL;
            View last = getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
            int extent = last == null ? 0 : vertical ? last.getBottom() - getHeight() : last.getRight() - getWidth();
            int offset = vertical ? getScrollY() + (int) (lastY - event.getY()) : getScrollX() + (int) (lastX - event.getX());
            offset = Math.max(0, Math.min(offset, extent));
            scrollTo(vertical ? 0 : offset, vertical ? offset : 0);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** Makes or drops holders so there is one per item, then binds each. */
    public void applyUpdates() {
        V = false;
        int count = adapter == null ? 0 : adapter.a();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            removeViewAt(getChildCount() - 1);
        }
        while (holders.size() < count) {
            BaseViewHolder holder = adapter.onCreateViewHolder(this);
            holders.add(holder);
            addView(holder.itemView);
        }
        for (int i = 0; i < count; i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (V) {
            applyUpdates();
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        O = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        O = false;
    }

    /** The adapter: a() is getItemCount and b(int) getItemId; c is the state-restoration policy. */
    public abstract static class Adapter {
        public final AdapterObservable a = new AdapterObservable();
        /** 1 allow, 2 prevent when empty, 3 prevent. */
        public int c = 1;

        public abstract int a();

        public long b(int position) {
            return -1L;
        }

        public abstract void onBindViewHolder(BaseViewHolder holder, int position);

        public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent);
    }

    /** Tells the adapter's observers of its changes. */
    public static final class AdapterObservable extends Observable<AdapterObserver> {
        /** notifyStateRestorationPolicyChanged. */
        public void f() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onStateRestorationPolicyChanged();
        }

        /** notifyItemRangeChanged. */
        public void c(int position, int count, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeChanged(position, count, payload);
        }

        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }

        public void notifyItemRangeInserted(int position, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeInserted(position, count);
        }

        public void notifyItemRangeRemoved(int position, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeRemoved(position, count);
        }

        public void notifyItemMoved(int from, int to) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeMoved(from, to, 1);
        }
    }
}
