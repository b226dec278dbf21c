// Stand-in for the video player's view (ExoPlayer's PlayerView): a frame holding the video surface and the player shown in it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private int resizeMode;
    private Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 0 fits the video inside the view. */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public void setPlayer(Player player) {
        // Only stored, whereas the library routes the player's video to its surface.
        this.player = player;
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }
}
