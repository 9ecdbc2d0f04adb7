package com.zenlerel.facelibrary;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.widget.ImageView;

/**
 * The voice prompts of the face capture screens: plays a prompt (a raw sound) and, when asked, shows
 * the prompt's icon in a small dialog until the next prompt or dismiss().
 */
public class ResultDialogManager {
    private static final ResultDialogManager instance = new ResultDialogManager();
    private Dialog dialog;
    private MediaPlayer player;

    public static ResultDialogManager getInstance() {
        return instance;
    }

    public synchronized void show(Activity activity, int soundRes, boolean showIcon) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        player = MediaPlayer.create(activity, soundRes);
        if (player != null) {
            player.start();
        }
        if (showIcon) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(R.drawable.ic_face_find_2);
            dialog = new Dialog(activity);
            dialog.setContentView(icon);
            dialog.show();
        }
    }

    public synchronized void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
