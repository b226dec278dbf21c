// Stand-in for Material's colour helpers: a theme colour and one colour layered
// over another.
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

public final class MaterialColors {
    // The theme's colour for attr (a colour value or a colour resource), or defaultColor when unset.
    public static int getColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    // overlay, its alpha scaled by overlayAlpha, drawn over background.
    public static int layer(int background, int overlay, float overlayAlpha) {
        int alpha = Math.round((overlay >>> 24) * overlayAlpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, alpha), background);
    }
}
