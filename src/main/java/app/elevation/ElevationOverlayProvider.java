package app.elevation;

import android.content.Context;
import android.graphics.Color;

import fenratec.video.ringtone.oncaller.screen.montage.llc.R;

import b0.ColorUtils;
import w3.Assertions;
import w4.ThemeAttributes;

/**
 * Overlays theme-driven elevation tint on surface-coloured backgrounds. All colours are resolved
 * once in the constructor, so later theme changes are not seen.
 */
public final class ElevationOverlayProvider {
    // Alpha given to the accent colour before it is composited over the overlaid surface.
    public static final int ROUNDED_SCALE = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float displayDensity;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean overlayEnabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlay = Assertions.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accent = Assertions.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = Assertions.resolveColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.displayDensity = density;
    }

    public final int compositeOverlay(int i5, float f) {
        float f4;
        // Only opaque surface-coloured backgrounds receive the overlay.
        if (!this.enabled || ColorUtils.setAlphaComponent(i5, 255) != this.surfaceColor) {
            return i5;
        }
        float f10 = this.displayDensity;
        // Zero or negative density or elevation gives no overlay. Dividing by a zero density would
        // otherwise be undefined.
        if (f10 <= 0.0f || f <= 0.0f) {
            f4 = 0.0f;
        } else {
            // Overlay strength grows logarithmically with the elevation in dp.
            f4 = Math.min((((((float) Math.log1p((double) (f / f10))) * 4.5f) + 2.0f) / 100.0f) * 1.0f, 1.0f);
        }
        int alpha = Color.alpha(i5);
        int i10 = Assertions.layer(f4, ColorUtils.setAlphaComponent(i5, 255), this.overlayColor);
        // The accent is applied only when there is an overlay and an accent colour other than 0
        // was resolved.
        if (f4 > 0.0f && this.accentColor != 0) {
            i10 = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, ROUNDED_SCALE), i10);
        }
        // Work is done on an opaque copy. The caller's original alpha is put back here.
        return ColorUtils.setAlphaComponent(i10, alpha);
    }
}
