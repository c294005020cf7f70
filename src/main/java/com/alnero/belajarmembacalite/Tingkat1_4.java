package com.alnero.belajarmembacalite;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

// ini untuk halaman tingkat ke 1 satuan ke 4
public class Tingkat1_4 extends AppCompatActivity {

    // aku nyatakan komponen apa saja yang di halaman
    // komponen apa saja yang akan di beritahu dan di panggil
    // button, textview, audio
    Button buttonNext;
    Button buttonBack;
    Button buttonSpeaker;
    Button buttonTes;
    Button buttonUlang;
    Button buttonSpeakerMulai;
    Button buttonMulai;
    TextView textDisplay;
    TextView textJudulTingkat;
    TextView textPembuka;
    /**
     * speaker is replaced by a new MediaPlayer in several handlers, each releasing the old one
     * first, and onDestroy releases the player this field holds at that moment.
     */
    MediaPlayer speaker;
    // teks bacaan dari R.array.text14
    String[] textBaca;

    // Menyatakan variable untuk panggil file bersuara dan tombol bersuara
    SoundPool mySoundPool;
    /**
     * These are the ids returned by SoundPool.load in onCreate. play() takes these ids, not the
     * R.raw ids.
     */
    int buttonSoundId, mentokSoundId, cobaBacaSoundId;


    // simpan lokasi item di textBaca[]
    int textIndex = 0;
    // simpan lokasi item di suara[]
    int suaraIndex = 0;

    // simpan id setiap suara dari huruf,kata,kalimat ke dalam kumpulan variable array berjenis int
    int[] suara = {

            R.raw.su_ja,
            R.raw.su_ka,
            R.raw.su_aja_putus,
            R.raw.su_aja,
            R.raw.su_aka_putus,
            R.raw.su_aka,
            R.raw.su_jaja_putus,
            R.raw.su_jaja,
            R.raw.su_kaka_putus,
            R.raw.su_kaka,
            R.raw.su_jaka,
            R.raw.su_a,
            R.raw.su_ba,
            R.raw.su_ca,
            R.raw.su_da,
            R.raw.su_ga,
            R.raw.su_ha,
            R.raw.su_ja,
            R.raw.su_ka,
            R.raw.su_baja,
            R.raw.su_baka,
            R.raw.su_kaca,
            R.raw.su_gaja,
            R.raw.su_baja,
            R.raw.su_jada,
            R.raw.su_jaga,
            R.raw.su_haja,
            R.raw.su_kaka,
            R.raw.su_jaga

    };

    // onCreate ini fungsinya untuk memproses apa yang terjadi pada halaman ini
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This sets up the view fields, a player prepared for suara[0] and the SoundPool. Every
        // click handler below reads these fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tingkat1_4);
        // menangkap array text14 dari resource
        textBaca = getResources().getStringArray(R.array.text14);

