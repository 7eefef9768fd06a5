/*
 * Keeps at most one looping MediaPlayer in mPlayer. playRingtone calls stopRingtone first and
 * stopRingtone clears mPlayer after releasing it, so either call can be repeated without leaving
 * an old player running.
 */
package com.in.psytele;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * Rings the device's default ringtone while a video call is waiting to be answered.
 */
public class AudioPlayer {

    public static final String LOG_TAG = "AudioPlayer";

    private final Context mContext;
    private MediaPlayer mPlayer;

    public AudioPlayer(Context context) {
        // The application context lives as long as the process, so holding it does not keep a
        // calling Activity in memory.
        mContext = context.getApplicationContext();
    }

    /** Starts the default ringtone, looping, on the ring stream. */
    public void playRingtone() {
        stopRingtone();
        Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(mContext, ringtone);
            player.setAudioStreamType(AudioManager.STREAM_RING);
            player.setLooping(true);
            player.prepare();
            player.start();
            // mPlayer is assigned only after start succeeds, so after a failure stopRingtone has
            // nothing to stop.
            mPlayer = player;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not play the ringtone", e);
            // Nothing else holds the failed player, so it is released here.
            player.release();
        }
    }

    public void stopRingtone() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }
}
