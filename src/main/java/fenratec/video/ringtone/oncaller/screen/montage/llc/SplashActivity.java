/*
 * Launch screen that records whether the app was installed by one of two listed installer
 * packages, plays a bundled splash clip, and on completion routes to Start_Activity on the first
 * run or Permission_Activity on later runs, finishing itself either way. Both the install check
 * and the first-run flag are kept in the Full_Screen_Video_Ringtone preferences file. A native
 * library is loaded when the class initializes, backing one static native method that returns a
 * string.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import app.settings.PreferenceStore;
import base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends BaseActivity {

    public VideoView splashVideo;
    public final PreferenceStore store = new PreferenceStore();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        final String installer = getPackageManager().getInstallerPackageName(getPackageName());
        // A null installer name, or any name not in the list, stores false under app_store; the
        // value is rewritten on every launch.
        boolean appStore = installer != null && validInstallers.contains(installer);

        SharedPreferences.Editor editor = (store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).edit();
        editor.putBoolean("app_store", appStore);
        editor.commit();
        splashVideo = findViewById(R.id.splash_video);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(splashVideo);
        // Passing null leaves the splash video without on-screen playback controls.
        splashVideo.setMediaController(null);
        // bundled raw splash video resource
        splashVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131820545"));
        splashVideo.start();

        splashVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // FirstLaunch defaults to true, so only the first completed splash goes to
                // Start_Activity; the flag is cleared before navigating.
                if ((store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).getBoolean("FirstLaunch", true)) {
                    SharedPreferences.Editor editor = (store.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", 0)).edit();
                    editor.putBoolean("FirstLaunch", false);
                    editor.commit();
                    startActivity(new Intent(SplashActivity.this, Start_Activity.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, Permission_Activity.class));
                    finish();
                }
            }
        });
    }

    public native static String stringFenratecJNIPrivacy();

    static {
        // Runs once, when the class is first initialized, before any call to the native method.
        System.loadLibrary("native-lib");
    }


}
