/*
 * Starts the poster_in animation on a poster view once an image has loaded, with mode choosing
 * whether the poster belongs to a PostActivity or a PostFragment. Both paths load a fresh
 * Animation on each call and read the owner's late-initialised binding, failing with
 * UninitializedPropertyAccessException if it was never set.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.databinding.ActivityPostBinding;
import app.databinding.FragmentPostBinding;

import com.android.app.R;
import com.android.app.activities.PostActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;

import kotlin.jvm.internal.Intrinsics;

import search.PostFragment;

public final class PosterAnimationListener implements RequestListener {
    /**
     * 0 means target is a PostActivity; any other value means a PostFragment.
     */
    public final int mode;
    public final Object target;

    public PosterAnimationListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * drawable, model and dataSource are not read; only the owner held in target is used.
     */
    public final void onResourceReady(Drawable drawable, Object model, DataSource dataSource) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                // Animate the poster once its image has loaded.
                PostActivity activity = (PostActivity) target;
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.poster_in);
                ActivityPostBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.poster.startAnimation(animation);
                return;
            }
            default: {
                PostFragment fragment = (PostFragment) target;
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                Animation animation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.poster_in);
                FragmentPostBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.poster.startAnimation(animation);
                return;
            }
        }
    }
}
