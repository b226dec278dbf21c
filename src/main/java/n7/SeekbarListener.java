/*
 * Feeds the trimmer's range bar and position bar back into VideoTrim_Activity. A final range
 * updates startMs, endMs and canTrim, and both bars then move the player through the shared seek
 * helper.
 */
package n7;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;

import fenratec.video.ringtone.oncaller.screen.montage.llc.Cut.VideoTrim_Activity;

/**
 * Final-value listener of the trimmer's two bars. The bars count whole seconds, as startMs and
 * endMs do.
 */
public final class SeekbarListener implements OnRangeSeekbarFinalValueListener, OnSeekbarFinalValueListener {
    public final VideoTrim_Activity activity;

    public SeekbarListener(VideoTrim_Activity activity) {
        this.activity = activity;
    }

    /**
     * A chosen range becomes the selection. The range bar itself keeps the fixed length and the
     * minimum lengths; only the min-max mode (trimMode 3) has a maximum, so a longer range there
     * can't be trimmed (Done then shows the "smaller" toast). The player moves to the start.
     */
    @Override
    public void finalValue(Number minValue, Number maxValue) {
        activity.startMs = minValue.longValue();
        activity.endMs = maxValue.longValue();
        // With trimMode 3 and maxRangeMs 20, a range of 3 to 15 (12 s) keeps canTrim true, while
        // 10 to 35 (25 s) sets it false.
        activity.canTrim = activity.trimMode != 3 || activity.endMs - activity.startMs <= activity.maxRangeMs;
        seek(activity.startMs);
    }

    /** A chosen position on the position bar moves the player there. */
    @Override
    public void finalValue(Number value) {
        seek(value.longValue());
    }

    private void seek(long second) {
        // Seconds become milliseconds, so 3 becomes 3000. The current media item stays the same,
        // and nothing happens before the player exists.
        if (activity.player != null) activity.player.seekTo(activity.player.getCurrentMediaItemIndex(), second * 1000L);
    }
}
