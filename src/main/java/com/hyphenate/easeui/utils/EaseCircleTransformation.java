/*
 * A Glide transformation that crops a bitmap to its centred square and paints that square as a
 * circle onto a pooled or newly made bitmap of the same size.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class EaseCircleTransformation extends BitmapTransformation {
    public EaseCircleTransformation(Context context) {
        super(context);
    }

    public EaseCircleTransformation(BitmapPool pool) {
        super(pool);
    }

    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
                                         int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Worked case: a 200x100 source gives size 100, x 50 and y 0, so the middle 100x100 square
        // is kept.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // A pooled bitmap is reused when one of this size and config is available. Otherwise a new
        // one is allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // A circle of radius size/2 is drawn at the centre, and the clamped shader fills it from
        // the squared image. Anti-aliasing smooths its edge.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    /**
     * Glide keys its cache on this id, so every instance counts as the same transformation.
     */
    @Override public String getId() {
        return getClass().getName();
    }
}
