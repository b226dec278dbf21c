/*
 * Lets the user pick a time range of a video, previews it in an ExoPlayer with eight frame
 * thumbnails, and on the done button transcodes that range into a file under the app's external
 * Download folder. onCreate reads the intent extras and turns the picked uri into a file path.
 * onPostCreate builds the views, main-thread handler, Transcoder and player, then initialize reads
 * the trim options, prepares playback, loads thumbnails and configures the seekbars. A one-second
 * poll moves the seekbar with playback and pauses it past endMs. When the transcoder reports
 * success, trimCallback records the output path for one contact or as the default video, then
 * finishes.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc.Cut;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerErrorEvent;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.StreamVolumeManager;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import n7.SeekbarListener;

import database.DatabaseHelper;

import app.model.ContactModel;

import fenratec.video.ringtone.oncaller.screen.montage.llc.MainActivity;
import fenratec.video.ringtone.oncaller.screen.montage.llc.R;

import app.settings.PreferenceStore;

import utils.EncodeOptions;
import utils.TrimOptions;
import utils.UriResolver;
import utils.VideoSizeUtil;

import s5.TranscodeListener;
import s5.TranscodeRequest;
import s5.Transcoder;

import y5.TimeRange;

/**
 * The fields are public and this activity is handed to each SeekbarListener, so the selection and
 * playback state lives here and is read and written by those listeners and the callbacks below.
 */
public class VideoTrim_Activity extends AppCompatActivity {

    public static final int NO_VALUE_PLACEHOLDER = 0;
    /**
     * Used only in onSaved, to load the stored list of selected contacts before the new entry is
     * appended.
     */
    public final PreferenceStore contactStore = new PreferenceStore();
    /**
     * Starts as the picked uri from the intent. onCreate replaces it with a uri built from the
     * resolved file path, which the player, duration lookup, size lookup and extension lookup all
     * read.
     */
    public Uri videoUri;
    /**
     * Treated as seconds: it becomes the seekbar maximum, and loadThumbnails multiplies slices of
     * it by 1,000,000 to get microseconds.
     */
    public long videoDuration;
    /**
     * Keeps the picked uri before videoUri is replaced. It is the transcoder's input and the
     * thumbnail source.
     */
    public Uri sourceUri;
    public ImageView backButton;
    public ImageView doneButton;
    public Dialog cancelDialog;
    /**
     * Read from the "number" extra. Together with contactName, the value "empty_number" selects
     * the default-video branch of onSaved.
     */
    public String contactNumber;
    public String contactName;
    public DatabaseHelper dbHelper;
    public PlayerView playerView;
    public CrystalRangeSeekbar rangeSeekbar;
    public CrystalSeekbar seekbar;
    public TextView startDurationText;
    public TextView endDurationText;
    public ImageView playPauseButton;

    /**
     * Eight image views, each showing a frame from an equal slice of the video.
     */
    public ImageView[] thumbnails;
    /**
     * Despite the suffix, this holds seconds. togglePlayback multiplies it by 1000 to seek in
     * milliseconds, and positionUpdater compares currentSecond with it.
     */
    public long startMs = 0;
    /**
     * Also seconds. positionUpdater pauses playback once the position in whole seconds passes this
     * value.
     */
    public long endMs = 0;
    public Transcoder transcoder;
    public String outputPath;
    public EncodeOptions encodeOptions;
    /**
     * Player position in whole seconds, refreshed by positionUpdater and read by togglePlayback.
     */
    public long currentSecond;
    /**
     * 1 means fixed duration, 2 minimum duration, 3 min-max duration, and 0 anything else, as
     * mapped in readTrimOptions.
     */
    public int trimMode;
    public long fixedDuration;
    public long minDuration;
    public long minRangeMs;
    /**
     * In seconds, like the other ranges. The done button's toast formats this value as hours,
     * minutes and seconds.
     */
    public long maxRangeMs;
    public boolean hideSeekbar;
    public SimpleExoPlayer player;
    /**
     * A new random id is made for each transform and reused by onCancelled to cancel that job.
     */
    public String transcodeId;
    public String fileNamePrefix;
    /**
     * Set when the player reaches the ended state. The next toggle then seeks back to startMs
     * before playing.
     */
    public boolean playbackEnded;
    public Handler handler;
    /**
     * While true, the done button transcodes. While false, it shows a toast naming the maximum
     * length instead.
     */
    public boolean canTrim = true;

