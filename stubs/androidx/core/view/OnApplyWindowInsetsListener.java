// Stand-in for androidx.core's OnApplyWindowInsetsListener (androidx.core ships only as an AAR):
// hears a view's window insets and gives back the insets to pass on.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
