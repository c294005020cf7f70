/*
 * Drives a third level menu of ten reading entries. onCreate inflates the layout, sets every title
 * to auto-size, starts the looping background track and loads two click effects into a SoundPool.
 * The music field links the lifecycle callbacks: onPause stops and releases the player and nulls
 * the field, and onResume recreates it only when the field is null, so the first onCreate and
 * onResume together create one player. All ten entry handlers play the menu sound and launch
 * Promotion, the exit handler plays the click and finishes, and each focus gain restores
 * full-screen immersive mode.
 */
package com.alnero.belajarmembacalite;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class MenuTingkat8 extends AppCompatActivity {

    /**
     * Set up in onCreate and used by every click handler, so they need onCreate to have run.
     */
    SoundPool mySoundPool;
    /**
     * Returned by SoundPool.load, which loads in the background; a play made before loading
     * finishes makes no sound.
     */
    int menuButtonSoundId, buttonSoundId;
    /**
     * Holds the live background player or null; onPause nulls it right after release.
     */
    MediaPlayer music, speaker;
    TextView    textJudulTingkat,
                textJudul1, textJudul2, textJudul3, textJudul4, textJudul5,
                textJudul6, textJudul7, textJudul8, textJudul9, textJudul10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_tingkat8);

        // Each title gets uniform auto-size so its text grows or shrinks to fit the view instead
        // of being cut off.
        textJudulTingkat  = findViewById(R.id.textJudulTingkat);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudulTingkat, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul1        = findViewById(R.id.textJudul1);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul1, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul2        = findViewById(R.id.textJudul2);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul3        = findViewById(R.id.textJudul3);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul3, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul4        = findViewById(R.id.textJudul4);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul4, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul5        = findViewById(R.id.textJudul5);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul5, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul6        = findViewById(R.id.textJudul6);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul6, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul7        = findViewById(R.id.textJudul7);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul7, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul8        = findViewById(R.id.textJudul8);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul8, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul9        = findViewById(R.id.textJudul9);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul9, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul10       = findViewById(R.id.textJudul10);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul10, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        // onResume, which follows onCreate immediately, checks the same condition; setting music
        // here first makes it skip, leaving a single player.
        if (music == null) {
            // Initialize a Music
            music = MediaPlayer.create(this, R.raw.background_sound);
            // create hands back a prepared player, so start needs no prepare call; looping keeps
            // the track repeating past its end.
            music.start();
            music.setLooping(true);
            // An error stops and resets the player to idle before prepareAgain takes it; returning
            // true reports the error as handled, so the completion listener is not called too.
            music.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    BackgroundMusic.prepareAgain(MenuTingkat8.this, mediaPlayer);
                    return true;
                }
            });
        }

        // Setup SoundPool
        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // No more than two effects can overlap, however fast the taps come.
        mySoundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttrib)
                // Maximum sound using..
                .setMaxStreams(2)
                .build();

        menuButtonSoundId = mySoundPool.load(this, R.raw.menu_button_sound_file, 1);
        buttonSoundId = mySoundPool.load(this, R.raw.click_sound_file, 1);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called on each focus gain, as the bars can reappear while another window such as a
        // dialog has focus.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    /**
     * Sticky immersive mode hides both system bars, lets an edge swipe show them briefly before
     * they hide again, and the LAYOUT flags keep content under the bar area so the layout stays
     * still.
     */
    private void hideSystemUI() {
        // Hide Status Bars
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @Override
    protected void onPause() {
        // Fires whenever the screen loses the foreground, including after an entry starts
        // Promotion or buttonExit finishes.
        super.onPause();
        // Call Activity's method onPause()
        // when your Activity enter Background
        if(music!=null)  {
            if (music.isPlaying()) {
                music.stop();
            }
            // A released player is unusable, so the null tells onResume to build a new one; on
            // return the track starts over from the beginning.
            music.release();
            music = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // False on the first resume after onCreate; true after each pause.
        if (music == null)  {
            // Initialize a Music
            music = MediaPlayer.create(this, R.raw.background_sound);
            music.start();
            music.setLooping(true);
            music.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    BackgroundMusic.prepareAgain(MenuTingkat8.this, mediaPlayer);
                    return true;
                }
            });
        }
    }


    public void buttonExit(View view) {
        // Full volume on both channels, priority 1, loop 0 so it plays once, rate 1 for normal
        // speed.
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);
        // The finish path goes through onPause, which releases the music player.
        finish();
    }


    /**
     * Must stay public, void and take a View so the framework can call it from a layout onClick
     * attribute.
     */
    public void buttonBaca1(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        // Launching Promotion pauses this screen, so the music stops and is rebuilt on return.
        startActivity(intent);
    }
    public void buttonBaca2(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        startActivity(intent);
    }
    public void buttonBaca3(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        startActivity(intent);
    }
    public void buttonBaca4(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        startActivity(intent);
    }
    public void buttonBaca5(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        startActivity(intent);
    }
    /**
     * Same body as the other entry handlers; only the name differs.
     */
    public void buttonBaca6(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        startActivity(intent);
    }
    public void buttonBaca7(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        startActivity(intent);
    }
    public void buttonBaca8(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        startActivity(intent);
    }
    public void buttonBaca9(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        startActivity(intent);
    }
    /**
     * Nothing is added to the intent, so Promotion cannot tell which entry was tapped.
     */
    public void buttonBaca10(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        startActivity(intent);
    }
}
