// Stand-in for androidx.core's WindowInsetsCompat (androidx.core ships only as an AAR): wraps the
// framework's WindowInsets; a(), b() and c() are its left, top and right system-window insets.
package compat;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    private final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int a() {
        return insets.getSystemWindowInsetLeft();
    }

    public int b() {
        return insets.getSystemWindowInsetTop();
    }

    public int c() {
        return insets.getSystemWindowInsetRight();
    }
}
