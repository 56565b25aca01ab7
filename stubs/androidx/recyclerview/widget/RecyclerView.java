/*
 * Stand-in for androidx.recyclerview's RecyclerView (the library ships only as an AAR): a LinearLayout,
 * vertical unless the layout sets android:orientation, that makes one holder per adapter item and binds
 * it. The adapter's changes reach it through its data observer (app.paging.LayoutRunnable), which posts
 * the update runnable mUpdateChildViewsRunnable or asks for a layout; the next update or measure binds every item again.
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

public class RecyclerView extends LinearLayout {
    /** Attached to a window. */
    public boolean mIsAttached;
    public boolean mHasFixedSize;
    /** Applies the adapter's pending changes. */
    public final Runnable mUpdateChildViewsRunnable = this::applyUpdates;
    /** Set when the next measure is to apply the adapter's changes. */
    public boolean mAdapterUpdateDuringMeasure;
    private final LayoutRunnable observer = new LayoutRunnable(1, this);
    private final List<ViewHolder> holders = new ArrayList<>();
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
            this.adapter.mObservable.unregisterObserver(observer);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(observer);
        }
        applyUpdates();
    }

    /** Brings the item's row to the top. */
    public void scrollToPosition(int position) {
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
        // A fixed 16 px slop in this stub, where RecyclerView uses the scaled touch slop from
        // ViewConfiguration.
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
        mAdapterUpdateDuringMeasure = false;
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            removeViewAt(getChildCount() - 1);
        }
        while (holders.size() < count) {
            ViewHolder holder = adapter.onCreateViewHolder(this);
            holders.add(holder);
            addView(holder.itemView);
        }
        // Binds every item on each update, while RecyclerView binds only the rows its layout
        // manager shows and those that changed.
        for (int i = 0; i < count; i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mAdapterUpdateDuringMeasure) {
            applyUpdates();
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIsAttached = false;
    }

    /** Holds an item's view. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** The adapter; mStateRestorationPolicy is 1 allow, 2 prevent when empty, 3 prevent. */
    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();
        public int mStateRestorationPolicy = 1;

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1L;
        }

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /**
         * No view type in this stub, so there is one kind of holder; RecyclerView passes a
         * ViewGroup parent and a viewType.
         */
        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);
    }

    /** Told of an adapter's changes. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        /**
         * Falls back to onChanged in this stub; in RecyclerView the range callbacks do nothing by
         * default.
         */
        public void onItemRangeChanged(int position, int count, Object payload) {
            onChanged();
        }

        public void onItemRangeInserted(int position, int count) {
            onChanged();
        }

        public void onItemRangeRemoved(int position, int count) {
            onChanged();
        }

        public void onItemRangeMoved(int from, int to, int count) {
            onChanged();
        }

        public void onStateRestorationPolicyChanged() {
        }
    }

    /** Tells the adapter's observers of its changes. */
    public static final class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyStateRestorationPolicyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onStateRestorationPolicyChanged();
        }

        public void notifyItemRangeChanged(int position, int count, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeChanged(position, count, payload);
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
