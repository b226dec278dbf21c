// Stand-in for Material's colour helpers (MaterialColors): a theme colour and one colour layered
// over another.
package w3;

import android.content.Context;
import android.util.TypedValue;

import b0.ColorUtils;

public final class Assertions {
    // The theme's colour for attr (a colour value or a colour resource), or defaultColor when unset.
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    // overlay, its alpha scaled by fraction, drawn over base.
    public static int layer(float fraction, int base, int overlay) {
        int alpha = Math.round((overlay >>> 24) * fraction);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, alpha), base);
    }
}
