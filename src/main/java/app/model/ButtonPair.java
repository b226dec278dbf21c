/*
 * Pairs an accept-button bitmap with its matching decline-button bitmap; both fields are final.
 */
package app.model;

import android.graphics.Bitmap;

public final class ButtonPair {
    public final Bitmap accept;
    public final Bitmap decline;

    public ButtonPair(Bitmap accept, Bitmap decline) {
        this.accept = accept;
        this.decline = decline;
    }
}
