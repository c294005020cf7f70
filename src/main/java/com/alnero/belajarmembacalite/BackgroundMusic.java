package com.alnero.belajarmembacalite;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * The level menus' background music, set up again after a player error.
 */
final class BackgroundMusic {

    private BackgroundMusic() {
    }

    /**
     * Called from the menus' error listeners after reset(), which drops the player's source and
     * looping: both are set again, and the music starts once the player is prepared.
     */
    static void prepareAgain(Context context, MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.background_sound));
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