        // aku cocokan TextView textDisplay dengan TextView /res/layout/activity_tingkat1_4.xml yang punya id textDisplay
        textDisplay = findViewById(R.id.textDisplay);
        // dst..
        buttonTes = findViewById(R.id.buttonTes);
        buttonNext = findViewById(R.id.buttonNext);
        buttonUlang = findViewById(R.id.buttonUlang);
        buttonBack = findViewById(R.id.buttonBack);
        buttonSpeaker = findViewById(R.id.buttonSpeaker);
        buttonSpeakerMulai = findViewById(R.id.buttonSpeakerMulai);
        buttonMulai = findViewById(R.id.buttonMulai);
        // kode ini supaya mejadi responsive text
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textDisplay, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // textJudulTingkat and textPembuka are looked up inside the call itself, so these two
        // lines are also where those fields get their values.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textJudulTingkat = findViewById(R.id.textJudulTingkat), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textPembuka = findViewById(R.id.textPembuka), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        // cara panggil file didalam folder raw
        speaker = MediaPlayer.create(this, suara[suaraIndex]);
        // Set processing onError to go to our method.
        speaker.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onSuaraError();
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // an OnCompletionListener for it.
                return true;
            }
        });


        // cara panggil sound button
        // Call new SoundPool containing 2 streams.
        // Specify maximum number of streams.
        // Specify sound file with priority 1.
        // Setup attributes for SoundPool.
        AudioAttributes attrib = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_GAME)
                .build();
        // Two streams are enough for buttonMulai, which starts the click and the "coba baca" sound
        // at the same moment.
        mySoundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(attrib)
                .build();
        // load() returns an id at once and decodes in the background. A play() call made before
        // the sample has finished loading plays nothing.
        buttonSoundId = mySoundPool.load(this, R.raw.click_sound_file, 1);
        mentokSoundId = mySoundPool.load(this, R.raw.mentok_sound_file, 1);
        cobaBacaSoundId = mySoundPool.load(this, R.raw.su_coba_baca_lalu_periksa, 1);

    }

    // biar tampilan terasa FullScreen, aku pakai methode ini. jadi aku hidden navigation bar and statusBar
    // ketika halaman mendapat fokus, halaman akan memproses methode hideSystemUI
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // The flags are applied again whenever the window regains focus, for example after a
        // dialog or another activity has covered it.
        if (hasFocus)
        {
            hideSystemUI();
        }
    }

    // Method ini memuat systemUiVisibility yang berguna untuk menyembunyikan navigation bar
    // dan status bar
    private void hideSystemUI() // tampilan akan terasa sepenuh layar tanpa ada icon batery dan lainnya
    {
        // Enables hide navigation bar and notification, in sticky mode you can swipe from the sides to show the navigation bar and notification.
        View decorView = getWindow().getDecorView();
        // STICKY lets a swipe show the bars briefly and then hides them again. The LAYOUT_ flags
        // lay content out under the bars, so the page does not jump when they appear.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Hide navigation bar as well.
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // layout full screen behind navigation and status bars
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * This is called from the error listener set in onCreate. MediaPlayer.create returns the
     * player already prepared, so nothing plays until start is called.
     */
    public void onSuaraError()
    {
        // Release the MediaPlayer lalu buat ulang dengan suara[suaraIndex].
        speaker.release();
        speaker = MediaPlayer.create(Tingkat1_4.this, suara[suaraIndex]);

    }

    // saat halaman tampil maka onResume methode akan berjalan
    // dan memutar suara pembuka su_jaka_putus
    @Override
    public void onResume()
    {
        super.onResume();
        // Each resume builds a new player for the opening sound, so the opening plays again after
        // the page returns from the background.
        // The player of onCreate, or the one onPause reset, is released before it is replaced.
        speaker.release();
        speaker = MediaPlayer.create(Tingkat1_4.this, R.raw.su_jaka_putus);
        speaker.start(); // aku perintahkan speaker untuk memutar suara pembuka

        // ketika suara selesai diputar maka button MULAI dan SPEAKER akan muncul
        speaker.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            public void onCompletion(MediaPlayer mp)
            {
                // Mulai and its speaker button appear only after the opening sound has finished
                // playing.
                buttonMulai.setVisibility(View.VISIBLE);
                buttonSpeakerMulai.setVisibility(View.VISIBLE);
            }
        });

    }

    // hentikan dan reset suara ketika halaman ditinggalkan
    @Override
    public void onPause(){
        super.onPause(); // Always call superclass method first



        // reset stops the sound when the page is covered or left. onResume builds a fresh player
        // afterwards.
        speaker.reset();

    }

    // Destroy MediaPlayer dan SoundPool when exiting activity.
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // The player is stopped before it is released. Setting the field to null makes this check
        // skip a second release.
        if (speaker != null)
        {
            // MediaPlayer.isPlaying() will return true if it is playing.
            if (speaker.isPlaying())
            {
                // Stop the media player.
                speaker.stop();
            }

            // Release MediaPlayer resources.
            speaker.release();

            // Set speaker to null so it will need to be created again
            // if the player is to start up again.
            speaker = null;

        }
        // release frees every loaded sample, so no play() may follow it.
        if (mySoundPool != null)
        {
            mySoundPool.release();
            mySoundPool = null;
        }

    }

    // methode ini berjalan ketika tombol next dipencet,
    // tombol next digunakan untuk memindahkan halaman kalimat,perkatan dan perhurufan
    public void buttonNext(View view)
    {
        // The last index is textBaca.length-1. A press there does not move textIndex; it runs the ending
        // instead. With 10 texts, presses 1 to 9 show texts 1 to 9 and the tenth press runs the
        // ending.
        if (textIndex < textBaca.length-1)
        {
            // play it loud and center.
            mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);

            textIndex++; // update textIndex ke nilai baru, artinya tadi kan 0 sekarang jadi ++ (kemudian 1)
            textDisplay.setText(textBaca[textIndex]); // tampilkan teks textBaca[textIndex]
        }
        else
        {
            // ini saat tombol mentok ya, saat dipencet Button Next maka slideAnimation akan aktif
            buttonNext.setVisibility(View.INVISIBLE);
            // An invisible button takes no clicks, so the ending runs once, until buttonUlang
            // shows Next again.
            buttonBack.setVisibility(View.INVISIBLE);
            buttonSpeaker.setVisibility(View.INVISIBLE);
            textDisplay.setVisibility(View.INVISIBLE);
            View imageSelesai = findViewById(R.id.imageSelesai);
            // Load animation.
            Animation animSlide = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
            // Start animation.
            imageSelesai.startAnimation(animSlide);
            // Playing suara tombol mentok.
            mySoundPool.play(mentokSoundId, 1, 1, 1, 0, 1);
            // The listener is set after startAnimation. The animation only starts on the next
            // frame drawn after this handler returns, so onAnimationEnd still fires.
            animSlide.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // setelah animasi selesai, buttonUlang dan buttonTes ditampilkan
                    buttonUlang.setVisibility(View.VISIBLE);
                    // Ulang and Tes appear only when the slide has ended, not while it runs.
                    buttonTes.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        // methode update suara tergantung array suara[suaraIndex]
        if (suaraIndex < suara.length) // suaraIndex hanya bertambah selama masih kurang dari suara.length
        {
            // suaraIndex advances on every Next press, including the press that runs the ending, and
            // never goes past suara.length. suara has 29 entries here, so suaraIndex is at most 29.
            suaraIndex++; // update suaraIndex ke nilai baru, artinya tadi kan 0 sekarang jadi ++ (kemudian 1)
        }
        // pause dan mereset ulang player nya, siapkan musik buat di pencet buttonSpeaker nanti
        speaker.reset();

    }
    public void buttonBack(View view)
    {
        // textIndex and suaraIndex are bounded separately. At the first text, textIndex stays at 0,
        // while suaraIndex is still lowered below if it is above 0.
        if (textIndex > 0)
        {
            // play it.
            mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);

            textIndex--;
            textDisplay.setText(textBaca[textIndex]);
        }

        // mengurangi variable suaraIndex
        if (suaraIndex > 0) // jangan sampai suaraIndex < 0
        {
            // suaraIndex stops at 0.
            suaraIndex--; // update suaraIndex ke nilai baru, suaraIndex dikurangi 1
        }

        // reset speaker supaya suara berhenti di setiap halaman baru
        speaker.reset();


    }
    public void buttonSpeaker(View view)
    {
        if (textIndex <= textBaca.length-1)
        {

            // The old player is released before speaker points to a new one built for suara[suaraIndex].
            // create returns it prepared, so start can follow at once.
            speaker.release();
            // putar suara[suaraIndex] untuk teks yang sedang tampil
            speaker = MediaPlayer.create(Tingkat1_4.this, suara[suaraIndex]);
            speaker.start();
        }



    }
    public void buttonSpeakerMulai(View view)
    {
        // This replays the same opening sound that onResume starts.
        speaker.release();
        speaker = MediaPlayer.create(Tingkat1_4.this, R.raw.su_jaka_putus);
        speaker.start();

    }
    public void buttonExit(View view)
    {
        // play it loud and center.
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);

        // finish closes the page. onDestroy then releases the player and the SoundPool.
        finish();
    }

    // method untuk melalukan mereset ulang halaman dari 1
    public void buttonUlang(View view)
    {
        // play it loud and center.
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);

        // proses satu
        textIndex = 0;// mereset variable textIndex supaya menampilkan teks pertama lagi
        // textIndex and suaraIndex return to 0 together, so the first text and suara[0] line up again.
        suaraIndex = 0;// mereset variable suaraIndex supaya kembali ke suara pertama

        // proses kedua, textDisplay tampil lagi dari index = 0
        textDisplay.setText(textBaca[0]);
        speaker.release();// hentikan suara
        // create only prepares suara[0]. Nothing plays until buttonSpeaker is pressed.
        speaker = MediaPlayer.create(Tingkat1_4.this, suara[suaraIndex]);// siapkan suara[0] di speaker

        // The page returns to its reading state: the ending buttons are hidden, and navigation and
        // the text come back.
        buttonUlang.setVisibility(View.INVISIBLE);// button ulang disembunyikan lagi
        buttonTes.setVisibility(View.INVISIBLE);// button tes disembunyikan lagi
        buttonNext.setVisibility(View.VISIBLE);// button next ditampilkan lagi
        buttonBack.setVisibility(View.VISIBLE);// button back ditampilkan lagi
        buttonSpeaker.setVisibility(View.VISIBLE);// button Speaker ditampilkan lagi
        textDisplay.setVisibility(View.VISIBLE);// textDisplay ditampilkan lagi
    }
    // method untuk memulai latihan membaca
    public void buttonMulai(View view)
    {
        // Both opening buttons are hidden here. The opening sound's completion listener shows them
        // again after the page resumes.
        buttonSpeakerMulai.setVisibility(View.INVISIBLE);

        // play it loud and center.
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);

        // putar suara coba baca
        mySoundPool.play(cobaBacaSoundId, 1, 1, 1, 0, 1);

        // Pertama aku perintahkan TextView textDisplay untuk menampilkan textBaca[textIndex]
        textDisplay.setText(textBaca[textIndex]);

        // aku pakai textPembuka sebagai TextView
        textPembuka.setVisibility(View.INVISIBLE);
        // textPembuka zooms out while textDisplay fades in. Both animations are started in the
        // same pass below.
        final Animation animZoomFadeOut = AnimationUtils.loadAnimation(Tingkat1_4.this, R.anim.zoom_fade_out);

        buttonMulai = findViewById(R.id.buttonMulai);// cocokkan buttonMulai di java dengan buttonMulai di layout
        buttonMulai.setVisibility(View.INVISIBLE);//buttonMulai disembunyikan dulu di layar

        // buat variable animasi fade in
        final Animation animFadeIn = AnimationUtils.loadAnimation(Tingkat1_4.this, R.anim.fade_in);

        // aktifkan animasi
        textPembuka.startAnimation(animZoomFadeOut);
        textDisplay.startAnimation(animFadeIn);

        buttonSpeaker = findViewById(R.id.buttonSpeaker);

        // kemunculan 3 button Next, Back, Speaker
        // aku pakai handler untuk printah jeda perintah.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Handler() uses the main thread's looper, because it is created inside a click
                // handler. This run() may therefore touch the views; it fires 2200 ms after Mulai
                // is pressed.
                buttonNext.setVisibility(View.VISIBLE);
                buttonBack.setVisibility(View.VISIBLE);
                buttonSpeaker.setVisibility(View.VISIBLE);

            }
        }
        // ini dia waktu jedanya 2200 ms
        , 2200);

    }
    // ini adalah methode untuk membuka halaman quiz Quiz1_4
    public void buttonTes(View view)
    {
        // play it loud and center.
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);

        // The prompt starts on this page's player just before the quiz opens.
        speaker.release();
        speaker = MediaPlayer.create(Tingkat1_4.this, R.raw.su_tes_dapatkan_nilai_seratus);
        speaker.start();

        Intent intentBerikutnya = new Intent(Tingkat1_4.this, Quiz1_4.class);
        // memulai intentBerikutnya ke halaman Quiz1_4
        startActivity(intentBerikutnya);
        // tutup halaman ini setelah jeda
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The page closes 3200 ms after the quiz is started. Once this has run, Back from
                // the quiz no longer returns here.
                finish();

            }
        }
                // ini dia waktu jedanya 3200 ms
                , 3200);

    }


}
