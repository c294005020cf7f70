/*
 * Shows a level menu of ten reading entries. onCreate inflates the layout, makes every title
 * auto-size its text, starts looping background music and loads two click effects into a
 * SoundPool. The music field is shared across the lifecycle: onPause stops, releases and nulls it,
 * and onResume rebuilds it only when it is null, so onCreate followed by the first onResume yields
 * a single player. Each of the ten entry handlers plays the menu sound and opens Promotion, the
 * exit handler plays the plain click and finishes, and gaining focus reapplies full-screen
 * immersive mode.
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

public class MenuTingkat6 extends AppCompatActivity {

    /**
     * Built once in onCreate and used by every click handler, so the handlers depend on onCreate
     * having run first.
     */
    SoundPool mySoundPool;
    /**
     * Sound IDs returned by SoundPool.load; loading is asynchronous, so a play issued before a
     * sample has finished loading gives no sound.
     */
    int menuButtonSoundId, buttonSoundId;
    /**
     * music is null whenever no player is held: it is set in onCreate or onResume and cleared in
     * onPause after release.
     */
    MediaPlayer music, speaker;
    TextView    textJudulTingkat,
                textJudul1, textJudul2, textJudul3, textJudul4, textJudul5,
                textJudul6, textJudul7, textJudul8, textJudul9, textJudul10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_tingkat6);

        // Uniform auto-size scales each title's text to fit its view's bounds instead of keeping
        // one fixed size, so long titles are not clipped on small screens.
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

        // onResume runs right after onCreate with the same test; because music is set here first,
        // onResume skips its branch and only one player exists.
        if (music == null) {
            // Initialize a Music
            music = MediaPlayer.create(this, R.raw.background_sound);
            // create returns an already prepared player, so start can be called at once; setting
            // looping makes the track repeat instead of stopping at its end.
            music.start();
            music.setLooping(true);
            // On a playback error the player is stopped and reset to idle before prepareAgain gets
            // it; returning true marks the error handled, so the completion listener is not also
            // called.
            music.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    BackgroundMusic.prepareAgain(MenuTingkat6.this, mediaPlayer);
                    return true;
                }
            });
        }

        // Setup SoundPool
        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // With at most two streams, a quick run of taps never overlaps more than two effects.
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
        // Reapplied on each focus gain because the system bars can come back while another window,
        // such as a dialog, holds focus.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    /**
     * Sticky immersive mode hides the status and navigation bars; an edge swipe shows them briefly
     * and they hide again by themselves, while the LAYOUT flags keep content laid out under the
     * bar area so it does not jump.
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
        // Runs whenever the screen leaves the foreground, including when an entry opens Promotion
        // or buttonExit finishes the activity.
        super.onPause();
        // Call Activity's method onPause()
        // when your Activity enter Background
        if(music!=null)  {
            if (music.isPlaying()) {
                music.stop();
            }
            // A released player cannot be reused, so the field is nulled as the signal for
            // onResume to build a new one; the track therefore restarts from its beginning on
            // return.
            music.release();
            music = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume, since onCreate already made the player; runs after every
        // pause.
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
                    BackgroundMusic.prepareAgain(MenuTingkat6.this, mediaPlayer);
                    return true;
                }
            });
        }
    }


    public void buttonExit(View view) {
        // Full left and right volume, priority 1, loop 0 so the effect plays once, rate 1 for
        // normal speed.
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);
        // Finishing passes through onPause, which releases the music player.
        finish();
    }


    /**
     * The public void method taking a View is the form the framework needs to call it from a
     * layout onClick attribute.
     */
    public void buttonBaca1(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        // Opening another activity pauses this one, so the music stops here and is rebuilt when
        // the user comes back.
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
     * Same body as every other entry handler: menu sound, then Promotion.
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
     * No extras are put in the intent, so Promotion receives nothing that tells it which of the
     * ten entries was tapped.
     */
    public void buttonBaca10(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        startActivity(intent);
    }
}
