/*
 * Shows one Message in a bottom sheet. onCreate parses the message from JSON in the arguments,
 * onCreateView inflates the layout and keeps the child views in a binding, and onViewCreated fills
 * those views and wires both buttons through MessageDialogClickListener. The binding and message
 * fields are shared by these steps, so they must run in the framework's order: onViewCreated fails
 * if either field is still unset. onDismiss calls an optional callback before the base dismissal.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bindings.MessageDialogBinding;

import com.android.app.R;
import com.android.app.models.Message;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import views.ViewVisibility;

import kotlin.jvm.functions.Function0;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.viewbinding.ViewBindings;

public final class MessageDialogFragment extends BottomSheetDialogFragment {
    public static final int MARKER;
    /**
     * Set in onCreateView once all six child views are found.
     */
    public MessageDialogBinding binding;
    /**
     * Parsed in onCreate; it stays null when the fragment has no arguments, and later reads then
     * throw.
     */
    public Message message;
    /**
     * An optional hook for dismissal; when it is null, dismissing does nothing extra.
     */
    public Function0 onDismissCallback;

    static {
        MARKER = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments, message stays unset. That is not an error here, but onViewCreated
        // will fail on it later.
        BaseBundle args = arguments;
        if (args != null) {
            // Gson parses the string stored under MESSAGE_DATA. If the key is missing, getString
            // gives null, Gson returns null for null input, and the not-null check below throws.
            Object o = new Gson().fromJson(args.getString("MESSAGE_DATA"), Message.class);
            Intrinsics.checkNotNullExpressionValue(o, "fromJson(...)");
            message = (Message) o;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater argument is only null-checked. The view is built with the fragment's own
        // inflater, which is created once through onGetLayoutInflater and then reused.
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
            this.layoutInflater = layoutInflater;
        }
        // Inflated with no parent, so the root's layout_ attributes in the XML are not turned into
        // layout params.
        View view = layoutInflater.inflate(R.layout.message_dialog, null, false);
        // id always holds the view about to be looked up, so when a lookup returns null, the
        // exception after the chain names that view; for example, a layout with no close_icon
        // fails with the resource name of close_icon.
        int id = R.id.action_text;
        TextView actionText = (TextView) ViewBindings.findChildViewById(view, R.id.action_text);
        if (actionText != null) {
            id = R.id.action_button;
            LinearLayout actionButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.action_button);
            if (actionButton != null) {
                id = R.id.close_icon;
                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.close_icon);
                if (closeIcon != null) {
                    id = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                    if (icon != null) {
                        id = R.id.message;
                        TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                        if (messageText != null) {
                            id = R.id.title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (titleText != null) {
                                // The binding is stored and its root returned only when all six
                                // children exist.
                                LinearLayout root = (LinearLayout) (binding = new MessageDialogBinding((LinearLayout) view,
                                        actionText, actionButton, closeIcon, icon, messageText, titleText)).root;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each use of binding or message below reads the field again and checks it for null.
        MessageDialogBinding binding1 = binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding1.closeIcon).setOnClickListener(new MessageDialogClickListener(this, 0));
        MessageDialogBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView closeIcon = (ImageView) binding2.closeIcon;
        Intrinsics.checkNotNullExpressionValue(closeIcon, "closeIcon");
        Message message1 = message;
        if (message1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        // When the message is forced, the close icon is hidden, which removes that way of closing
        // the dialog.
        ViewVisibility.setVisible(closeIcon, !message1.getForce());
        Context context = getContext();
        // Glide needs an attached fragment; a null context throws with this message.
        Intrinsics.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The request manager is taken for this fragment, so Glide ties the image load to the
        // fragment's lifecycle.
        RequestManager requests = (RequestManager) Glide.get(context).requestManagerRetriever.get(this);
        Message message2 = message;
        if (message2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        // CenterCrop first scales and crops the image to the view's bounds, then CircleCrop masks
        // the result into a circle.
        RequestBuilder builder = requests.load(message2.getIcon()).transform(new CenterCrop(),
                new CircleCrop());
        MessageDialogBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        builder.into((ImageView) binding3.icon);
        MessageDialogBinding binding4 = binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView titleText = (TextView) binding4.titleText;
        Message message3 = message;
        if (message3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        // The title, body and action label are copied straight from the message's fields.
        titleText.setText(message3.getTitle());
        MessageDialogBinding binding5 = binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView messageText = (TextView) binding5.messageText;
        Message message4 = message;
        if (message4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        messageText.setText(message4.getMessage());
        MessageDialogBinding binding6 = binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView actionText = (TextView) binding6.actionText;
        Message message5 = message;
        if (message5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        actionText.setText(message5.getAction());
        // Action 1 makes the action button open the message URL.
        MessageDialogBinding binding7 = binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) binding7.actionButton).setOnClickListener(new MessageDialogClickListener(this, 1));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The callback runs before super.onDismiss, so it acts while the base class has not yet
        // finished the dismissal.
        Function0 callback = onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        super.onDismiss(dialog);
    }
}
