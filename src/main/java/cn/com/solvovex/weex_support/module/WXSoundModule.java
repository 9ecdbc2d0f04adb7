/*
 * Plays bundled raw sounds by tag for JavaScript callers and stops them all on request. The
 * constructor maps each of three tags to a SoundPlayer bound to one raw resource. playSounds loops
 * only the "fast" tag and plays every other tag once. Each SoundPlayer owns at most one
 * MediaPlayer: it creates a fresh one on every play, and stop releases it and clears the field.
 */
package cn.com.solvovex.weex_support.module;

import android.media.MediaPlayer;

import cn.com.solvovex.weex_support.R;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;

public class WXSoundModule extends WXModule {

    /**
     * Keys are the tags that JavaScript passes in; a tag with no entry, null included, finds no
     * player and plays nothing.
     */
    private HashMap<String,SoundPlayer> soundsMap;


    public WXSoundModule() {
        soundsMap = new HashMap<String,SoundPlayer>(){
            {
                put("fast",new SoundPlayer("fast",R.raw.bg_sound_fast));
                put("success",new SoundPlayer("success",R.raw.game_success));
                put("faliure",new SoundPlayer("faliure",R.raw.game_fail));
            }
        };
    }

    /**
     * play must come before loop, because loop uses the MediaPlayer that play has just created.
     */
    private void play(String mTag,boolean isLoop){
        SoundPlayer player = soundsMap.get(mTag);
        if(player!=null){
            player.play();
            if(isLoop){
                player.loop();
            }
        }
    }

    @JSMethod(uiThread = false)
    public void playSounds(String s ){
        // "fast" is put first in equals so a null argument takes the else branch instead of
        // throwing.
        if("fast".equals(s)){
            play(s,true);
        }else {
            play(s,false);
        }
    }


    @JSMethod(uiThread = false)
    public void stopSounds(){
        for (SoundPlayer player : soundsMap.values()) {
            player.stop();
        }
    }



    private class  SoundPlayer{

        private String soundName ;

        private int soundRes;

        private MediaPlayer mMediaPlayer ;

        private SoundPlayer(String soundName,int soundRes){
            this.soundName = soundName;
            this.soundRes = soundRes;
        }

        private void play(){
            // Each call releases the previous MediaPlayer before creating a new one.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            // Reaches the outer module's mWXSDKInstance for a Context, which is why SoundPlayer is
            // an inner class and not static.
            mMediaPlayer = MediaPlayer.create(mWXSDKInstance.getContext(),
                    soundRes);
            mMediaPlayer.start();
        }

        private void loop(){
            // The listener restarts the field's current player each time playback completes, so
            // the sound repeats until stop releases it.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mMediaPlayer.start();
                }
            });
        }

        private void stop(){
            // a sound that was never played has no player yet
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }

    }


}
