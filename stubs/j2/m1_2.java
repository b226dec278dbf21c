// Stand-in for the video player's stream volume manager: follows the music stream's volume through the system's volume broadcast.
package j2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

public final class m1_2 {
    public final Context a;
    // The registered volume receiver; null once unregistered.
    public b_2 e;
    int volume;

    m1_2(Context context) {
        a = context.getApplicationContext();
        b_2 receiver = new b_2();
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        try {
            if (Build.VERSION.SDK_INT >= 33) a.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            else a.registerReceiver(receiver, filter);
            e = receiver;
        } catch (RuntimeException ignored) {
        }
        readVolume();
    }

    void readVolume() {
        AudioManager audioManager = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** Receives the system's volume changes. */
    public final class b_2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            readVolume();
        }
    }
}
