package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in for ExoPlayer 2.8's PlayerView: holds the player it shows. No picture or controls are
 * drawn (nothing is decoded).
 */
public class PlayerView extends FrameLayout {
    private Player player;
    private int controllerShowTimeoutMs;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        // Only stored: no video surface or controller is attached to the player, unlike
        // ExoPlayer's view.
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setControllerShowTimeoutMs(int ms) {
        // Kept but never read, as no controller is shown.
        controllerShowTimeoutMs = ms;
    }
}
