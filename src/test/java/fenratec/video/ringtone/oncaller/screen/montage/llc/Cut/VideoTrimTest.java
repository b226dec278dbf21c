/*
 * Drives VideoTrim_Activity end to end under Robolectric, with the clip's duration registered in
 * the metadata shadow. The trimmer is started either through MainActivity's pick flow or directly
 * for one contact. Each test taps Done or Cancel, then checks the result intent, the saved file,
 * the database rows and the preferences. AsyncTask work runs inline, while the test waits on the
 * transcoder's own executor by hand.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc.Cut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import app.model.ContactModel;
import app.settings.PreferenceStore;
import database.DatabaseHelper;
import fenratec.video.ringtone.oncaller.screen.montage.llc.MainActivity;
import fenratec.video.ringtone.oncaller.screen.montage.llc.R;
import utils.EncodeOptions;
import utils.TrimMode;
import utils.TrimOptions;

@RunWith(RobolectricTestRunner.class)
public class VideoTrimTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
    /**
     * The clip's content; each saved output is asserted to hold these same bytes.
     */
    private final byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
    private MainActivity main;
    private Uri video;

    @Before
    public void setUp() throws Exception {
        // Both flags are stored before MainActivity is built, so it starts with them already true.
        prefs.edit().putBoolean("video_purchase_google_remove_ads", true).putBoolean("Switch", true).commit();
        // AsyncTask work runs at once on the calling thread, so it finishes inside setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File file = new File(app.getFilesDir(), "clip.mp4");
        Files.write(file.toPath(), bytes);
        video = Uri.fromFile(file);
        // A 40 s video, for the picked uri and for the path the trimmer resolves it to.
        for (String source : new String[]{video.toString(), file.getPath()}) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(source), MediaMetadataRetriever.METADATA_KEY_DURATION, "40000");
        }
    }

    /** The trimmer as MainActivity starts it for one contact. */
    private VideoTrim_Activity trim(String number, TrimMode mode, long... minMax) {
        TrimOptions options = new TrimOptions();
        options.trimMode = mode;
        // fixedDuration is set for every mode; minMax stays empty unless passed, as in the min-max
        // test's 5 and 20.
        options.fixedDuration = 30;
        options.minMaxDuration = minMax;
        options.encodeOptions = new EncodeOptions(0);
        Intent intent = new Intent(app, VideoTrim_Activity.class).putExtra("trim_video_uri", video.toString())
                .putExtra("trim_video_option", options).putExtra("name", "Cara").putExtra("number", number);
        return Robolectric.buildActivity(VideoTrim_Activity.class, intent).setup().get();
    }

    /** Taps Done and lets the transcoder's run finish; returns the saved path. */
    private String done(VideoTrim_Activity trim) throws Exception {
        trim.doneButton.performClick();
        // The test waits on an empty task queued on the transcoder's executor so the run ahead of
        // it has ended; idling the main looper then delivers what the run posted.
        trim.transcoder.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(trim).getResultCode());
        String path = shadowOf(trim).getResultIntent().getStringExtra("trimmed_video_path");
        // Each saved file must sit directly in the app's external Download folder and match the
        // source bytes.
        assertEquals(app.getExternalFilesDir("Download"), new File(path).getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
        // A finished run also closes the trimmer.
        assertTrue(trim.isFinishing());
        return path;
    }

    @Test
    public void longVideoForAllContactsIsTrimmedForEveryRow() throws Exception {
        DatabaseHelper db = new DatabaseHelper(app);
        // Two contacts share old.mp4, but only Ann is in the stored selection.
        db.saveContact("Ann", "+911", "old.mp4");
        db.saveContact("Ben", "+912", "old.mp4");
        prefs.edit().putString("SelectNumber", "[{\"name\":\"Ann\",\"number\":\"+911\",\"path\":\"old.mp4\",\"theme\":1}]").commit();
        // The tap opens a chooser; feeding it the clip makes MainActivity start the trimmer, and
        // that intent is replayed to build it.
        main.videoSetLayout.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(video));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        VideoTrim_Activity trim = Robolectric.buildActivity(VideoTrim_Activity.class, intent).setup().get();
        // 40000 ms of metadata reads as 40 whole seconds.
        assertEquals(40, trim.videoDuration);

        String path = done(trim);
        assertEquals(0, trim.startMs);
        // The untouched range in the 40 s clip is 0 to 30.
        assertEquals(30, trim.endMs);
        for (ContactModel row : db.getContacts()) {
            // Ben's row changes too: every row that held old.mp4 now holds the new path.
            assertEquals(path, row.path);
        }
        assertEquals(path, prefs.getString("video_path", null));
        // After an all-contacts trim, the shared video_path is the new file and the selection is
        // left empty.
        assertEquals("", prefs.getString("SelectNumber", null));
    }

    @Test
    public void oneContactGetsItsOwnTrimmedVideo() throws Exception {
        String path = done(trim("+913", TrimMode.FIXED_DURATION));
        // The table starts empty, so the only row is the one this trim wrote.
        ContactModel row = new DatabaseHelper(app).getContacts().get(0);
        assertEquals("+913", row.number);
        assertEquals(path, row.path);
        // The row has theme 1, and the contact is also in the stored selection.
        assertEquals(1, row.theme);
        assertEquals("+913", new PreferenceStore().loadSelectedNumbers(app).get(0).number);
    }

    @Test
    public void rangeChoiceMovesSelectionAndMinMaxRefusesLongerRange() {
        VideoTrim_Activity trim = trim("+913", TrimMode.MIN_MAX_DURATION, 5, 20);
        // With a minimum of 5 and a maximum of 20 on a 40 s clip, the range opens ending at 20.
        assertEquals(20, trim.endMs);
        trim.rangeSeekbar.select(3, 15);
        assertEquals(3, trim.startMs);
        assertEquals(15, trim.endMs);
        // The end label shows 15, and the player sits at 3 s, which is 3000 ms.
        assertEquals("15", trim.endDurationText.getText().toString());
        assertEquals(3000, trim.player.getCurrentPosition());
        assertTrue(trim.canTrim);

        trim.rangeSeekbar.select(10, 35);
        // 10 to 35 is 25 s, over the 20 s maximum.
        assertFalse(trim.canTrim);
        trim.doneButton.performClick();
        // Done then only shows a toast with the maximum, and nothing reaches the Download folder.
        assertEquals(app.getString(R.string.txt_smaller) + " 20 Secs ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getExternalFilesDir("Download").list().length);
    }

    @Test
    public void cancelInLoadingDialogStopsTheRun() throws Exception {
        VideoTrim_Activity trim = trim("+913", TrimMode.FIXED_DURATION);
        trim.doneButton.performClick();
        trim.transcoder.executor.submit(() -> { }).get();
        // Only one main-thread task runs before Cancel in the loading dialog is tapped; the looper
        // is idled only afterwards.
        shadowOf(Looper.getMainLooper()).runOneTask();
        trim.cancelDialog.findViewById(R.id.txt_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trim.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(trim).getResultCode());
        // Cancelling leaves no output file, no database row and a cancelled result.
        assertFalse(new File(trim.outputPath).exists());
        assertTrue(new DatabaseHelper(app).getContacts().isEmpty());
    }
}
