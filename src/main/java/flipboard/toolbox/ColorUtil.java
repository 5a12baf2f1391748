/*
 * Blends per channel by top's alpha fraction a: top × a + bottom × (1 − a), rounded.
 * Half-transparent red (alpha 128) over opaque white gives 255, 127, 127 at alpha 255.
 */
package flipboard.toolbox;

import android.graphics.Color;

public final class ColorUtil {
    /** Paints the translucent color top over bottom; the result keeps bottom's alpha. */
    public static int blend(int top, int bottom) {
        float a = Color.alpha(top) / 255f;
        return Color.argb(Color.alpha(bottom),
                Math.round(Color.red(top) * a + Color.red(bottom) * (1 - a)),
                Math.round(Color.green(top) * a + Color.green(bottom) * (1 - a)),
                Math.round(Color.blue(top) * a + Color.blue(bottom) * (1 - a)));
    }
}
