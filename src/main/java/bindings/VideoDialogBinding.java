/*
 * Holds the player sheet's root and its five child views as final fields, each set once by the
 * constructor. Unlike the message sheet's binding, it has no action text view.
 */
package bindings;

import android.view.View;

/** The player sheet's binding. */
public final class VideoDialogBinding {
    public final View root;
    public final View actionButton;
    public final View closeIcon;
    public final View icon;
    public final View descriptionText;
    public final View titleText;

    public VideoDialogBinding(View root, View actionButton, View closeIcon, View icon, View descriptionText, View titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
        this.icon = icon;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
