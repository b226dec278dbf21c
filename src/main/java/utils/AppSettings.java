/*
 * Opens the preferences file in private mode once and keeps a single editor on it; changes made
 * through editor show up in sharedPreferences reads only after apply or commit.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file ("Full_Screen_Video_Ringtone") and an editor on it; the purchase flag
 * is read through the first and written through the second.
 */
public final class AppSettings {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public AppSettings(Context context) {
        this.sharedPreferences = context.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        this.editor = this.sharedPreferences.edit();
    }
}
