// Stand-in for Glide's RequestBuilder: loads one image into an ImageView and tells the listener.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A drawable id loads at once on the calling thread. Any other source is read and decoded on a
 * background thread (scaled down by powers of two while it stays larger than the screen) and
 * delivered on the main thread; a view only takes the result of the last request made for it.
 */
public class RequestBuilder {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The last request made for each view; touched on the main thread only. */
    private static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();

    public final Context context;
    /** A String source or an Integer drawable id. */
    public final Object model;
    public RequestListener listener;
    public DiskCacheStrategy diskCacheStrategy;

    public RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /** Sets the disk cache strategy; kept only, as nothing is cached on disk. */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    /** Sets the listener told of the outcome. */
    public RequestBuilder listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    /** Loads into view. Must be called on the main thread. */
    public Target into(ImageView view) {
        ViewTarget target = new ViewTarget(view);
        CURRENT.put(view, this);
        if (model instanceof Integer) {
            try {
                deliver(target, context.getDrawable((Integer) model), null);
            } catch (RuntimeException e) {
                deliver(target, null, new GlideException("Failed to load resource " + model, e));
            }
            return target;
        }
        // Like a placeholder: the old image goes while the new one loads.
        view.setImageDrawable(null);
        LOADER.execute(() -> {
            Drawable drawable = null;
            GlideException error = null;
            try {
                drawable = new BitmapDrawable(context.getResources(), decode((String) model));
            } catch (Exception e) {
                error = new GlideException("Failed to load " + model, e);
            }
            Drawable result = drawable;
            GlideException failure = error;
            MAIN.post(() -> deliver(target, result, failure));
        });
        return target;
    }

    private void deliver(ViewTarget target, Drawable drawable, GlideException error) {
        if (CURRENT.get(target.view) != this) {
            return;
        }
        CURRENT.remove(target.view);
        if (error != null) {
            if (listener != null) {
                listener.onLoadFailed(error, model, target, true);
            }
            return;
        }
        boolean remote = model instanceof String && ((String) model).startsWith("http");
        if (listener == null || !listener.onResourceReady(drawable, model, target, remote ? DataSource.REMOTE : DataSource.LOCAL, true)) {
            target.view.setImageDrawable(drawable);
        }
    }

    private Bitmap decode(String source) throws IOException {
        byte[] data = readAll(open(source));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int max = Math.max(metrics.widthPixels, metrics.heightPixels);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= max && options.outHeight / (sample * 2) >= max) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + source);
        }
        return bitmap;
    }

    private InputStream open(String source) throws IOException {
        if (source.startsWith("http://") || source.startsWith("https://")) {
            return new URL(source).openStream();
        }
        Uri uri = source.startsWith("/") ? Uri.fromFile(new File(source)) : Uri.parse(source);
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(source);
        }
        return in;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** The ImageView a request loads into. */
    public static class ViewTarget implements Target {
        public final ImageView view;

        public ViewTarget(ImageView view) {
            this.view = view;
        }
    }
}
