// Stand-in for Material's BottomSheetDialog edge-to-edge callback (Material ships only as an AAR):
// built for one set of window insets; attach(window) pads the top of the window's content by the
// top system-window inset, so the sheet stays clear of the status bar. The context is where
// Material reads the sheet's colours from; this stand-in does not need it.
package sheet;

import android.content.Context;
import android.view.View;
import android.view.Window;
import compat.WindowInsetsCompat;

public class InsetsListener {
    private final int insetTop;

    public InsetsListener(Context context, WindowInsetsCompat insets) {
        this.insetTop = insets.b();
    }

    public void attach(Window window) {
        View content = window.findViewById(android.R.id.content);
        content.setPadding(content.getPaddingLeft(), insetTop, content.getPaddingRight(), content.getPaddingBottom());
    }
}
