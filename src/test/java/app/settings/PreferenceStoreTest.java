/*
 * Checks PreferenceStore.loadSelectedNumbers against JSON stored under SelectNumber in the app's
 * preferences file.
 */
package app.settings;

import static org.junit.Assert.*;

import android.content.Context;

import app.model.ContactModel;
import java.util.ArrayList;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * The string is written with commit so it is stored before loading; passing null writes
     * nothing and leaves the key absent.
     */
    ArrayList<ContactModel> load(String stored) {
        if (stored != null) {
            context.getSharedPreferences("Full_Screen_Video_Ringtone", 0).edit().putString("SelectNumber", stored).commit();
        }
        return new PreferenceStore().loadSelectedNumbers(context);
    }

    @Test
    public void storedSelectionReadsBack() {
        ArrayList<ContactModel> list = new ArrayList<>();
        list.add(new ContactModel(1, "Ann", "+911234", null, "/v/a.mp4"));
        list.add(new ContactModel("Bob", "+915678", "/v/b.mp4"));
        ArrayList<ContactModel> read = load(new Gson().toJson(list));
        assertEquals(2, read.size());
        for (int i = 0; i < 2; i++) {
            // Entries are compared by toString, so both constructor forms must round-trip every
            // field that string shows.
            assertEquals(list.get(i).toString(), read.get(i).toString());
        }
    }

    @Test
    public void nothingOrJsonNullGivesNull() {
        assertNull(load(null));
        // A missing key and the JSON literal null both give null, not an empty list.
        assertNull(load("null"));
    }

    @Test
    public void malformedOrTrailingTextIsRefused() {
        // Truncated JSON and a second value after the first array both throw JsonIOException.
        assertThrows(JsonIOException.class, () -> load("[{\"name\":"));
        assertThrows(JsonIOException.class, () -> load("[] []"));
    }
}
