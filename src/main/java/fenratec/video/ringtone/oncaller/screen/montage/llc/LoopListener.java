/*
 * Restarts the player each time playback completes, so the attached clip keeps looping.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.media.MediaPlayer;

public final class LoopListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

}
