/*
 * Drives MainActivity under Robolectric against a fake contacts provider with three rows. It
 * checks how the activity merges those rows into its static contactList and how it filters and
 * sorts the shown list. It also checks that the on/off switch needs a stored purchase flag, and
 * that a chosen video is stored either for every contact or for one tapped contact. setUp must run
 * before start(): it installs the provider and makes AsyncTask work run inline, so the list is
 * complete once start() has idled the main looper. Each test reads its results from the shared
 * preferences file, the contact database and the activity's static list.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.model.ContactModel;
import app.settings.PreferenceStore;
import database.DatabaseHelper;
import fenratec.video.ringtone.oncaller.screen.montage.llc.Call_service.Red_Velvet_Cake_Call_Service;
import fenratec.video.ringtone.oncaller.screen.montage.llc.Cut.VideoTrim_Activity;
import utils.TrimMode;
import utils.TrimOptions;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Same file name and mode 0 (private) that the app uses, so flags written here are the ones
     * the activities under test read.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
    /**
     * The path the app stores when no video has been chosen. It is built the same way here so it
     * can be compared as a whole string.
     */
    private final String bundledVideo = "android.resource://" + app.getPackageName() + "/2131820544";

    /** The phone's contacts, as the host's provider answers them. */
    public static final class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns are the name, number and thumbnail the activity reads. The last two rows
            // carry the same digits with and without a space, so they exercise the merge of
            // duplicate numbers.
            MatrixCursor rows = new MatrixCursor(new String[]{"display_name", "data1", "photo_thumb_uri"});
            rows.addRow(new Object[]{"alice", "12345", null});
            rows.addRow(new Object[]{"Bob", "98765 43210", null});
            rows.addRow(new Object[]{"Bobby", "9876543210", null});
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registers under the contacts authority, so every contacts query through the resolver
        // gets the three rows above.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        // Runs AsyncTask work on the calling thread, so contact loading has finished before
        // start() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted to the main thread, such as list updates, run before tests read the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private MainActivity startPurchasedAndOn() {
        // Marks the app as bought and the switch as on before the activity is built, because it
        // reads both while starting.
        prefs.edit().putBoolean("video_purchase_google_remove_ads", true).putBoolean("Switch", true).commit();
        return start();
    }

    private ArrayList<View> shown(MainActivity main, String text) {
        ArrayList<View> views = new ArrayList<>();
        // Collects the views under the list whose text contains the string. This counts only what
        // the adapter currently shows.
        main.contect_list.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    /** Picks a video of the given length in the chooser that the activity opened last. */
    private void pickVideo(MainActivity main, Uri video, long millis) {
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // Fails unless the activity opened its video chooser with request code 105, the code this
        // result is returned under.
        assertEquals(105, chooser.requestCode);
        // Gives the shadow retriever a duration for this URI, so the activity's length check sees
        // millis.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, video), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(video));
    }

    @Test
    public void listsEachNumberOnceThenSearchesAndOrders() {
        // Three rows become two. "12345" gains the +91 prefix, while "98765 43210" and
        // "9876543210" both become +919876543210 and only the first of them, Bob, is kept.
        MainActivity main = start();
        assertEquals(2, MainActivity.contactList.size());
        assertEquals("+9112345", MainActivity.contactList.get(0).number);
        assertEquals("Bob", MainActivity.contactList.get(1).name);
        assertEquals("+919876543210", MainActivity.contactList.get(1).number);
        // Exactly one view contains "Bob", which also shows that the merged Bobby row is not
        // listed.
        assertEquals(1, shown(main, "Bob").size());

        // The filter ignores case: "ALI" keeps alice and hides Bob. Clearing the text brings both
        // back before the sort checks.
        main.searchView.mSearchSrcTextView.setText("ALI");
        assertEquals(1, shown(main, "alice").size());
        assertEquals(0, shown(main, "Bob").size());
        main.searchView.mSearchSrcTextView.setText("");

        // Each click reverses the order. From alice, Bob, the first click puts Bob first and the
        // second puts alice back first.
        main.sortOrderButton.performClick();
        assertEquals("Bob", MainActivity.contactList.get(0).name);
        main.sortOrderButton.performClick();
        assertEquals("alice", MainActivity.contactList.get(0).name);
    }

    @Test
    public void switchNeedsPurchaseThenRunsServiceAndSavesContacts() {
        // Without the purchase flag, the switch only opens the purchase screen. The test reads
        // that launch from the application's started activities.
        start().mainSwitchOff.performClick();
        assertEquals(Fenratec_Activity_Purchase.class.getName(), shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName());

        prefs.edit().putBoolean("video_purchase_google_remove_ads", true).commit();
        MainActivity main = start();
        main.mainSwitchOff.performClick();
        // Idles so the work the click posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Red_Velvet_Cake_Call_Service.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.mainLayout.getVisibility());
        // Turning the switch on saves both listed contacts to the database, the second one with
        // the default video path.
        ArrayList<ContactModel> rows = new DatabaseHelper(app).getContacts();
        assertEquals(2, rows.size());
        assertEquals(bundledVideo, rows.get(1).path);
        // A freshly built activity shows the on image, so the switch state outlives the activity.
        assertEquals(R.drawable.toggle_on, shadowOf(start().mainSwitchOff.getDrawable()).getCreatedFromResId());

        // A second click on the first activity turns the switch off: the service is stopped and a
        // new activity hides the main layout.
        main.mainSwitchOff.performClick();
        assertEquals(Red_Velvet_Cake_Call_Service.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.GONE, start().mainLayout.getVisibility());
    }

    @Test
    public void videoForAllContactsIsStoredOrTrimmed() {
        MainActivity main = startPurchasedAndOn();
        // Stores Bob alone as a selected number, as JSON, and marks his list entry with theme 1,
        // so the test can see both being cleared when a video is set for everyone.
        prefs.edit().putString("SelectNumber", new Gson().toJson(MainActivity.contactList.subList(1, 2))).commit();
        MainActivity.contactList.get(1).theme = 1;
        Uri shortVideo = Uri.parse("file:///sdcard/short.mp4");
        main.videoSetLayout.performClick();
        // A 10000 ms video is stored directly: its path goes to video_path and to every database
        // row.
        pickVideo(main, shortVideo, 10000);
        assertEquals(shortVideo.toString(), prefs.getString("video_path", null));
        for (ContactModel row : new DatabaseHelper(app).getContacts()) {
            assertEquals(shortVideo.toString(), row.path);
        }
        // Setting a video for all contacts empties the selected numbers and resets Bob's theme to
        // 0.
        assertEquals("", prefs.getString("SelectNumber", null));
        assertEquals(0, MainActivity.contactList.get(1).theme);

        main.videoSetLayout.performClick();
        // A 40000 ms video is not stored. The activity opens the trim screen instead, with a fixed
        // duration of 30 and the placeholder name and number.
        pickVideo(main, Uri.parse("file:///sdcard/long.mp4"), 40000);
        ShadowActivity.IntentForResult trim = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(VideoTrim_Activity.class.getName(), trim.intent.getComponent().getClassName());
        TrimOptions options = trim.intent.getParcelableExtra("trim_video_option");
        assertEquals(TrimMode.FIXED_DURATION, options.trimMode);
        assertEquals(30, options.fixedDuration);
        assertEquals("empty_name", trim.intent.getStringExtra("name"));
        assertEquals("empty_number", trim.intent.getStringExtra("number"));
    }

    @Test
    public void tappedContactGetsItsOwnVideo() {
        MainActivity main = startPurchasedAndOn();
        // The text view itself has no click listener, so the loop walks up its parents to the row
        // that holds one.
        View row = shown(main, "Bob").get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The tap stores the very list entry as the selected number, not an equal one. The chooser
        // is then answered for that entry.
        assertSame(MainActivity.contactList.get(1), main.selectedNumber);
        Uri video = Uri.parse("file:///sdcard/bob.mp4");
        pickVideo(main, video, 10000);

        // Only Bob's row, index 1, gets the path and theme 1. alice's row keeps theme 0, and Bob's
        // number becomes the first stored selected number.
        ContactModel saved = new DatabaseHelper(app).getContacts().get(1);
        assertEquals(video.toString(), saved.path);
        assertEquals(1, saved.theme);
        assertEquals(0, new DatabaseHelper(app).getContacts().get(0).theme);
        assertEquals(1, MainActivity.contactList.get(1).theme);
        assertEquals("+919876543210", new PreferenceStore().loadSelectedNumbers(app).get(0).number);
    }
}
