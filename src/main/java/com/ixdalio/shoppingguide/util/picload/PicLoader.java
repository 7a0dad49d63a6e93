/*
 * Wraps Glide so that screens load a picture with one static call. load shows a URL with Glide's
 * defaults. loadRoundedCorner decodes to a bitmap and passes it through a private transformation
 * that draws the picture as a rounded rectangle. The transformation's id joins the radius and
 * margin, so Glide caches each combination separately.
 */
package com.ixdalio.shoppingguide.util.picload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixdalio.shoppingguide.util.picload.glide.PicLoadGlideOptions.CornerType;

/**
 * Loads pictures into image views through Glide.
 */
public class PicLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The picture inset by margin px, its corners rounded with radius px.
     */
    public static void loadRoundedCorner(Context context, int radius, int margin, CornerType cornerType,
                                         String url, ImageView imageView) {
        // asBitmap is needed because a BitmapTransformation works only on decoded bitmaps.
        Glide.with(context).load(url).asBitmap().transform(new RoundedCorners(context, radius, margin)).into(imageView);
    }

    private static class RoundedCorners extends BitmapTransformation {
        private final int radius;
        private final int margin;

        RoundedCorners(Context context, int radius, int margin) {
            super(context);
            this.radius = radius;
            this.margin = margin;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // The output has the source's size, not outWidth and outHeight. The band left by the
            // margin stays transparent, because nothing is drawn there.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP shaders paint the source pixels at their own coordinates, so the rectangle
            // shows the part of the picture it covers. With margin 10 on a 200×100 bitmap, that is
            // the area from (10,10) to (190,90).
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            return "RoundedCorners(radius=" + radius + ", margin=" + margin + ")";
        }
    }
}
