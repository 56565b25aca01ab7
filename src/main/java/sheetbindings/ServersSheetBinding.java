/*
 * Holds the servers sheet's root view and its close icon, message text, list and title views. The
 * variant argument is accepted but not stored.
 */
package sheetbindings;

import android.view.View;

/** The servers sheet's binding. */
public final class ServersSheetBinding {
    public final View root;
    public final View closeIcon;
    public final View messageText;
    public final View recyclerView;
    public final View titleText;

    public ServersSheetBinding(View root, View closeIcon, View messageText, View recyclerView, View titleText, int variant) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
