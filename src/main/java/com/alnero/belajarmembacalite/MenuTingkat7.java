/*
 * Presents a second level menu with ten reading entries, set up in onCreate: the layout is
 * inflated, each title is made to auto-size, looping background music starts and two click effects
 * are loaded into a SoundPool. onPause and onResume share the music field as a flag: pausing
 * stops, releases and nulls the player, and resuming creates a new one only when the field is
 * null, so just one player exists after the first onCreate and onResume. The ten entry handlers
 * all play the menu sound and start Promotion; the exit handler plays the click and finishes.
 * Focus gains reapply full-screen immersive mode.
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

public class MenuTingkat7 extends AppCompatActivity {

    /**
     * Created in onCreate and read by every click handler, which therefore rely on onCreate having
     * run.
     */
    SoundPool mySoundPool;
    /**
     * IDs from SoundPool.load; samples load in the background, and playing one before its load
     * completes is silent.
     */
    int menuButtonSoundId, buttonSoundId;
    /**
     * A non-null music means a live player; it is nulled right after release in onPause.
     */
    MediaPlayer music, speaker;
    TextView    textJudulTingkat,
                textJudul1, textJudul2, textJudul3, textJudul4, textJudul5,
                textJudul6, textJudul7, textJudul8, textJudul9, textJudul10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_tingkat7);

        textJudulTingkat  = findViewById(R.id.textJudulTingkat);

        // Uniform auto-size fits each title's text size to its view's bounds, so long titles
        // shrink instead of being clipped.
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

        // The same null test appears in onResume, which runs right after onCreate; since music is
        // set here first, that branch is skipped and no second player starts.
        if (music == null) {
            // Initialize a Music
            music = MediaPlayer.create(this, R.raw.background_sound);
            // A player from create is already prepared, so start works immediately; looping then
            // keeps the track repeating.
            music.start();
            music.setLooping(true);
            // On an error the player is stopped and reset to idle before prepareAgain receives it;
            // returning true tells MediaPlayer the error is handled, so no completion callback
            // follows.
            music.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    BackgroundMusic.prepareAgain(MenuTingkat7.this, mediaPlayer);
                    return true;
                }
            });
        }

        // Setup SoundPool
        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // Limiting to two streams keeps rapid taps from overlapping more than two effects.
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
        // Runs on each focus gain because the bars may reappear while a dialog or other window has
        // focus.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    /**
     * Sticky immersive flags hide the status and navigation bars, which come back briefly on an
     * edge swipe and then hide again; the LAYOUT flags keep content drawn under the bar area so it
     * does not shift.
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
        // Triggered whenever this screen goes to the background, including after an entry opens
        // Promotion and after buttonExit.
        super.onPause();
        // Call Activity's method onPause()
        // when your Activity enter Background
        if(music!=null)  {
            if (music.isPlaying()) {
                music.stop();
            }
            // A released player cannot be used again, so nulling the field tells onResume to build
            // a fresh one, which starts the track from the beginning.
            music.release();
            music = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Not taken on the first resume after onCreate; taken after every pause.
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
                    BackgroundMusic.prepareAgain(MenuTingkat7.this, mediaPlayer);
                    return true;
                }
            });
        }
    }


    public void buttonExit(View view) {
        // Both channels at full volume, priority 1, loop 0 for a single play, rate 1 for normal
        // speed.
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);
        // finish leads into onPause, which releases the music.
        finish();
    }


    /**
     * Public, void and taking a View, the form needed for the framework to call it from a layout
     * onClick attribute.
     */
    public void buttonBaca1(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        // Starting Promotion pauses this activity, which stops the music until the user returns.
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
     * Identical to the other entry handlers apart from its name.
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
     * The intent carries no extras, so Promotion gets nothing identifying which of the ten entries
     * was chosen.
     */
    public void buttonBaca10(View view) {
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        // Memulai activity lainnya
        Intent intent = new Intent(this, Promotion.class);
        startActivity(intent);
    }
}
