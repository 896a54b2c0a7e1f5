/*
 * Plain mutable settings for one blur: output size, radius, downsampling divisor and tint color,
 * all read by BlurHelper.
 */
package app.blur;

import android.graphics.Color;

public class BlurFactor {

    public static final int MAX_RADIUS = 25;
    public static final int DEFAULT_SAMPLING = 1;

    public int width;

    public int height;

    public int radius = MAX_RADIUS;

    public int sampling = DEFAULT_SAMPLING;

    public int color = Color.TRANSPARENT;

}
