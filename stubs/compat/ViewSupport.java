/* Stand-in for androidx.core's ViewCompat (an AAR): its per-view map. */
package compat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
