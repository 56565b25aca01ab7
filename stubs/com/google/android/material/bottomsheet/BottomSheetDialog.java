// Stand-in for Material's BottomSheetDialog (Material ships only as an AAR): a framework Dialog
// with its sheet's behavior, the context it was made with, and the edge-to-edge callback now in use
// (none until insets arrive).
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

public class BottomSheetDialog extends Dialog {
    public final Context context;
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public BottomSheetDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Built for one set of window insets; setWindow pads the top of the window's content by the top
     * system-window inset, so the sheet stays clear of the status bar. The context is where Material
     * reads the sheet's colours from; this stand-in does not need it.
     */
    public static class EdgeToEdgeCallback {
        private final int insetTop;

        public EdgeToEdgeCallback(Context context, WindowInsetsCompat insets) {
            this.insetTop = insets.getSystemWindowInsetTop();
        }

        public void setWindow(Window window) {
            View content = window.findViewById(android.R.id.content);
            content.setPadding(content.getPaddingLeft(), insetTop, content.getPaddingRight(), content.getPaddingBottom());
        }
    }
}
