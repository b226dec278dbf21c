/*
 * Reads and writes app settings in one private SharedPreferences file named
 * Full_Screen_Video_Ringtone. Getters return stored strings or ints, falling back to an empty
 * string or 5. Setters write one boolean or string and commit synchronously. loadSelectedNumbers
 * turns the JSON stored under SelectNumber into a list of contacts with Gson. It treats an empty
 * document as null and rejects content left after the list.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.model.ContactModel;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import fenratec.video.ringtone.oncaller.screen.montage.llc.Setting_Activity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

public final class PreferenceStore {
    public SharedPreferences sharedPreferences;

    /**
     * Returns null when nothing is stored: the empty default makes peek reach end of input before
     * any token, and that EOFException is swallowed.
     */
    public final ArrayList<ContactModel> loadSelectedNumbers(Context context) {
        // Every method reopens the same private preferences file, so the sharedPreferences field only holds
        // the last one opened.
        this.sharedPreferences = context.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        Gson gson = new Gson();
        String json = this.sharedPreferences.getString("SelectNumber", "");
        // The subclassed token records ArrayList<ContactModel> as a full generic Type, so Gson
        // builds ContactModel elements rather than generic maps.
        Type type = new SelectedNumbersToken().type;
        Object result = null;
        if (json != null) {
            StringReader stringReader = new StringReader(json);
            JsonReader jsonReader = new JsonReader(stringReader);
            // Stays 1 when the stored document turns out to be empty.
            int isEmpty = 1;
            // Lenient parsing accepts loosely formatted JSON; the finally block turns it off again
            // so the trailing-content check below runs strictly.
            jsonReader.setLenient(true);
            try {
                jsonReader.peek();
                // Cleared once a first token exists, so an EOFException after this point means
                // truncated data and is rethrown.
                isEmpty = 0;
                result = gson.getAdapter(TypeToken.get(type)).read(jsonReader);
            } catch (EOFException e) {
                if (isEmpty == 0) {
                    throw new JsonIOException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonIOException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (AssertionError e) {
                // The assertion is rethrown with a labelled message and the original error kept as
                // its cause.
                AssertionError error = new AssertionError("AssertionError (GSON 2.9.0): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                jsonReader.setLenient(false);
            }
            // The trailing check runs only after a successful read; for example a stored "[]x"
            // parses the empty list, then strict peek meets x and the call fails with
            // JsonIOException.
            if (result != null) {
                try {
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonIOException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // Unchecked cast; null flows through when the stored value was empty.
        return (ArrayList<ContactModel>) result;
    }

    public final String getButtonLabel(Context context) {
        this.sharedPreferences = context.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        return this.sharedPreferences.getString("button", "");
    }

    public final String getRejectButtonLabel(Context context) {
        this.sharedPreferences = context.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        return this.sharedPreferences.getString("buttonreject", "");
    }

    /**
     * RingVolume and Volume both fall back to 5 when they have never been saved.
     */
    public final int getRingVolume(Context context) {
        this.sharedPreferences = context.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        return this.sharedPreferences.getInt("RingVolume", 5);
    }

    public final String getVideoPath(Context context) {
        this.sharedPreferences = context.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        return this.sharedPreferences.getString("video_path", "");
    }

    public final int getVolume(Context context) {
        this.sharedPreferences = context.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        return this.sharedPreferences.getInt("Volume", 5);
    }

    /**
     * commit writes to disk before returning, and its boolean success result is ignored here.
     */
    public final void setVolumeBothButton(Setting_Activity activity, boolean on) {
        this.sharedPreferences = activity.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putBoolean("VolumeBothButton", on);
        edit.commit();
    }

    public final void setVolumeRingButton(Setting_Activity activity, boolean on) {
        this.sharedPreferences = activity.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putBoolean("VolumeRingButton", on);
        edit.commit();
    }

    /**
     * This setter is the only one taking a plain Context; getVideoPath reads the same key and
     * returns an empty string until it is set.
     */
    public final void setVideoPath(Context context, String str) {
        this.sharedPreferences = context.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putString("video_path", str);
        edit.commit();
    }

    public final void setVolumeButton(Setting_Activity activity, boolean on) {
        this.sharedPreferences = activity.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putBoolean("VolumeButton", on);
        edit.commit();
    }
}
