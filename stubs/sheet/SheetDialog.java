// Stand-in for Material's BottomSheetDialog (Material ships only as an AAR): a framework Dialog
// with its sheet's behavior, the context it was made with, and the edge-to-edge insets callback
// now in use (none until insets arrive).
package sheet;

import android.app.Dialog;
import android.content.Context;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDialog extends Dialog {
    public final Context context;
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public InsetsListener insetsListener;

    public SheetDialog(Context context) {
        super(context);
        this.context = context;
    }
}
