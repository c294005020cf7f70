/*
 * Drives the full-screen menu from activity_menu_tingkat5: a heading and ten titles sized to fit,
 * background music that loops while the screen is visible, and two click effects. onCreate
 * inflates the layout, auto-sizes the labels, starts the music and loads the effects. The music
 * field links onCreate, onResume and onPause: it is null when no player exists, and each of them
 * checks it before creating or releasing one. Ten buttonBaca handlers play the menu sound and
 * start Promotion, and buttonExit plays the click sound and finishes.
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

public class MenuTingkat5 extends AppCompatActivity {

    /**
     * The heading and ten title labels, looked up once in onCreate so each can be auto-sized.
     */
    TextView textJudulTingkat, textJudul1, textJudul2, textJudul3, textJudul4, textJudul5;
    TextView textJudul6, textJudul7, textJudul8, textJudul9, textJudul10;
    /**
     * Null whenever no player is held; the lifecycle methods build a player only on null and reset
     * the field to null after releasing it.
     */
    MediaPlayer music;
    MediaPlayer speaker;
    SoundPool mySoundPool;
    /**
     * SoundPool ids from load(), needed by every play() call in the handlers.
     */
    int menuButtonSoundId;
    int buttonSoundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_tingkat5);

        textJudulTingkat = findViewById(R.id.textJudulTingkat);
        // Uniform auto-size shrinks or grows each text to fit its view, within the library's
        // default bounds.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudulTingkat, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul1 = findViewById(R.id.textJudul1);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul1, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul2 = findViewById(R.id.textJudul2);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul3 = findViewById(R.id.textJudul3);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul3, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul4 = findViewById(R.id.textJudul4);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul4, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul5 = findViewById(R.id.textJudul5);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul5, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul6 = findViewById(R.id.textJudul6);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul6, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul7 = findViewById(R.id.textJudul7);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul7, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul8 = findViewById(R.id.textJudul8);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul8, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul9 = findViewById(R.id.textJudul9);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul9, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textJudul10 = findViewById(R.id.textJudul10);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudul10, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        // This branch always runs on a new activity; because it fills music, the onResume call
        // that comes next leaves that player alone.
        if (music == null) {
            music = MediaPlayer.create(this, R.raw.background_sound);
            music.start();
            music.setLooping(true);

            // Returning true treats the error as handled, so no completion callback fires. Before
            // that the player is stopped, reset and given to BackgroundMusic.prepareAgain with
            // this activity.
            music.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.stop();
                    mp.reset();
                    BackgroundMusic.prepareAgain(MenuTingkat5.this, mp);
                    return true;
                }
            });

        }

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_GAME)
                .build();
        // Two simultaneous streams cover a menu sound and a click sound together; playing a third
        // stops one of them.
        mySoundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(audioAttributes)
                .build();
        // Both loads run asynchronously and return ids at once, so a play call made before
        // decoding completes may be silent; the last argument is the load priority.
        menuButtonSoundId = mySoundPool.load(this, R.raw.menu_button_sound_file, 1);
        buttonSoundId = mySoundPool.load(this, R.raw.click_sound_file, 1);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus comes back after a dialog or after Promotion closes, and the bars may be visible
        // again by then, so they are hidden again each time.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    private void hideSystemUI() {
        // The layout flags keep the content's size fixed as if no bars existed; with
        // IMMERSIVE_STICKY a swipe reveals the bars for a moment and they then hide by themselves.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing player is stopped; it is then released and the field is nulled so
        // onResume knows to build a new one.
        if (music != null) {
            if (music.isPlaying()) {
                music.stop();
            }
            music.release();
            music = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: leaving for Promotion makes onPause release the music; on return music is null,
        // so a fresh player starts the track from the beginning.
        if (music == null) {
            music = MediaPlayer.create(this, R.raw.background_sound);
            music.start();
            music.setLooping(true);

            music.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.stop();
                    mp.reset();
                    BackgroundMusic.prepareAgain(MenuTingkat5.this, mp);
                    return true;
                }
            });

        }
    }

    public void buttonExit(View view){
        // Arguments: left and right volume 1, priority 1, loop 0 so the sound plays once, rate 1
        // for normal speed.
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);
        finish();
    }
    /**
     * buttonBaca1 through buttonBaca10 share this body: play the menu sound, then start Promotion
     * over this activity, which stays in the back stack.
     */
    public void buttonBaca1(View view){
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        startActivity(new Intent(this, Promotion.class));
    }
    public void buttonBaca2(View view){
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        startActivity(new Intent(this, Promotion.class));
    }
    public void buttonBaca3(View view){
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        startActivity(new Intent(this, Promotion.class));
    }
    public void buttonBaca4(View view){
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        startActivity(new Intent(this, Promotion.class));
    }
    public void buttonBaca5(View view){
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        startActivity(new Intent(this, Promotion.class));
    }
    public void buttonBaca6(View view){
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        startActivity(new Intent(this, Promotion.class));
    }
    public void buttonBaca7(View view){
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        startActivity(new Intent(this, Promotion.class));
    }
    public void buttonBaca8(View view){
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        startActivity(new Intent(this, Promotion.class));
    }
    public void buttonBaca9(View view){
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        startActivity(new Intent(this, Promotion.class));
    }
    public void buttonBaca10(View view){
        mySoundPool.play(menuButtonSoundId, 1, 1, 1, 0, 1);
        startActivity(new Intent(this, Promotion.class));
    }

}
