// Stand-in for Material's BottomSheetBehavior (Material ships only as an AAR): only the list of
// callbacks registered with the sheet (Material's BottomSheetCallbacks, such as
// BottomSheetDialog.EdgeToEdgeCallback).
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public final ArrayList<Object> callbacks = new ArrayList<>();
}
