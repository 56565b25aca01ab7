/*
 * Shows a video player's details in a bottom sheet. onCreate parses a VideoResponse from JSON in
 * the arguments, onCreateView inflates the layout and keeps its five child views in a binding, and
 * onViewCreated loads the player icon, sets the name and description, and wires both buttons
 * through VideoDialogClickListener. The close icon is always visible. onViewCreated depends on
 * both binding and data being set by the earlier steps.
 */
package app.dialogs;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bindings.VideoDialogBinding;

import com.android.app.R;
import com.android.app.network.responses.VideoResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.viewbinding.ViewBindings;

public final class VideoDialogFragment extends BottomSheetDialogFragment {
    public static final int MARKER;
    /**
     * Set in onCreateView once all five child views are found.
     */
    public VideoDialogBinding binding;
    /**
     * Parsed in onCreate; it stays null without arguments, and every later read then throws.
     */
    public VideoResponse data;

    static {
        MARKER = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle args = arguments;
        if (args != null) {
            // If PLAYER_DATA is missing, getString gives null, Gson returns null for null input,
            // and the check below throws.
            Object o = new Gson().fromJson(args.getString("PLAYER_DATA"), VideoResponse.class);
            Intrinsics.checkNotNullExpressionValue(o, "fromJson(...)");
            data = (VideoResponse) o;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater argument is only null-checked; the fragment's own cached inflater, created
        // once through onGetLayoutInflater, builds the view.
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
            this.layoutInflater = layoutInflater;
        }
        // Inflated with no parent, so the root's layout_ attributes in the XML are not turned into
        // layout params.
        View view = layoutInflater.inflate(R.layout.video_dialog, null, false);
        // id tracks the view being looked up, so when a lookup fails, the exception after the
        // chain names that child.
        int id = R.id.action_button;
        LinearLayout actionButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.action_button);
        if (actionButton != null) {
            id = R.id.close_icon;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.close_icon);
            if (closeIcon != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (icon != null) {
                    id = R.id.message;
                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                    if (descriptionText != null) {
                        id = R.id.title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (titleText != null) {
                            LinearLayout root;
                            // The binding is stored and its root returned only when every child
                            // exists.
                            binding = new VideoDialogBinding(root = (LinearLayout) view, actionButton, closeIcon, icon,
                                    descriptionText, titleText);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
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
        // Each use of binding or data below reads the field again and checks it for null; action 0
        // makes the close icon dismiss the dialog.
        VideoDialogBinding binding1 = binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding1.closeIcon).setOnClickListener(new VideoDialogClickListener(this, 0));
        Context context = getContext();
        // Glide needs an attached fragment; a null context throws with this message.
        Intrinsics.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The request manager is taken for this fragment, so Glide ties the load to the fragment's
        // lifecycle.
        RequestManager requests = (RequestManager) Glide.get(context).requestManagerRetriever.get(this);
        VideoResponse response = data;
        if (response == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        // CenterCrop first fits the player icon to the view's bounds, then CircleCrop masks it
        // into a circle.
        RequestBuilder builder = requests.load(response.getPlayerIcon()).transform(new CenterCrop(),
                new CircleCrop());
        VideoDialogBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        builder.into((ImageView) binding2.icon);
        VideoDialogBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView titleText = (TextView) binding3.titleText;
        VideoResponse response1 = data;
        if (response1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        // The title and description come straight from the response's player name and player
        // description.
        titleText.setText(response1.getPlayerName());
        VideoDialogBinding binding4 = binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView descriptionText = (TextView) binding4.descriptionText;
        VideoResponse response2 = data;
        if (response2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        descriptionText.setText(response2.getPlayerDesc());
        // Action 1 makes the action button open the download URL and then dismiss the dialog.
        VideoDialogBinding binding5 = binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) binding5.actionButton).setOnClickListener(new VideoDialogClickListener(this, 1));
    }
}
