/*
 * Lets Picasso shrink a loaded image to a size limit before it is shown, as a Transformation.
 */
package com.dradario.bone.Utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Scales a bitmap down to fit within maxWidth by maxHeight, keeping its proportions. A bitmap
 * that already fits is left as it is.
 */
public class BitmapTransform implements Transformation {
    private final int maxWidth, maxHeight;

    public BitmapTransform(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The smaller ratio wins so both sides fit: 400x200 with limits 100x100 gives min(0.25,
        // 0.5) = 0.25 and a 100x50 result.
        float scale = Math.min((float) maxWidth / source.getWidth(), (float) maxHeight / source.getHeight());
        if (scale >= 1) {
            return source;
        }
        Bitmap result = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso uses this key when caching transformed images, so transforms with equal limits,
        // e.g. "100x100", share results.
        return maxWidth + "x" + maxHeight;
    }
}
