/*
 * One listener class serves both buttons of MessageDialogFragment, which tells them apart by the
 * action number it passes in: 0 for the close icon and 1 for the action button.
 */
package app.dialogs;

import android.view.View;

import com.android.app.models.Message;

import extensions.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

// Action 0 closes the dialog; any other action opens the message URL.
public final class MessageDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MessageDialogFragment fragment;

    public MessageDialogClickListener(MessageDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MessageDialogFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    // The fragment reference must not be null, or Intrinsics throws a
                    // NullPointerException naming this$0.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.dismiss();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // message is filled in by the fragment's onCreate from its arguments; if that
                    // never happened, the check below throws UninitializedPropertyAccessException.
                    Message message = fragment.message;
                    if (message == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("message");
                        // This throw is never reached, because the call above always throws.
                        throw null;
                    }
                    // The dialog stays open after the URL is opened.
                    ViewExtensions.openUrl(fragment, message.getUrl());
                    return;
                }
        }
    }
}
