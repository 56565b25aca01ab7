/*
 * Holds the message sheet's root and its six child views as final fields, each set once by the
 * constructor. They are typed only as View, so any widget-specific call needs a cast.
 */
package bindings;

import android.view.View;

/** The message sheet's binding. */
public final class MessageDialogBinding {
    public final View root;
    public final View actionText;
    public final View actionButton;
    public final View closeIcon;
    public final View icon;
    public final View messageText;
    public final View titleText;

    public MessageDialogBinding(View root, View actionText, View actionButton, View closeIcon, View icon, View messageText, View titleText) {
        this.root = root;
        this.actionText = actionText;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
        this.icon = icon;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
