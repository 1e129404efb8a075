/*
 * Wraps Glide's request builder for the app's image loads. Avatar loads share one circle-crop
 * transformation and the header placeholder, and differ only in whether the disk cache is used.
 * One method loads with a caller-chosen placeholder and no crop. Another blurs the image and
 * reports through a listener. downloadFile instead blocks for a file on disk.
 */
package com.selmedor.wosh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selmedor.wosh.R;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class GlideImageLoader {

    /**
     * Blocks the caller for up to 25 seconds while Glide fetches the image into its cache. Returns
     * null for an empty URL, and on interruption, failure or timeout.
     */
    public static File downloadFile(Context p_context, String p_url) {
        File result = null;
        if (StringUtil.isEmpty(p_url)) {
            return result;
        }
        // SIZE_ORIGINAL keeps the source dimensions, so the file is the unscaled download.
        FutureTarget<File> t_future = Glide.with(p_context).load(p_url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            result = t_future.get(25, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void loadResourceImage(Context p_context, ImageView imageView, int resource) {

        // The image comes from a local resource id, but it is still circle-cropped and cached like
        // a remote image.
        Glide.with(p_context)
                .load(resource)
                .placeholder(R.drawable.header_defaut).error(R.drawable.header_defaut).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CircleCropTransformation.getInstance(p_context))
                .into(imageView);
    }


    public static void loadImage(Context p_context, ImageView imageView, String p_url) {
        Glide.with(p_context)
                .load(p_url)
                .placeholder(R.drawable.header_defaut).error(R.drawable.header_defaut).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CircleCropTransformation.getInstance(p_context))
                .into(imageView);
    }

    /**
     * placeholderId is a drawable resource id, shown while loading and on failure. No crop is
     * applied.
     */
    public static void loadImageSized(Context p_context, ImageView imageView, String p_url, int placeholderId) {
        Glide.with(p_context)
                .load(p_url).placeholder(placeholderId).error(placeholderId).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Blurs with radius 16 using Glide's bitmap pool. The listener is told of success or failure,
     * and the banner placeholder shows meanwhile.
     */
    public static void loadImageTransformed(Context p_context, ImageView imageView, String p_url, RequestListener requestListener) {
        Glide.with(p_context)
                .load(p_url).listener(requestListener)
                .placeholder(R.drawable.banner_default).error(R.drawable.banner_default).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(p_context, Glide.get(p_context).getBitmapPool(), 16))
                .into(imageView);
    }

    public static void loadImageNoCache(Context p_context, ImageView imageView, String p_url) {
        // DiskCacheStrategy.NONE skips the disk cache on each load. Memory caching is not turned
        // off here.
        Glide.with(p_context)
                .load(p_url)
                .placeholder(R.drawable.header_defaut).error(R.drawable.header_defaut).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(CircleCropTransformation.getInstance(p_context))
                .into(imageView);
    }

    // 将图片裁剪为居中的圆形
    private static class CircleCropTransformation extends BitmapTransformation {
        /**
         * Holds one shared transformation, built with whatever context was passed first.
         */
        static CircleCropTransformation instance = null;

        private CircleCropTransformation(Context p_context) {
            super(p_context);
        }

        /**
         * Takes the centered square of the shorter side and paints it as a circle. For example, a
         * 300x200 source gives a size of 200 with x=50 and y=0. A pooled bitmap is reused when one
         * of that size is available.
         */
        private static Bitmap cropCircle(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP tiling repeats edge pixels, but the circle fits inside the square, so only
            // source pixels are drawn.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        /**
         * The first call creates the instance; later calls return it and ignore their context.
         */
        public static CircleCropTransformation getInstance(Context p_context) {
            if (instance == null) {
                synchronized (CircleCropTransformation.class) {
                    if (instance == null) {
                        instance = new CircleCropTransformation(p_context);
                    }
                }
            }
            return instance;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropCircle(pool, toTransform);
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key. Every circle-cropped load shares this one id.
            return getClass().getName();
        }
    }
}
