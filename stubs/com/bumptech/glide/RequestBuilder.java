/*
 * Stand-in for Glide 4's RequestBuilder: into(view) reads the URL's bytes on a background thread,
 * decodes them, applies the transformations in order and sets the bitmap on the main thread, then
 * tells the listener. A newer request on the same view drops the older one's result.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder extends BaseRequestOptions {
    // Read and written on the main thread only: each view's latest request.
    private static final Map<ImageView, Object> LATEST = new WeakHashMap<>();
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private final String model;
    private RequestListener listener;

    RequestBuilder(String model) {
        this.model = model;
    }

    public RequestBuilder transform(BitmapTransformation... transformations) {
        for (BitmapTransformation transformation : transformations) {
            transform(transformation, true);
        }
        return this;
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions options) {
        super.apply(options);
        return this;
    }

    public RequestBuilder listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike Glide, which throws when into is called off the main thread, this stub does not check
     * the thread.
     */
    public void into(ImageView view) {
        Object request = new Object();
        LATEST.put(view, request);
        if (model == null || model.trim().isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        List<BitmapTransformation> steps = new ArrayList<>(transformations);
        RequestListener listener = this.listener;
        String model = this.model;
        LOADER.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = decode(model);
                // A view not yet laid out gets the bitmap's own size here, where Glide waits for
                // the view's layout to learn it.
                boolean sized = view.getWidth() > 0 && view.getHeight() > 0;
                int width = sized ? view.getWidth() : bitmap.getWidth();
                int height = sized ? view.getHeight() : bitmap.getHeight();
                for (BitmapTransformation step : steps) {
                    bitmap = step.transform(bitmap, width, height);
                }
            } catch (IOException | RuntimeException e) {
                // A failure is only printed, where Glide tells the listener's onLoadFailed
                // instead.
                e.printStackTrace();
                return;
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (LATEST.get(view) != request) {
                    return;
                }
                BitmapDrawable drawable = new BitmapDrawable(view.getResources(), result);
                view.setImageDrawable(drawable);
                if (listener != null) {
                    listener.onResourceReady(drawable, model, DataSource.REMOTE);
                }
            });
        });
    }

    private static Bitmap decode(String url) throws IOException {
        // Unlike Glide, there is no cache: every load fetches the URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            byte[] bytes = in.readAllBytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IOException("Not an image: " + url);
            }
            return bitmap;
        } finally {
            connection.disconnect();
        }
    }
}
