// Stand-in for the video player's stream volume manager: follows the music stream's volume through the system's volume broadcast.
package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

public final class StreamVolumeManager {
    public final Context applicationContext;
    // The registered volume receiver; null once unregistered.
    public VolumeChangeReceiver receiver;
    int volume;

    StreamVolumeManager(Context context) {
        applicationContext = context.getApplicationContext();
        VolumeChangeReceiver volumeReceiver = new VolumeChangeReceiver();
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        try {
            if (Build.VERSION.SDK_INT >= 33) applicationContext.registerReceiver(volumeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            else applicationContext.registerReceiver(volumeReceiver, filter);
            receiver = volumeReceiver;
        } catch (RuntimeException ignored) {
        }
        readVolume();
    }

    void readVolume() {
        AudioManager audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** Receives the system's volume changes. */
    public final class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only stores the volume, whereas the library also tells its listener about the
            // change.
            readVolume();
        }
    }
}
