/*
 * Stand-in for androidx.swiperefreshlayout's SwipeRefreshLayout (an AAR): a frame whose content, pulled
 * down from its top by more than a quarter of its height (at least 64 px), starts a refresh and tells
 * the listener.
 */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only the first child's scroll offset is checked, where SwipeRefreshLayout asks
            // whether its target can scroll up.
            downY = getChildCount() > 0 && getChildAt(0).getScrollY() > 0 ? -1 : event.getY();
        }
        return downY >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() > downY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && downY >= 0) {
            boolean pulled = event.getY() - downY > Math.max(64, getHeight() / 4);
            downY = -1;
            if (pulled && !refreshing) {
                refreshing = true;
                if (listener != null) {
                    // Called at once on release, where SwipeRefreshLayout calls it after its
                    // spinner animation ends.
                    listener.onRefresh();
                }
            }
        }
        return downY >= 0 || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
