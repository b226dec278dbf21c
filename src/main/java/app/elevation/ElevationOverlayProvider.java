/*
 * Tints opaque surface-coloured backgrounds with an overlay colour whose strength depends on
 * elevation, using theme attributes resolved once in the constructor. compositeOverlay leaves
 * every other colour untouched. Otherwise it derives an overlay alpha from the elevation in dp,
 * layers the overlay colour over the opaque background, may composite a faint accent on top, and
 * finally restores the caller's original alpha.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import fenratec.video.ringtone.oncaller.screen.montage.llc.R;

import androidx.core.graphics.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayProvider {
    // Alpha given to the accent colour before it is composited over the overlaid surface.
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float displayDensity;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    /**
     * An attribute missing from the theme falls back to false or colour 0; density is kept to turn
     * pixel elevation into dp.
     */
    public ElevationOverlayProvider(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public final int compositeOverlay(int backgroundColor, float elevation) {
        float overlayAlpha;
        // Only opaque surface-coloured backgrounds receive the overlay.
        if (!this.enabled || ColorUtils.setAlphaComponent(backgroundColor, 255) != this.surfaceColor) {
            return backgroundColor;
        }
        float density = this.displayDensity;
        if (density <= 0.0f || elevation <= 0.0f) {
            overlayAlpha = 0.0f;
        } else {
            // Overlay strength grows logarithmically with the elevation in dp.
            overlayAlpha = Math.min(((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        // The input's own alpha is saved so the result keeps its transparency, while the layering
        // below works on the opaque version.
        int alpha = Color.alpha(backgroundColor);
        int color = MaterialColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), this.overlayColor, overlayAlpha);
        // The accent is skipped when there is no elevation or the theme gives no accent colour,
        // which resolves to 0.
        if (overlayAlpha > 0.0f && this.accentColor != 0) {
            color = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, OVERLAY_ACCENT_COLOR_ALPHA), color);
        }
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
