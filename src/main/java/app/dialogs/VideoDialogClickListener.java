/*
 * One listener class serves both buttons of VideoDialogFragment, which tells them apart by the
 * action number it passes in: 0 for the close icon and 1 for the action button.
 */
package app.dialogs;

import android.view.View;

import com.android.app.network.responses.VideoResponse;

import extensions.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

// Action 0 closes the dialog; any other action opens the download URL and then closes it.
public final class VideoDialogClickListener implements View.OnClickListener {
    public final int action;
    public final VideoDialogFragment fragment;

    public VideoDialogClickListener(VideoDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoDialogFragment fragment = this.fragment;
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
                    // data is set by the fragment's onCreate from PLAYER_DATA; if it is still
                    // null, this throws UninitializedPropertyAccessException before any URL is
                    // opened.
                    VideoResponse response = fragment.data;
                    if (response == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    ViewExtensions.openUrl(fragment, response.getDownloadUrl());
                    // The dialog closes only after openUrl returns; if openUrl throws, the dialog
                    // stays open.
                    fragment.dismiss();
                    return;
                }
        }
    }
}