    /**
     * Passed to Transcoder.transform. It shows the progress dialog, persists the result on
     * success, and reports failure.
     */
    public final TranscodeListener trimCallback = new TranscodeListener() {
        @Override
        public void showProgress() {
            // Shows the non-cancelable dialog whose cancel text calls onCancelled.
            showLoadingBar();
        }

        @Override
        public void onSaved() {
            // The output path is returned to the caller under "trimmed_video_path" with RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("trimmed_video_path", outputPath);
            setResult(RESULT_OK, intent);
            // The per-contact branch runs when either the name or the number differs from its
            // placeholder. Only both placeholders together choose the default branch, e.g. name
            // "empty_name" with number "555" still saves for that contact.
            if (!contactName.equals("empty_name") || !contactNumber.equals("empty_number")) {
                // Stores a row tying this contact to the new video file.
                dbHelper.saveContact(contactName, contactNumber, String.valueOf(outputPath));
                ArrayList<ContactModel> contactList = MainActivity.contactList;
                // Marks only the first contact in the shared MainActivity list with that number as
                // themed. The break skips any later duplicates.
                for (int i = 0; i < contactList.size(); i++) {
                    if (contactList.get(i).number.equals(contactNumber)) {
                        contactList.get(i).theme = 1;
                        break;
                    }
                }
                MainActivity.contactAdapter.updateContacts(contactList);
                // A missing stored list starts empty. The new entry is appended without looking
                // for the same number, so saving twice for one contact keeps two entries.
                ArrayList<ContactModel> list = contactStore.loadSelectedNumbers(VideoTrim_Activity.this);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(new ContactModel(contactName, contactNumber, String.valueOf(outputPath)));

                // The whole list is written back as JSON under "SelectNumber" in the
                // "Full_Screen_Video_Ringtone" preferences, replacing the previous value.
                SharedPreferences sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Gson gson = new Gson();
                editor.putString("SelectNumber", gson.toJson(list));
                editor.apply();
            } else {
                // Default branch: this local helper shadows the field. Every stored contact row
                // has its video path replaced by the new output, and the path is also saved as the
                // default.
                DatabaseHelper dbHelper = new DatabaseHelper(VideoTrim_Activity.this);
                ArrayList<ContactModel> contactSingleList = dbHelper.getContacts();
                PreferenceStore preferenceStore = new PreferenceStore();
                preferenceStore.setVideoPath(VideoTrim_Activity.this, String.valueOf(outputPath));
                for (int j = 0; j < contactSingleList.size(); j++) {
                    dbHelper.updateVideoPath(contactSingleList.get(j).path, String.valueOf(outputPath));
                }
                ArrayList<ContactModel> contactList = MainActivity.contactList;
                // When a selected list is stored, every contact whose number appears in it has its
                // theme reset to 0. The selection is then cleared by writing an empty string under
                // "SelectNumber".
                if (preferenceStore.loadSelectedNumbers(VideoTrim_Activity.this) != null) {
                    for (int k = 0; k < contactList.size(); k++) {
                        for (int j = 0; j < preferenceStore.loadSelectedNumbers(VideoTrim_Activity.this).size(); j++) {
                            if (contactList.get(k).number.equals(preferenceStore.loadSelectedNumbers(VideoTrim_Activity.this).get(j).number)) {
                                contactList.get(k).theme = 0;
                                break;
                            }
                        }
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("SelectNumber", "");
                    editor.apply();
                }
                MainActivity.contactAdapter.updateContacts(contactList);
            }
            // Runs after either branch. It closes the progress dialog and ends the screen with the
            // result set above.
            cancelDialog.dismiss();
            finish();
        }

        @Override
        public void onError() {
            // The dialog is dismissed only if it exists and is showing, so an error before
            // showProgress does not touch a null dialog.
            if (cancelDialog != null && cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            // runOnUiThread lets the toast be shown whichever thread calls onError.
            runOnUiThread(() -> Toast.makeText(VideoTrim_Activity.this, getString(R.string.txt_processing_failed), Toast.LENGTH_LONG).show());
        }
    };

    /**
     * Sets up the buttons and reads the extras. The done button needs videoUri, player and
     * transcoder, which exist only after onCreate and onPostCreate have both run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutting);
        backButton = findViewById(R.id.video_back);
        doneButton = findViewById(R.id.video_done);
        dbHelper = new DatabaseHelper(this);

        backButton.setOnClickListener(v -> onBackPressed());

        doneButton.setOnClickListener(v -> {
            if (canTrim) {

                //---> Output Path
                StringBuilder sb_out_path = new StringBuilder();
                // The output name is the prefix, or "Video_Caller_Id", followed directly by
                // year_month_day_hour_minute_second and the extension. Calendar.MONTH is
                // zero-based, so the first month appears as 0. Two saves within the same second
                // produce the same name.
                sb_out_path.append(getExternalFilesDir("Download").getPath());
                sb_out_path.append(File.separator);
                if (fileNamePrefix != null && !fileNamePrefix.isEmpty()) {
                    sb_out_path.append(fileNamePrefix);
                } else {
                    sb_out_path.append("Video_Caller_Id");
                }
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int min = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);
                sb_out_path.append(year).append("_").append(month).append("_").append(day).append("_").append(hour).append("_").append(min).append("_").append(second);
                sb_out_path.append(".");
                // The extension comes from the resolved videoUri and falls back to mp4 when it
                // cannot be found.
                sb_out_path.append(getFileExtension(videoUri));
                File outputFile = new File(sb_out_path.toString());
                outputPath = String.valueOf(outputFile);
                // Pauses the preview so it does not keep playing behind the progress dialog.
                player.setPlayWhenReady(false);
                transcodeId = UUID.randomUUID().toString();
                // startMs and endMs are seconds. Multiplying by 1000 gives milliseconds, and
                // toMicros gives microseconds, e.g. startMs 5 becomes 5,000,000 µs.
                TimeRange timeRange = new TimeRange(TimeUnit.MILLISECONDS.toMicros(startMs * 1000L), TimeUnit.MILLISECONDS.toMicros(endMs * 1000L));
                try {
                    TranscodeRequest request = new TranscodeRequest(100, timeRange);
                    // The transcoder reads the original picked uri. The format may be null when no
                    // encode options were given. Exceptions while starting are only printed.
                    transcoder.transform(transcodeId, sourceUri, outputFile.getPath(), buildMediaFormat(), trimCallback, request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Splits maxRangeMs seconds into hours, minutes and seconds and leaves out zero
                // parts after the first. For example, 3725 gives "1 Hrs 2 Mins 5 Secs ", 60 gives
                // "1 Mins ", and 0 gives "0 Secs ".
                String msg;
                String message = getString(R.string.txt_smaller) + " ";
                long sec = maxRangeMs;
                long hr = sec / 3600;
                sec = sec - hr * 3600;
                long min = sec / 60;
                sec = sec - min * 60;
                if (hr != 0) {
                    msg = hr + " Hrs " + (min != 0 ? min + " Mins " : "") +
                            (sec != 0 ? sec + " Secs " : "");
                } else {
                    if (min != 0) {
                        msg = min + " Mins " +
                                (sec != 0 ? sec + " Secs " : "");
                    } else {
                        msg = sec + " Secs ";
                    }
                }
                Toast.makeText(this, message + msg, Toast.LENGTH_SHORT).show();
            }

        });

        contactName = getIntent().getStringExtra("name");
        contactNumber = getIntent().getStringExtra("number");
        videoUri = Uri.parse(getIntent().getStringExtra("trim_video_uri"));
        // sourceUri must be copied before videoUri is overwritten on the next line. Otherwise the
        // original uri would be lost.
        sourceUri = videoUri;
        videoUri = Uri.parse(resolveUriToPath(videoUri));
        // The duration is read from the resolved path, so every later seconds calculation depends
        // on this lookup.
        videoDuration = MainActivity.getVideoDuration(this, videoUri);
    }

    // Turns a picked content/document uri into a file path the player and trimmer can read.
    private String resolveUriToPath(Uri uri) {
        // External-storage document ids have the form type:relative. For "primary:Movies/a.mp4"
        // the external storage root plus "/Movies/a.mp4" is tried first, if that file exists.
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            String type = split[0];
            String relativePath = "/" + split[1];
            String fullPath;
            if ("primary".equalsIgnoreCase(type)) {
                fullPath = Environment.getExternalStorageDirectory() + relativePath;
                if (new File(fullPath).exists()) {
                    return fullPath;
                }
            }
            // Otherwise the SECONDARY_STORAGE variable is tried, then EXTERNAL_STORAGE without an
            // existence check. An unset variable is concatenated as the text "null".
            fullPath = System.getenv("SECONDARY_STORAGE") + relativePath;
            if (!new File(fullPath).exists()) {
                fullPath = System.getenv("EXTERNAL_STORAGE") + relativePath;
            }
            if (!TextUtils.isEmpty(fullPath)) {
                return fullPath;
            }
            return null;
        }
        // On API 23 and later, a display name returned by the query is assumed to live in the
        // public Download folder, and that path is returned. The document id is used only when the
        // query gives no row.
        if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
            if (Build.VERSION.SDK_INT >= 23) {
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String fileName = cursor.getString(0);
                        String path = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                        if (!TextUtils.isEmpty(path)) {
                            return path;
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                String documentId = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isEmpty(documentId)) {
                    // A "raw:" id already holds a file path, so only the prefix is stripped.
                    if (documentId.startsWith("raw:")) {
                        return documentId.replaceFirst("raw:", "");
                    }
                    String[] contentUriPrefixes = new String[]{"content://downloads/public_downloads",
                            "content://downloads/my_downloads"};
                    try {
                        // A numeric id is appended to the public downloads content uri and its
                        // data column read. A non-numeric id falls back to the uri path with any
                        // raw prefix removed.
                        return UriResolver.getDataColumn(this,
                                ContentUris.withAppendedId(Uri.parse(contentUriPrefixes[0]), Long.valueOf(documentId)),
                                null, null);
                    } catch (NumberFormatException e) {
                        return uri.getPath().replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "");
                    }
                }
            } else {
                // Below API 23 the id is handled the same way, but a non-numeric id falls through
                // to the checks further down.
                String documentId = DocumentsContract.getDocumentId(uri);
                if (documentId.startsWith("raw:")) {
                    return documentId.replaceFirst("raw:", "");
                }
                Uri contentUri;
                try {
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(documentId));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    contentUri = null;
                }
                if (contentUri != null) {
                    return UriResolver.getDataColumn(this, contentUri, null, null);
                }
            }
        }
        // Media document ids look like "video:42". The type picks the MediaStore table, and the
        // number after the colon is matched against _id.
        if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            String type = split[0];
            Uri contentUri = null;
            if ("image".equals(type)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(type)) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            return UriResolver.getDataColumn(this, contentUri, "_id=?", new String[]{split[1]});
        }
        // Uris that UriResolver.needsCopy flags are given to UriResolver.copyFile, and its result
        // is used as the path.
        if (UriResolver.needsCopy(uri)) {
            return UriResolver.copyFile(this, uri);
        }
        if ("com.whatsapp.provider.media".equals(uri.getAuthority())) {
            return UriResolver.copyFileToDirectory(this, uri, "whatsapp");
        }
        // Non-content uris: a file uri yields its path directly, and any other scheme yields null.
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
            return null;
        }
        // For this photos provider, the last path segment is taken as the path.
        if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
            return uri.getLastPathSegment();
        }
        // Remaining content uris are copied into "userfiles" on API 29 and later. Older versions
        // read the data column.
        if (!UriResolver.needsCopy(uri)) {
            return Build.VERSION.SDK_INT >= 29 ? UriResolver.copyFileToDirectory(this, uri, "userfiles")
                    : UriResolver.getDataColumn(this, uri, null, null);
        }
        return UriResolver.copyFile(this, uri);
    }

    /**
     * Stops the transcoder's executor at once and tears down the player's internal parts directly,
     * then stops the position poll.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts running transcode work and drops queued work.
        transcoder.executor.shutdownNow();
        if (player != null) {
            player.blockUntilConstructorFinished();
            ExoPlayerImpl internalPlayer = player.player;
            String playerHash = Integer.toHexString(System.identityHashCode(internalPlayer));
            String deviceInfo = Util.DEVICE_DEBUG_INFO;
            String registeredModules;
            synchronized (ExoPlayerLibraryInfo.class) {
                registeredModules = ExoPlayerLibraryInfo.registeredModules;
            }
            Log.i("ExoPlayerImpl", "Release " + playerHash + " [ExoPlayerLib/2.17.1] [" + deviceInfo + "] ["
                    + registeredModules + "]");
            // Throws unless called on the player's application thread, before any internal state
            // is touched.
            internalPlayer.verifyApplicationThread();
            if (Util.SDK_INT < 21) {
                AudioTrack audioTrack = internalPlayer.keepSessionIdAudioTrack;
                if (audioTrack != null) {
                    audioTrack.release();
                    internalPlayer.keepSessionIdAudioTrack = null;
                }
            }
            // Stops the noisy-audio listener and unregisters the stream-volume receiver. An
            // unregister failure is logged, and the receiver reference is still cleared.
            internalPlayer.audioBecomingNoisyManager.setEnabled(false);
            StreamVolumeManager streamVolumeManager = internalPlayer.streamVolumeManager;
            StreamVolumeManager.VolumeChangeReceiver volumeReceiver = streamVolumeManager.receiver;
            if (volumeReceiver != null) {
                try {
                    streamVolumeManager.applicationContext.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    com.google.android.exoplayer2.util.Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                streamVolumeManager.receiver = null;
            }
            // Detaches the player from focus callbacks before giving up any held audio focus.
            AudioFocusManager audioFocusManager = internalPlayer.audioFocusManager;
            audioFocusManager.playerControl = null;
            audioFocusManager.abandonAudioFocusIfHeld();
            // When the internal release reports failure, an error event is sent. The listeners are
            // released only afterwards so they can still receive it.
            if (!internalPlayer.internalPlayer.release()) {
                internalPlayer.listeners.sendEvent(Player.EVENT_PLAYER_ERROR, new PlayerErrorEvent(2));
            }
            internalPlayer.listeners.release();
            internalPlayer.playbackInfoUpdateHandler.removeCallbacksAndMessages(null);
            internalPlayer.bandwidthMeter.removeEventListener(internalPlayer.analyticsCollector);
            // Playback info is moved to idle, its loading period is set to the current one, and
            // buffering is reset so the buffered position equals the position and the total
            // buffered duration is 0.
            PlaybackInfo playbackInfo = internalPlayer.playbackInfo.copyWithPlaybackState(Player.STATE_IDLE);
            internalPlayer.playbackInfo = playbackInfo;
            PlaybackInfo resetPlaybackInfo = playbackInfo.copyWithLoadingMediaPeriodId(playbackInfo.periodId);
            internalPlayer.playbackInfo = resetPlaybackInfo;
            resetPlaybackInfo.bufferedPositionUs = resetPlaybackInfo.positionUs;
            internalPlayer.playbackInfo.totalBufferedDurationUs = 0L;
            internalPlayer.analyticsCollector.release();
            // Surface callbacks are removed before the player's own surface is released and
            // cleared.
            internalPlayer.removeSurfaceCallbacks();
            Surface surface = internalPlayer.ownedSurface;
            if (surface != null) {
                surface.release();
                internalPlayer.ownedSurface = null;
            }
            internalPlayer.currentCues = j5.c0_2.i;
            internalPlayer.playerReleased = true;
        }
        // Both this method and positionUpdater run on the main thread. Removing the callback here
        // keeps the poll from rescheduling itself and reading the released player.
        handler.removeCallbacks(positionUpdater);
    }

    /**
     * The views, handler, transcoder and player are created here, and initialize runs last because
     * it uses all of them.
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        playerView = findViewById(R.id.player_view_lib);
        playPauseButton = findViewById(R.id.image_play_pause);
        rangeSeekbar = findViewById(R.id.range_seek_bar);
        startDurationText = findViewById(R.id.txt_start_duration);
        endDurationText = findViewById(R.id.txt_end_duration);
        seekbar = findViewById(R.id.seekbar_controller);
        thumbnails = new ImageView[]{
                findViewById(R.id.image_one),
                findViewById(R.id.image_two),
                findViewById(R.id.image_three),
                findViewById(R.id.image_four),
                findViewById(R.id.image_five),
                findViewById(R.id.image_six),
                findViewById(R.id.image_seven),
                findViewById(R.id.image_eight)
        };

        // Bound to the main looper, so positionUpdater runs on the UI thread and may update views.
        handler = new Handler(getMainLooper());
        transcoder = new Transcoder(this);
        try {
            ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
            // checkState throws if this builder was already used. Setting the flag then keeps it
            // from building a second player.
            Assertions.checkState(!builder.buildCalled);
            builder.buildCalled = true;
            player = new SimpleExoPlayer(builder);
            playerView.setResizeMode(0);
            this.playerView.setPlayer(player);
            if (Build.VERSION.SDK_INT >= 21) {
                // Media audio attributes are applied only on API 21 and later. A failure anywhere
                // in this block is printed, and initialize still runs.
                AudioAttributes audioAttributes = new AudioAttributes(C.CONTENT_TYPE_MOVIE, 0, C.USAGE_MEDIA, C.ALLOW_CAPTURE_BY_ALL, C.SPATIALIZATION_BEHAVIOR_AUTO);
                player.setAudioAttributes(audioAttributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialize();
    }

    /**
     * Copies the TrimOptions extra into fields and replaces each zero duration with the full video
     * length. For example, min-max {10, 0} on a 120-second video gives minRangeMs 10 and
     * maxRangeMs 120.
     */
    public final void readTrimOptions() {
        try {
            // A missing extra leaves this null. The switch then throws a NullPointerException that
            // is caught in initialize rather than here, so the later setup steps are skipped.
            TrimOptions trimOptions = getIntent().getParcelableExtra("trim_video_option");
            switch (trimOptions.trimMode) {
                case FIXED_DURATION:
                    trimMode = 1;
                    break;
                case MIN_DURATION:
                    trimMode = 2;
                    break;
                case MIN_MAX_DURATION:
                    trimMode = 3;
                    break;
                default:
                    trimMode = 0;
                    break;
            }
            fileNamePrefix = trimOptions.fileName;
            hideSeekbar = trimOptions.hideSeekbar;
            encodeOptions = trimOptions.encodeOptions;

            fixedDuration = trimOptions.fixedDuration;
            if (fixedDuration == 0) {
                fixedDuration = videoDuration;
            }
            minDuration = trimOptions.minDuration;
            if (minDuration == 0) {
                minDuration = videoDuration;
            }
            if (trimMode == 3) {
                long[] trimArray = trimOptions.minMaxDuration;
                minRangeMs = trimArray[0];
                maxRangeMs = trimArray[1];
                if (minRangeMs == 0) {
                    minRangeMs = videoDuration;
                }
                if (maxRangeMs == 0) {
                    maxRangeMs = videoDuration;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Thumbnail i (1 to 8) requests the frame at i times one eighth of the duration, in
     * microseconds. An 80-second video gives 10,000,000 µs for the first and 80,000,000 µs for the
     * eighth. With integer division, a 5-second video gives 0 for every slice, so all eight show
     * frame 0.
     */
    public final void loadThumbnails() {
        try {
            long thumbSecondDuration = videoDuration / 8;
            int thumbSecond = 1;
            for (ImageView thumbnail : thumbnails) {
                long frame = thumbSecond;
                RequestOptions options = new RequestOptions().set(VideoDecoder.TARGET_FRAME, thumbSecondDuration * frame * 1000000L);
                // Each request is built from the RequestManager's own Glide instance and context,
                // loads the original uri, and fades in over 300 ms.
                RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
                RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager,
                        Drawable.class, requestManager.context).load(sourceUri).apply(options);
                DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                transitionOptions.transitionFactory = new DrawableCrossFadeFactory(300);
                requestBuilder.transition(transitionOptions).into(thumbnail);
                // The index is compared with the duration in seconds, so for videos of 8 seconds
                // or more it always advances.
                if (frame < videoDuration) thumbSecond++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both bars span 0 to the video length, and apply is called after each group of changes. The
     * mode then sets the range bar's fixed gap, minimum gap or start limit. With no mode, the gap
     * is 2.
     */
    public final void setupSeekbars() {
        rangeSeekbar.setVisibility(View.VISIBLE);
        startDurationText.setVisibility(View.VISIBLE);
        endDurationText.setVisibility(View.VISIBLE);
        seekbar.maxValue = seekbar.absoluteMaxValue = videoDuration;
        seekbar.apply();
        rangeSeekbar.maxValue = rangeSeekbar.absoluteMaxValue = videoDuration;
        rangeSeekbar.apply();
        rangeSeekbar.maxStartValue = rangeSeekbar.absoluteMaxStartValue = videoDuration;
        rangeSeekbar.apply();
        if (trimMode == 1) {
            rangeSeekbar.fixGap = fixedDuration;
            rangeSeekbar.apply();
        } else if (trimMode == 2) {
            rangeSeekbar.maxStartValue = rangeSeekbar.absoluteMaxStartValue = minDuration;
            rangeSeekbar.gap = minDuration;
            rangeSeekbar.apply();
        } else if (trimMode == 3) {
            rangeSeekbar.maxStartValue = rangeSeekbar.absoluteMaxStartValue = maxRangeMs;
            rangeSeekbar.gap = minRangeMs;
            rangeSeekbar.apply();
        } else {
            rangeSeekbar.gap = 2f;
            rangeSeekbar.apply();
        }

        // Mode 3 starts the selection end at the maximum range, mode 1 where the range bar's fixed
        // selection ends (within the length); every other mode starts it at the full length.
        endMs = trimMode == 3 ? maxRangeMs : trimMode == 1 ? Math.min(startMs + fixedDuration, videoDuration) : videoDuration;

        if (hideSeekbar) {
            seekbar.setVisibility(View.GONE);
        }

        // The final-value listeners for both bars are SeekbarListener instances holding this
        // activity. The change listener only writes the raw values into the two labels.
        rangeSeekbar.setOnRangeSeekbarFinalValueListener(new SeekbarListener(this));

        rangeSeekbar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            startDurationText.setText(String.valueOf(minValue));
            endDurationText.setText(String.valueOf(maxValue));
        });
        seekbar.setOnSeekbarFinalValueListener(new SeekbarListener(this));
    }

    /**
     * Content uris map their MIME type to an extension. Other uris, including the path-based
     * videoUri, which has no scheme, take the extension from the file name, e.g. "clip.mkv" gives
     * "mkv". A missing or empty result, or any exception, gives "mp4".
     */
    private String getFileExtension(Uri uri) {
        String fileExtension;
        try {
            if (uri.getScheme() != null && uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                ContentResolver content = getContentResolver();
                fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(content.getType(uri));
            } else {
                fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
            if (fileExtension == null || fileExtension.isEmpty()) fileExtension = "mp4";
        } catch (Exception e) {
            e.printStackTrace();
            fileExtension = "mp4";
        }
        return fileExtension;
    }

    /**
     * Returns null when no encode options exist. With default options (no bitrate, 30 fps, no
     * size) the source size is used, halved when wider than 800, at H.264 with 2,000,000 bps, 30
     * fps and a key frame every 5 seconds. For example, 1920x1080 becomes 960x540, while 720x1280
     * is kept.
     */
    public final MediaFormat buildMediaFormat() {

        MediaFormat mediaFormat;
        if (encodeOptions == null) return null;
        if (encodeOptions.bitrateMbps <= 0 && encodeOptions.frameRate == 30 && encodeOptions.height <= 0 && encodeOptions.width <= 0) {
            int[] videoSize = VideoSizeUtil.getVideoSize(this, videoUri);
            int width = videoSize[0];
            int height = videoSize[1];

            if (width > 800) {
                width /= 2;
                height /= 2;
            }

            mediaFormat = new MediaFormat();
            mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
            mediaFormat.setInteger(MediaFormat.KEY_WIDTH, width);
            mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 2000000);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        } else {
            int[] videoSize = VideoSizeUtil.getVideoSize(this, videoUri);
            // Explicit dimensions are used only when both are positive. Otherwise the source size
            // is used with the same halving rule.
            int width = encodeOptions.width;
            int height = encodeOptions.height;
            if (width <= 0 || height <= 0) {
                width = videoSize[0];
                height = videoSize[1];
                if (width > 800) {
                    width /= 2;
                    height /= 2;
                }
            }

            mediaFormat = new MediaFormat();
            mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
            mediaFormat.setInteger(MediaFormat.KEY_WIDTH, width);
            mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
            // The bitrate is given in megabits per second, so 4 becomes 4,000,000 bits per second.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, encodeOptions.bitrateMbps * 1000000);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, encodeOptions.frameRate);
        }
        return mediaFormat;
    }

    /**
     * The dialog is created once and reused by later calls. It cannot be dismissed with back, and
     * its cancel text runs onCancelled on the UI thread.
     */
    private void showLoadingBar() {
        try {
            if (cancelDialog == null) {
                cancelDialog = new Dialog(VideoTrim_Activity.this);
                cancelDialog.setCancelable(false);
                cancelDialog.setContentView(R.layout.contact_dialog);
                TextView txt_cancel = cancelDialog.findViewById(R.id.txt_cancel);
                cancelDialog.setCancelable(false);
                cancelDialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                txt_cancel.setOnClickListener(v -> {
                    runOnUiThread(() -> VideoTrim_Activity.this.onCancelled());
                });
            }
            cancelDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for request code 115 runs the whole initialize sequence again.
        if (requestCode == 115) initialize();
    }

    /**
     * readTrimOptions must run before setupSeekbars, which reads trimMode and the durations. The
     * first exception stops all remaining steps, including one from a missing video surface view.
     */
    public final void initialize() {
        try {
            playPauseButton.setOnClickListener(v -> togglePlayback());
            Objects.requireNonNull(playerView.getVideoSurfaceView()).setOnClickListener(v -> togglePlayback());
            readTrimOptions();
            setupPlayer(videoUri);
            loadThumbnails();
            setupSeekbars();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupPlayer(Uri videoUri) {
        try {
            String appName = getString(R.string.app_name);
            // The app name is passed as the user agent for the data source. The media source is
            // set and prepared before the listener is added.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, appName);
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.uri = videoUri;
            ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItemBuilder.build());
            player.setMediaSource(mediaSource);
            player.prepare();
            player.addListener(new Player.Listener() {
                // The play button is hidden while playing and shown otherwise.
                @Override public void onIsPlayingChanged(int reason, boolean isPlaying) {playPauseButton.setVisibility(isPlaying ? View.GONE : View.VISIBLE);}
                @Override public void onPlaybackStateChanged(int state) {
                    // Ready clears the ended flag and starts the position poll. Ended marks
                    // playback ended so the next toggle seeks back to the selection start.
                    if (state == Player.STATE_READY) {
                        playbackEnded = false;
                        // Each ready state starts the poll by calling it directly, and it then
                        // reschedules itself every second.
                        positionUpdater.run();
                    } else if (state == Player.STATE_ENDED) {
                        playPauseButton.setVisibility(View.VISIBLE);
                        playbackEnded = true;
                    }
                }

                // The remaining callbacks have empty bodies, so those events are ignored.
                @Override public void onPositionDiscontinuity(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {}
                @Override public void I(int value) {}
                @Override public void L(boolean value) {}
                @Override public void onAvailableCommandsChanged(Player.Commands commands) {}
                @Override public void onEvents(Player.Events events) {}
                @Override public void onPlayerError(PlaybackException error) {}
                @Override public void onMediaItemTransition(MediaItem mediaItem, int reason) {}
                @Override public void S(int value, boolean flag) {}
                @Override public void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
                @Override public void onPlayerErrorChanged(PlaybackException error) {}
                @Override public void b0(MediaMetadata mediaMetadata) {}
                @Override public void d() {}
                @Override public void d0(boolean value) {}
                @Override public void onSurfaceSizeChanged(int width, int height) {}
                @Override public void onVideoSizeChanged(VideoSize videoSize) {}
                @Override public void f0(PlaybackParameters parameters) {}
                @Override public void i() {}
                @Override public void onTracksInfoChanged(TracksInfo tracksInfo) {}
                @Override public void j() {}
                @Override public void onAudioAttributesChanged(AudioAttributes audioAttributes) {}
                @Override public void k(boolean value) {}
                @Override public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {}
                @Override public void l0(int value, boolean flag) {}
                @Override public void onCues(List cues) {}
                @Override public void n0(boolean value) {}
                @Override public void o() {}
                @Override public void onMetadata(Metadata metadata) {}
                @Override public void w(int value) {}
                @Override public void x(int value) {}
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs every second on the main handler. It converts the position from milliseconds to whole
     * seconds, e.g. 12,700 ms becomes 12.
     */
    public final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            boolean playWhenReady;
            try {
                currentSecond = player.getCurrentPosition() / 1000;
                playWhenReady = player.getPlayWhenReady();
            } catch (Throwable e) {
                // When reading the player throws, the next run is scheduled before the error is
                // rethrown.
                handler.postDelayed(positionUpdater, 1000L);
                throw e;
            }
            if (playWhenReady) {
                try {
                    // While the player plays when ready, the seekbar follows the position until it
                    // passes endMs, and then playback is paused.
                    if (currentSecond <= endMs) {
                        // The seekbar thumb is set to the whole-second position, narrowed to int.
                        seekbar.minStartValue = (int) currentSecond;
                        seekbar.apply();
                    } else {
                        player.setPlayWhenReady(false);
                    }
                } catch (Throwable e) {
                    handler.postDelayed(positionUpdater, 1000L);
                    throw e;
                }
            }
            // Reschedules unconditionally, so the poll continues until onDestroy removes it.
            handler.postDelayed(positionUpdater, 1000L);
        }
    };

    /**
     * After playback ends, seeks to startMs and plays. Otherwise, when the position has passed
     * endMs, seeks back to startMs, then flips playWhenReady. For example, start 10, end 20 and
     * position 21 (paused by the poll) seeks to 10,000 ms and resumes.
     */
    public final void togglePlayback() {
        try {
            if (playbackEnded) {
                long startMs = this.startMs;
                if (player != null) {
                    int mediaItemIndex = player.getCurrentMediaItemIndex();
                    long positionMs = startMs * 1000;
                    player.seekTo(mediaItemIndex, positionMs);
                }
                player.setPlayWhenReady(true);
                playPauseButton.setVisibility(View.GONE);
            } else {
                if (currentSecond - endMs > 0) {
                    long startMs = this.startMs;
                    if (player != null) {
                        int mediaItemIndex = player.getCurrentMediaItemIndex();
                        long positionMs = startMs * 1000;
                        player.seekTo(mediaItemIndex, positionMs);
                    }
                }
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the job with the current id, closes the dialog and finishes without calling
     * setResult, so the caller sees the default cancelled result.
     */
    private void onCancelled() {
        transcoder.cancel(transcodeId);
        cancelDialog.dismiss();
        finish();
    }
}
