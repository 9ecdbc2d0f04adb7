package com.syrirex.face.uitls;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a voice prompt (a raw sound of the app), one at a time.
 */
public class AudioUtils {
    private static MediaPlayer player;

    public static synchronized void playVoice(Context context, int rawId) {
        if (player != null) {
            player.release();
            player = null;
        }
        player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.start();
        }
    }
}
