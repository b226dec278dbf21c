/*
 * Settings screen for the call video: it binds volume bars for the media and ring streams, three
 * mutually exclusive volume-mode toggles, a full or original video-size choice, and links to
 * PolicyApp, the store listing, Calling_Button_Activity and the reset dialog. Preferences live in
 * the Full_Screen_Video_Ringtone shared preferences file, read and written both directly and
 * through PreferenceStore. Hardware volume keys are taken over in dispatchKeyEvent, which adjusts
 * the volume and then calls onKeyDown to move the video bar to the current media-stream level.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.settings.PreferenceStore;
import base.BaseActivity;
import database.DatabaseHelper;

public class Setting_Activity extends BaseActivity {


    /**
     * Public so ResetConfirmListener can reach the contact table during a reset.
     */
    public DatabaseHelper dbHelper;
    public ImageView resetButton;
    public ImageView settingBackButton;
    public ImageView videoVolumeSwitch, ringVolumeSwitch, bothVolumeSwitch;

    /**
     * Mirror which volume toggle is on; each click handler leaves exactly one of the three true
     * before saving them.
     */
    public boolean videoVolumeOn = false, ringVolumeOn = false, bothVolumeOn = false;
    public LinearLayout videoVolumeLayout, ringLayout;
    public SeekBar videoVolumeBar, ringVolumeBar;
    public AudioManager audioManager;
    public ImageView callingButton;
    public ImageView rateImage, privacyImage;
    public RadioButton fullSizeRadio, originalSizeRadio;

    /**
     * Its sharedPreferences field is reassigned before each direct read or write below, and
     * ResetConfirmListener also uses this store to save the video path.
     */
    public final PreferenceStore store = new PreferenceStore();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        dbHelper = new DatabaseHelper(this);

        // Kept as a field for the seek-bar listeners and dispatchKeyEvent.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        videoVolumeBar = findViewById(R.id.video_volume);
        ringVolumeBar = findViewById(R.id.ring_volume);

        settingBackButton = findViewById(R.id.setting_back);
        resetButton = findViewById(R.id.reset);
        ringVolumeSwitch = findViewById(R.id.ring_volume_switch);
        bothVolumeSwitch = findViewById(R.id.both_volume_switch);
        videoVolumeSwitch = findViewById(R.id.video_volume_switch);
        videoVolumeLayout = findViewById(R.id.video_volume_main);
        ringLayout = findViewById(R.id.ring_layout);
        callingButton = findViewById(R.id.calling_button);
        TextView videoSoundText = findViewById(R.id.video_sound_text);
        TextView ringSoundText = findViewById(R.id.ring_sound_text);
        fullSizeRadio = findViewById(R.id.full_size);
        originalSizeRadio = findViewById(R.id.orignal_size);
        RadioGroup screenSizeRadio = findViewById(R.id.screen_size);
        privacyImage = findViewById(R.id.img_privacy);
        rateImage = findViewById(R.id.img_rate);

        // The ring bar's range and starting position come from the ring stream it sets. The stored
        // ring volume then replaces the starting progress further down.
        ringVolumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        ringVolumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));

        privacyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Setting_Activity.this, PolicyApp.class));

            }
        });

        rateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the store app's market: link first; if no activity handles that scheme,
                // startActivity throws ActivityNotFoundException and the web listing opens
                // instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" +
                            ".com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
            }
        });

        // Opens Calling_Button_Activity while this screen stays on the back stack.
        callingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Setting_Activity.this, Calling_Button_Activity.class));
            }
        });

        // At most one radio is pre-checked: full size wins when both flags are stored true, and
        // neither is checked when both are false.
        if ((store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).getBoolean("VideoFull", false)) {
            fullSizeRadio.setChecked(true);
        } else if ((store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).getBoolean("VideoOrignal", false)) {
            originalSizeRadio.setChecked(true);
        }
        // Stores the new checked state under VideoFull on every change, unchecking included;
        // commit writes before returning.
        fullSizeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences.Editor editor = (store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).edit();
                editor.putBoolean("VideoFull", isChecked);
                editor.commit();

            }
        });

        // Same for the original-size radio under VideoOrignal, so the two sizes are kept as
        // separate flags rather than one choice.
        originalSizeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences.Editor editor = (store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).edit();
                editor.putBoolean("VideoOrignal", isChecked);
                editor.commit();

            }
        });

        // The three mode flags are read in the order video, ring, both, and each later match
        // overrides the layout visibility an earlier one set, while the else branches change only
        // the toggle image; video mode defaults to on when its key is absent. For example, stored
        // video=false, ring=true, both=false leaves only the ring toggle on and only the ring
        // layout visible.
        if ((store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).getBoolean("VolumeButton", true)) {
            videoVolumeSwitch.setImageResource(R.drawable.toggle_on);
            videoVolumeLayout.setVisibility(View.VISIBLE);
            ringLayout.setVisibility(View.GONE);
            videoVolumeOn = true;
        } else {
            videoVolumeSwitch.setImageResource(R.drawable.toggle_off);
            videoVolumeOn = false;
        }

        if ((store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).getBoolean("VolumeRingButton", false)) {
            ringVolumeSwitch.setImageResource(R.drawable.toggle_on);
            ringLayout.setVisibility(View.VISIBLE);
            videoVolumeLayout.setVisibility(View.GONE);
            ringVolumeOn = true;
        } else {
            ringVolumeSwitch.setImageResource(R.drawable.toggle_off);
            ringVolumeOn = false;
        }

        if ((store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).getBoolean("VolumeBothButton", false)) {
            bothVolumeSwitch.setImageResource(R.drawable.toggle_on);
            videoVolumeLayout.setVisibility(View.VISIBLE);
            ringLayout.setVisibility(View.VISIBLE);
            bothVolumeOn = true;
        } else {
            bothVolumeSwitch.setImageResource(R.drawable.toggle_off);
            bothVolumeOn = false;
        }

        // Turning both on switches the other two toggles and flags off and shows both bars;
        // clicking it while already on changes nothing, so a mode is never switched off directly,
        // only replaced by another one.
        bothVolumeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bothVolumeOn) {
                    bothVolumeSwitch.setImageResource(R.drawable.toggle_on);
                    videoVolumeSwitch.setImageResource(R.drawable.toggle_off);
                    ringVolumeSwitch.setImageResource(R.drawable.toggle_off);
                    videoVolumeLayout.setVisibility(View.VISIBLE);
                    ringLayout.setVisibility(View.VISIBLE);

                    bothVolumeOn = true;
                    videoVolumeOn = false;
                    ringVolumeOn = false;
                }

                // All three flags are saved after every click so the stored modes always match the
                // fields.
                store.setVolumeBothButton(Setting_Activity.this, bothVolumeOn);
                store.setVolumeRingButton(Setting_Activity.this, ringVolumeOn);
                store.setVolumeButton(Setting_Activity.this, videoVolumeOn);

            }
        });

        // Video mode hides the ring bar, shows the video bar and clears the other two flags.
        videoVolumeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!videoVolumeOn) {
                    videoVolumeSwitch.setImageResource(R.drawable.toggle_on);
                    ringVolumeSwitch.setImageResource(R.drawable.toggle_off);
                    bothVolumeSwitch.setImageResource(R.drawable.toggle_off);
                    ringLayout.setVisibility(View.GONE);
                    ringVolumeOn = false;
                    bothVolumeOn = false;
                    videoVolumeLayout.setVisibility(View.VISIBLE);
                    videoVolumeOn = true;
                }

                store.setVolumeButton(Setting_Activity.this, videoVolumeOn);
                store.setVolumeBothButton(Setting_Activity.this, bothVolumeOn);
                store.setVolumeRingButton(Setting_Activity.this, ringVolumeOn);


            }
        });

        // Ring mode is the mirror case: ring bar shown, video bar hidden, other flags cleared.
        ringVolumeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ringVolumeOn) {
                    ringVolumeSwitch.setImageResource(R.drawable.toggle_on);
                    videoVolumeSwitch.setImageResource(R.drawable.toggle_off);
                    bothVolumeSwitch.setImageResource(R.drawable.toggle_off);
                    videoVolumeLayout.setVisibility(View.GONE);
                    ringLayout.setVisibility(View.VISIBLE);

                    videoVolumeOn = false;
                    bothVolumeOn = false;
                    ringVolumeOn = true;
                }

                store.setVolumeRingButton(Setting_Activity.this, ringVolumeOn);
                store.setVolumeButton(Setting_Activity.this, videoVolumeOn);
                store.setVolumeBothButton(Setting_Activity.this, bothVolumeOn);

            }
        });

        settingBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // ResetClickListener builds a fresh confirmation dialog on each click.
        resetButton.setOnClickListener(new ResetClickListener(this));

        // Stored volumes are restored before the seek-bar listeners are attached below, so loading
        // them does not write them back or change the system volume.
        final int currentvolume = store.getVolume(Setting_Activity.this);
        videoVolumeBar.setProgress(currentvolume);

        final int currentRingvolume = store.getRingVolume(Setting_Activity.this);
        ringVolumeBar.setProgress(currentRingvolume);

        // Every progress change, whether from the user or from setProgress such as the key sync in
        // onKeyDown, is saved under Volume and applied to the media stream as that index, with
        // flag 0 so no system volume panel is shown.
        videoVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                SharedPreferences.Editor editor = (store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).edit();
                editor.putInt("Volume", progress);
                editor.commit();
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        ringVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The same applies to the ring stream: the value is stored under "RingVolume" and
                // applied as the same index with no system UI.
                SharedPreferences.Editor editor = (store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).edit();
                editor.putInt("RingVolume", progress);
                editor.commit();
                audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    /**
     * On this screen volume keys act only on ACTION_DOWN, moving the most relevant stream one step
     * with a click sound, then onKeyDown syncs the video bar. Returning true marks them handled, so
     * the default volume handling does not also run.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // For ACTION_UP the volume key is still consumed without any change, so each press moves
        // the volume once.
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_DOWN) {
                    audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                    onKeyDown(keyCode, event);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN) {
                    audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                    onKeyDown(keyCode, event);
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {


        // The media level is read after dispatchKeyEvent's adjustment, so the video bar follows
        // it; if the key raised the media stream from 7 to 8, the bar moves to 8 and its listener
        // saves 8 under Volume and reapplies it.
        AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int streamType = AudioManager.STREAM_MUSIC;
        int currentVol = mgr.getStreamVolume(streamType);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                videoVolumeBar.setProgress(currentVol);
                break;


            case KeyEvent.KEYCODE_VOLUME_UP:
                videoVolumeBar.setProgress(currentVol);
                break;


            default:
                // Other keys get the default handling; volume keys return false after syncing, a
                // value dispatchKeyEvent ignores.
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }

}
