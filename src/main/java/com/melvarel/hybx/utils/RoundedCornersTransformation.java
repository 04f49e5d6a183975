/*
 * Glide transformation that redraws a bitmap with rounded corners of a radius given in dp, reusing
 * a pooled bitmap of the same size when one is available.
 */
package com.melvarel.hybx.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private float radius = 0f;

    public RoundedCornersTransformation(Context context, int radiusDp) {
        super(context);
        // dp become pixels with the system display density: 8 dp at density 3.0 gives 24 px.
        this.radius = radiusDp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return applyRoundCorners(pool, toTransform);
    }

    private Bitmap applyRoundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // The output keeps the source size, since outWidth and outHeight are not used. When the
        // pool has no matching bitmap, a new ARGB_8888 bitmap is created.
        final Bitmap out = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap result = out;
        if (out == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The clamped shader fills the rounded rectangle with the source pixels at their own
        // positions.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override public String getId() {
        // The rounded radius is part of the cache id, so images rounded to 24 px and to 16 px are
        // cached apart.
        return getClass().getName() + Math.round(radius);
    }
}
