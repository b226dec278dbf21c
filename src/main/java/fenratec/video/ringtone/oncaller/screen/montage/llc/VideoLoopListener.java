package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.media.MediaPlayer;

// Restarts playback when the preview video ends, so it loops.
public final class VideoLoopListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // A start() after completion replays the video from its beginning.
        mp.start();
    }
}
