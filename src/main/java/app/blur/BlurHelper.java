/*
 * Blurs bitmaps and views. blur draws the source into an ARGB_8888 overlay shrunk by the sampling
 * divisor and tinted with the factor's color, then blurs it with the RenderScript blur intrinsic.
 * If that throws RSRuntimeException, it uses the software stack blur instead. When sampling
 * exceeds 1, it scales the result back to the factor's full size. blurView snapshots a view's
 * drawing cache and feeds it to blur. Both blur routines write into the overlay they receive and
 * return that same bitmap.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import app.util.SizeUtils;

public class BlurHelper {

    public static Bitmap blur(Context context, Bitmap bitmap, BlurFactor blurFactor) {
        // Sampling must be at least 1, and integer division truncates: a width of 1081 at sampling
        // 4 gives a 270-pixel overlay.
        int width = blurFactor.width / blurFactor.sampling;
        int height = blurFactor.height / blurFactor.sampling;
        // When SizeUtils rejects the reduced size, nothing is allocated and the caller gets null.
        if (SizeUtils.isInvalid(width, height)) {
            return null;
        }
        Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Scaling by 1/sampling lets the full-size source, drawn at the origin, fill the small
        // overlay: at sampling 4 a 1080-pixel source lands in 270 pixels.
        canvas.scale(1 / (float) blurFactor.sampling, 1 / (float) blurFactor.sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_ATOP paints the tint only where the source has alpha, and the default
        // Color.TRANSPARENT leaves the source unchanged.
        paint.setColorFilter(new PorterDuffColorFilter(blurFactor.color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        Bitmap result;
        try {
            // The radius goes straight to ScriptIntrinsicBlur.setRadius, whose accepted range tops
            // out at 25, the value of MAX_RADIUS.
            result = renderScriptBlur(context, overlay, blurFactor.radius);
        } catch (RSRuntimeException e) {
            // RenderScript unavailable: fall back to the software blur
            result = stackBlur(overlay, blurFactor.radius, true);
        }
        if (blurFactor.sampling == 1) {
            return result;
        }
        // Scale the blurred overlay back up to the full size with filtering, then recycle the
        // small bitmap, since only the scaled copy is returned.
        Bitmap scale = Bitmap.createScaledBitmap(result, blurFactor.width, blurFactor.height, true);
        result.recycle();
        return scale;
    }

    public static Bitmap blurView(View view, BlurFactor blurFactor) {
        // Enabling and then destroying the drawing cache makes getDrawingCache render a fresh
        // high-quality snapshot rather than return a stale one.
        view.setDrawingCacheEnabled(true);
        view.destroyDrawingCache();
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = BlurHelper.blur(view.getContext(), drawingCache, blurFactor);
        // blur has already drawn the cache into its own overlay, so the cache bitmap is recycled
        // here even when blur returned null.
        drawingCache.recycle();
        return bitmap;
    }

    /**
     * Runs the blur intrinsic over bitmap and copies the output back into it, so the caller's
     * bitmap is changed and returned. An RSRuntimeException from any step propagates after the
     * finally block frees whatever was created.
     */
    private static Bitmap renderScriptBlur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript renderScript = null;
        Allocation inputAllocation = null;
        Allocation outputAllocation = null;
        ScriptIntrinsicBlur blurScript = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            inputAllocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
            // U8_4 means four unsigned 8-bit channels per pixel, the layout of the ARGB_8888
            // overlay that blur passes in.
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blurScript.setInput(inputAllocation);
            blurScript.setRadius(radius);
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(bitmap);
        } finally {
            // Each resource is released only if it was created before a failure. Contexts go
            // through releaseAllContexts on API 23 and up, and through destroy below that.
            if (renderScript != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RenderScript.releaseAllContexts();
                } else {
                    renderScript.destroy();
                }
            }
            if (inputAllocation != null) {
                inputAllocation.destroy();
            }
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
        }
        return bitmap;
    }

    // Software stack blur: a horizontal pass into r/g/b, then a vertical pass back into pix.
    private static Bitmap stackBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // With canReuseInBitmap the result is written straight into sentBitmap; otherwise a
        // mutable copy receives it.
        Bitmap bitmap;
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }
        if (radius < 1) {
            return (null);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // pix holds packed ARGB pixels row by row at index y*w+x; r, g and b hold the horizontally
        // blurred channels in the same layout.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int widthMinus1 = w - 1;
        int heightMinus1 = h - 1;
        int divide = radius + radius + 1;
        int[] r = new int[w * h];
        int[] g = new int[w * h];
        int[] b = new int[w * h];
        int rsum;
        int gsum;
        int bsum;
        int[] vmin = new int[Math.max(w, h)];
        // divSum becomes (radius+1)^2, the sum of the triangular weights: for radius 2, divide is
        // 5 and (6>>1)^2 = 9 = 1+2+3+2+1.
        int divSum = (divide + 1) >> 1;
        divSum *= divSum;
        // dv turns a weighted sum into its average by lookup. The largest possible sum,
        // 255*divSum, stays below the table's 256*divSum entries.
        int[] dv = new int[256 * divSum];
        for (int i = 0; i < 256 * divSum; i++) {
            dv[i] = (i / divSum);
        }
        // stack is a circular buffer holding the r, g and b of each of the divide pixels in the
        // current window.
        int[][] stack = new int[divide][3];
        int stackpointer;
        int stackstart;
        int[] sir;
        int rbs;
        int rOutSum;
        int gOutSum;
        int bOutSum;
        int rInSum;
        int gInSum;
        int bInSum;
        int p;
        int x;
        int y;
        int i;
        int yp;
        int yi;
        int yw = yi = 0;
        int radiusPlus1 = radius + 1;
        for (y = 0; y < h; y++) {
            rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rsum = gsum = bsum = 0;
            for (i = -radius; i <= radius; i++) {
                // Offsets are clamped to columns 0..w-1, so at a row's left edge pixel 0 fills
                // every slot left of the center.
                p = pix[yi + Math.min(widthMinus1, Math.max(i, 0))];
                int[] sir1 = stack[i + radius];
                sir1[0] = (p & 0xff0000) >> 16;
                sir1[1] = (p & 0x00ff00) >> 8;
                sir1[2] = (p & 0x0000ff);
                // The weight falls linearly from radius+1 at the center to 1 at the edges. Pixels
                // right of center feed the in-sums; the center and left half feed the out-sums.
                rbs = radiusPlus1 - Math.abs(i);
                rsum += sir1[0] * rbs;
                gsum += sir1[1] * rbs;
                bsum += sir1[2] * rbs;
                if (i > 0) {
                    rInSum += sir1[0];
                    gInSum += sir1[1];
                    bInSum += sir1[2];
                } else {
                    rOutSum += sir1[0];
                    gOutSum += sir1[1];
                    bOutSum += sir1[2];
                }
            }
            stackpointer = radius;
            for (x = 0; x < w; x++) {
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                // Moving one step right lowers every left-half weight by one, and subtracting the
                // out-sums does that in a single step.
                rsum -= rOutSum;
                gsum -= gOutSum;
                bsum -= bOutSum;
                // stackstart is the oldest, leftmost slot. Its channels leave the out-sums, and
                // the slot is reused for the pixel entering on the right.
                stackstart = (stackpointer - radius + divide) % divide;
                sir = stack[stackstart];
                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];
                // The entering column depends only on x, so it is computed on the first row,
                // clamped to the last column, and reused for every later row.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, widthMinus1);
                }
                p = pix[yw + vmin[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];
                // Adding the in-sums, which now include the new pixel, raises every right-half
                // weight by one.
                rsum += rInSum;
                gsum += gInSum;
                bsum += bInSum;
                // The center advances, and the new center pixel moves from the in-sums to the
                // out-sums so the two halves stay split at the center.
                stackpointer++;
                stackpointer %= divide;
                sir = stack[stackpointer % divide];
                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];
                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];
                yi++;
            }
            yw += w;
        }
        // Vertical pass: the same sliding window runs down each column of r, g and b and writes
        // the final colors into pix.
        for (x = 0; x < w; x++) {
            rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rsum = gsum = bsum = 0;
            yp = -radius * w;
            for (i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;
                int[] sir1 = stack[i + radius];
                sir1[0] = r[yi];
                sir1[1] = g[yi];
                sir1[2] = b[yi];
                rbs = radiusPlus1 - Math.abs(i);
                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                if (i > 0) {
                    rInSum += sir1[0];
                    gInSum += sir1[1];
                    bInSum += sir1[2];
                } else {
                    rOutSum += sir1[0];
                    gOutSum += sir1[1];
                    bOutSum += sir1[2];
                }
                // yp stops advancing once i reaches heightMinus1, so offsets past the last row
                // reread it: with h 2 and radius 3, offsets 1 to 3 all read row 1.
                if (i < heightMinus1) {
                    yp += w;
                }
            }
            yi = x;
            stackpointer = radius;
            for (y = 0; y < h; y++) {
                // keep the original alpha, replace the color channels
                pix[yi] = pix[yi] & 0xff000000 | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                rsum -= rOutSum;
                gsum -= gOutSum;
                bsum -= bOutSum;
                stackstart = (stackpointer - radius + divide) % divide;
                sir = stack[stackstart];
                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];
                // vmin is reused to hold row offsets already multiplied by w, filled on the first
                // column. Its size, max(w,h), fits both passes.
                if (x == 0) {
                    vmin[y] = Math.min(y + radiusPlus1, heightMinus1) * w;
                }
                p = x + vmin[y];
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];
                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];
                rsum += rInSum;
                gsum += gInSum;
                bsum += bInSum;
                stackpointer++;
                stackpointer %= divide;
                sir = stack[stackpointer];
                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];
                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];
                yi += w;
            }
        }
        // setPixels needs a mutable bitmap, which holds for createBitmap's overlay and for the
        // mutable copy.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return (bitmap);
    }

}
