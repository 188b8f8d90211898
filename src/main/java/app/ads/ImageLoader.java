package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a web image into an ImageView: from a memory cache, else downloaded on a background
 * thread and decoded no larger than the view needs. A placeholder resource (0 for none) shows while
 * loading and an error resource (0 for none) when the image cannot be had. A view that is given a
 * new URL before the old one arrives (a recycled list row) keeps only the newest.
 */
public class ImageLoader {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public static void showImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, 0, 0);
    }

    public static void display(Context context, String url, ImageView imageView) {
        load(context, url, imageView, 0, 0);
    }

    public static void loadImage(Activity activity, String url, ImageView imageView, int placeholder, int error) {
        load(activity, url, imageView, placeholder, error);
    }

    public static void load(Context context, final String url, final ImageView imageView,
                            int placeholder, final int error) {
        if (imageView == null) {
            return;
        }
        synchronized (PENDING) {
            PENDING.put(imageView, url);
        }
        if (TextUtils.isEmpty(url)) {
            setResource(imageView, error != 0 ? error : placeholder);
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        setResource(imageView, placeholder);
        final int targetWidth = imageView.getWidth();
        final int targetHeight = imageView.getHeight();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url, targetWidth, targetHeight);
                if (bitmap != null) {
                    CACHE.put(url, bitmap);
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (PENDING) {
                            if (!url.equals(PENDING.get(imageView))) {
                                return;
                            }
                            PENDING.remove(imageView);
                        }
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            setResource(imageView, error);
                        }
                    }
                });
            }
        });
    }

    private static void setResource(ImageView imageView, int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    private static Bitmap download(String url, int targetWidth, int targetHeight) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            byte[] bytes;
            try (InputStream in = connection.getInputStream();
                 ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                bytes = out.toByteArray();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            if (targetWidth > 0 && targetHeight > 0) {
                while (options.outWidth / (sample * 2) >= targetWidth
                        && options.outHeight / (sample * 2) >= targetHeight) {
                    sample *= 2;
                }
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
