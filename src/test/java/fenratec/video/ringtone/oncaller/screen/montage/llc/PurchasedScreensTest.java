/*
 * Walks from a bought MainActivity into the preview, settings and call-button chooser screens. It
 * checks what each screen shows, what it writes to preferences and the database, and what it
 * opens. Screens are reached by tapping a button and building the target from the intent that tap
 * started, so extras carry over. Button images travel through preferences as Base64 PNG strings
 * under button and buttonreject. png() writes them, stored() reads them back, and their sizes tell
 * which image is in use.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.model.ButtonPair;
import database.DatabaseHelper;

/** Jobs 10 to 12: preview, settings and call button chooser, reached from MainActivity once bought. */
@RunWith(RobolectricTestRunner.class)
public class PurchasedScreensTest {
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Full_Screen_Video_Ringtone", 0);
    /**
     * The default video path, compared as a whole string.
     */
    final String bundled = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/2131820544";

    Activity main() {
        // Sets the bought flag before MainActivity is built, because these screens are reached
        // only once bought.
        prefs.edit().putBoolean("video_purchase_google_remove_ads", true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the view and starts the screen it opens. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started intent keeps its extras and runs create through resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idles so the work the dialog click posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a blank bitmap of that size as PNG, then as Base64 with default flags. Only its
        // size matters: png(30, 20), for example, is later recognised by its width of 30.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), 0);
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    Bitmap stored(String key) {
        // A missing key gives zero bytes, which BitmapFactory cannot decode, so this is called
        // only after the key has been stored.
        byte[] bytes = Base64.decode(prefs.getString(key, ""), 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void previewShowsTheStoredLookOrTheFirstPairOverTheBundledVideo() {
        // With nothing stored, the preview uses the first pair, accept_1 and decline_1, over the
        // default video.
        Preview_Activity preview = open(main(), R.id.preview, Preview_Activity.class);
        assertEquals(R.drawable.accept_1, shadowOf(preview.acceptView.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.decline_1, shadowOf(preview.declineView.getDrawable()).getCreatedFromResId());
        assertEquals(bundled, shadowOf(preview.previewVideo).getVideoURIString());

        prefs.edit().putString("button", png(30, 20)).putString("buttonreject", png(10, 40)).putString("video_path", "file:///own.mp4").commit();
        preview = open(main(), R.id.preview, Preview_Activity.class);
        // The stored 30x20 accept image and 10x40 decline image are shown, told apart by width 30
        // and height 40, and the stored video path plays. Tapping decline finishes the preview.
        assertEquals(30, shown(preview.acceptView).getWidth());
        assertEquals(40, shown(preview.declineView).getHeight());
        assertEquals("file:///own.mp4", shadowOf(preview.previewVideo).getVideoURIString());
        preview.declineView.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void settingsStoreOneVolumeModeTheVolumesTheSizeAndOpenLinks() {
        Setting_Activity settings = open(main(), R.id.setting, Setting_Activity.class);
        String[] keys = {"VolumeButton", "VolumeRingButton", "VolumeBothButton"};
        ImageView[] switches = {settings.videoVolumeSwitch, settings.ringVolumeSwitch, settings.bothVolumeSwitch};
        // Switches are clicked in the order 1, 2, 0. After each click, only the clicked key is
        // true.
        for (int on : new int[]{1, 2, 0}) {
            switches[on].performClick();
            for (int k = 0; k < 3; k++) {
                // The default k != on is the opposite of the expected value, so a key the screen
                // never wrote fails the check.
                assertEquals(keys[k], k == on, prefs.getBoolean(keys[k], k != on));
            }
        }
        // Progress 9 on the video bar sets the preference Volume and the music stream to 9.
        // Progress 3 on the ring bar sets RingVolume and the ring stream, whose maximum is also
        // the bar's maximum.
        settings.videoVolumeBar.setProgress(9);
        settings.ringVolumeBar.setProgress(3);
        AudioManager audio = settings.getSystemService(AudioManager.class);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING), settings.ringVolumeBar.getMax());
        assertEquals(9, prefs.getInt("Volume", 0));
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(3, prefs.getInt("RingVolume", 0));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));

        // Full and original are exclusive. Picking original also writes VideoFull false, which is
        // checked with default true so that a missing write fails.
        settings.fullSizeRadio.performClick();
        assertTrue(prefs.getBoolean("VideoFull", false));
        settings.originalSizeRadio.performClick();
        assertTrue(prefs.getBoolean("VideoOrignal", false) && !prefs.getBoolean("VideoFull", true));

        settings.privacyImage.performClick();
        assertEquals(PolicyApp.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Rate opens a store details URI for this package.
        settings.rateImage.performClick();
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void resetAsksThenEmptiesTheContactsAndRestoresTheBundledVideo() {
        Setting_Activity settings = open(main(), R.id.setting, Setting_Activity.class);
        new DatabaseHelper(settings).saveContact("Ann", "+911234567890", "file:///own.mp4");
        prefs.edit().putString("video_path", "file:///own.mp4").commit();
        settings.resetButton.performClick();
        // Cancelling the reset leaves the contact row and the own video path in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, new DatabaseHelper(settings).getContacts().size());
        assertEquals("file:///own.mp4", prefs.getString("video_path", ""));

        settings.resetButton.performClick();
        // Confirming the reset empties the contact table and puts the default video path back.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, new DatabaseHelper(settings).getContacts().size());
        assertEquals(bundled, prefs.getString("video_path", ""));
    }

    @Test
    public void chooserStoresTheShownFirstPairWhenNothingIsStored() {
        Calling_Button_Activity chooser = open(open(main(), R.id.setting, Setting_Activity.class), R.id.calling_button, Calling_Button_Activity.class);
        // Both buttons must be visible and overlap neither the done button nor the bottom sheet.
        Rect answer = bounds(chooser.answerButton), reject = bounds(chooser.rejectButton);
        for (View other : new View[]{chooser.doneButton, chooser.findViewById(R.id.bottom_sheet)}) {
            assertFalse(Rect.intersects(answer, bounds(other)) || Rect.intersects(reject, bounds(other)));
        }
        // Done with no pair tapped stores the first pair shown. The check compares width x height
        // against accept_1 and decline_1.
        chooser.doneButton.performClick();
        Bitmap accept = BitmapFactory.decodeResource(chooser.getResources(), R.drawable.accept_1);
        Bitmap decline = BitmapFactory.decodeResource(chooser.getResources(), R.drawable.decline_1);
        assertEquals(accept.getWidth() + "x" + accept.getHeight(), stored("button").getWidth() + "x" + stored("button").getHeight());
        assertEquals(decline.getWidth() + "x" + decline.getHeight(), stored("buttonreject").getWidth() + "x" + stored("buttonreject").getHeight());
    }

    static Rect bounds(View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false for a view with no visible part, so this also asserts
        // that the view is visible.
        assertTrue(view.getGlobalVisibleRect(rect));
        return rect;
    }

    @Test
    public void chooserShowsTheTappedPairStoresItAndFoldsTheSheet() {
        Calling_Button_Activity chooser = open(open(main(), R.id.setting, Setting_Activity.class), R.id.calling_button, Calling_Button_Activity.class);
        // The list holds nineteen pairs. Tapping the fifth, index 4, shows that pair's own accept
        // bitmap.
        assertEquals(19, chooser.themeList.getChildCount());
        chooser.themeList.getChildAt(4).performClick();
        ButtonPair fifth = chooser.buttonPairs.get(4);
        assertSame(fifth.accept, shown(chooser.answerButton));
        chooser.doneButton.performClick();
        // Done stores that pair: its accept width is checked under button and its decline height
        // under buttonreject.
        assertEquals(fifth.accept.getWidth(), stored("button").getWidth());
        assertEquals(fifth.decline.getHeight(), stored("buttonreject").getHeight());

        View sheet = chooser.findViewById(R.id.bottom_sheet);
        // The parent's height is the bottom edge the sheet is measured against.
        int bottom = ((View) sheet.getParent()).getHeight();
        chooser.bottomArrow.performClick();
        // The first arrow tap sets state 4 and leaves the sheet's top inside its own height above
        // the bottom, so the sheet is partly shown. The second tap sets state 3 and puts the
        // sheet's bottom on the parent's bottom.
        assertEquals(4, chooser.sheetBehavior.state);
        assertTrue(sheet.getTop() > bottom - sheet.getHeight() && sheet.getTop() < bottom);
        chooser.bottomArrow.performClick();
        assertEquals(3, chooser.sheetBehavior.state);
        assertEquals(bottom, sheet.getBottom());

        // Preferences are cleared so the stored button can only come from the back path.
        // Confirming the back dialog stores the tapped pair again and finishes the screen.
        prefs.edit().clear().commit();
        chooser.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(fifth.accept.getHeight(), stored("button").getHeight());
        assertTrue(chooser.isFinishing());
    }
}
