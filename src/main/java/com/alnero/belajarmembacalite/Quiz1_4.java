package com.alnero.belajarmembacalite;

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
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Ten-question reading quiz. Each round shows four written choices and plays the spoken word.
 * answers, sounds and choices are parallel arrays read with index, so all three must keep the same
 * length and order, and answers[index] must appear among choices[index].
 */
public class Quiz1_4 extends AppCompatActivity {
    // Mendeklarasikan variable-variable view maupun tipe data lainnya
    TextView mAnswer; //textview name variable
    TextView mScore, mScore2, scoreLabel;
    TextView pilihan1,pilihan2,pilihan3, pilihan4;
    Button speakerButton, exitButton, ulangButton;
    ImageView benarLogo, salahLogo, star;

    // Mendeklarasikan object MediaPlayer dan SoundPool
    MediaPlayer speaker, speaker2;
    SoundPool mySoundPool;
    // Runs the delayed steps; onDestroy drops those still pending.
    Handler handler = new Handler();
    int benarSoundId, pintarSoundId, hebatSoundId, salahSoundId, buttonSoundId;
    /**
     * Raised by 10 for each correct answer and never changed by a wrong one. With ten questions it
     * ranges from 0 to 100 and reaches 100 only when every answer is correct.
     */
    int score = 0;
    /**
     * Index of the current question, from 0 to sounds.length - 1. It is never advanced past the
     * last index.
     */
    int index = 0; // nomor urut soal

    /*
    Mendeklarasikan array answers dengan 10 jawaban, yaitu "ja", "ka", "kaka", "jaka"
    "baja", "baka", "kaca", "gaja", "baja", dan "jaga".
     */
    String[] answers = {"ja", "ka", "kaka", "jaka", "baja", "baka", "kaca", "gaja", "baja", "jaga"};


    /*
     Mendeklarasikan array sounds yang berisi id file audio, antara lain
     su_ja, su_ka, su_kaka, su_jaka, su_baja, su_baka, su_kaca, su_gaja, su_baja, dan su_jaga
     */
    int[] sounds = { R.raw.su_ja, R.raw.su_ka, R.raw.su_kaka, R.raw.su_jaka, R.raw.su_baja,
                     R.raw.su_baka, R.raw.su_kaca, R.raw.su_gaja, R.raw.su_baja, R.raw.su_jaga};

    //Mendeklarasikan multidimensional array 10 x 4, berisi jawabacn yang acak dan benar
    String[][] choices = {{"ga", "ha", "ka", "ja"},{"ka", "ga", "ja", "ha"},
                                  {"baba", "dada", "haha", "kaka"}, {"jaka", "baja", "jaga", "haja"},
                                  {"baja", "baka", "kaca", "gaja"}, {"baja", "baka", "jaga", "jaka"},
                                  {"jaka", "baka", "kaca", "gaja"}, {"baka", "kaca", "baja", "gaja"},
                                  {"kaca", "baka", "baja", "gaja"}, {"kaka", "jada", "jaga", "haja"}};

    //method dibawah ini dijalankan sekali ketika aplikasi di mulai
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); //mengisi konten layout dari activity layout quiz1_1.xml
        // This screen reuses the activity_quiz1_1 layout, so every id looked up below must exist
        // there.
        setContentView(R.layout.activity_quiz1_1);

        //Menginisialisasi variable-variable komponen layout dengan id komponen di layout
        speakerButton = findViewById(R.id.speaker);
        exitButton = findViewById(R.id.exitButton);
        ulangButton = findViewById(R.id.ulangButton);
        mAnswer = findViewById(R.id.answerView);
        mScore = findViewById(R.id.score);
        mScore2 = findViewById(R.id.score2);
        scoreLabel = findViewById(R.id.scoreLabel);
        pilihan1 = findViewById(R.id.pilihan1);
        pilihan2 = findViewById(R.id.pilihan2);
        pilihan3 = findViewById(R.id.pilihan3);
        pilihan4 = findViewById(R.id.pilihan4);
        benarLogo = findViewById(R.id.imageBenar);
        salahLogo = findViewById(R.id.imageSalah);
        star = findViewById(R.id.starView);

        //Menginisialisasi variable-variable tipe data TextView dengan automatic resize
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mAnswer, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mScore, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mScore2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(pilihan1, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(pilihan2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(pilihan3, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(pilihan4, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(scoreLabel, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        //menginisialisasi SoundPool dengan nama mySoundPool
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_GAME)
                .build();
        // Two streams let the click and the feedback voice from the same tap play together.
        mySoundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(audioAttributes)
                .build();

        //menginisialisasi variable soundId dengan kalimat audio "Benar"
        benarSoundId = mySoundPool.load(this, R.raw.su_benar, 2);

        //menginisialisasi variable soundId dengan kalimat audio "Pintar"
        pintarSoundId = mySoundPool.load(this, R.raw.su_pintar, 2);

        //menginisialisasi variable soundId dengan kalimat audio "Hebat"
        hebatSoundId = mySoundPool.load(this, R.raw.su_hebat, 2);

        //menginisialisasi variable soundId dengan kalimat audio "Salah"
        salahSoundId = mySoundPool.load(this, R.raw.su_salah, 2);

        //menginisialisasi variable soundId dengan kalimat audio "Klik"
        buttonSoundId = mySoundPool.load(this, R.raw.click_sound_file, 2);
    }

    //membuat fullscreen immersive mode
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus returns after dialogs, the notification shade or app switches, and the full-screen
        // flags may have been cleared by then, so they are applied again each time.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

    /*
    Hide the status bar dan navigation bar untuk mengisi fullscreen
    */
    private void hideSystemUI() {
        // Sticky immersive mode lets a swipe show the bars briefly, then hides them again without
        // the app reacting.
        getWindow().getDecorView().setSystemUiVisibility(
                // set immersive mode
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Hide the status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Layout tetap stabil dan memenuhi layar
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    // Show the status bar dan navigation bar secara kembali
    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    //method please wait langsung dijalankan ketika activity di resume
    @Override
    public void onResume() {
        // Rebuilds the screen from the current index. Returning to the activity resumes the question
        // in progress with the score kept, rather than restarting the quiz.
        super.onResume();
        //set teks komponen sesuai isi array
        pilihan1.setText(choices[index][0]);
        pilihan2.setText(choices[index][1]);
        pilihan3.setText(choices[index][2]);
        pilihan4.setText(choices[index][3]);

        mAnswer.setText(answers[index]);

        //membuat object audio secara dinanik
        // Both players are created fresh on every resume because onPause resets them; the reset
        // ones of the last resume are released first.
        if (speaker2 != null) {
            speaker2.release();
        }
        if (speaker != null) {
            speaker.release();
        }
        speaker2 = MediaPlayer.create(this, R.raw.su_tes_dapatkan_nilai_seratus);
        speaker = MediaPlayer.create(this, sounds[index]);

        //play audio dari variable speaker 2
        speaker2.start();

        //Menyetel pendengar untuk dipanggil ketika akhir audio telah dicapai
        speaker2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // melepas semua sumber daya audio dari speaker2
                speaker2.reset();

                // After the last answer the quiz is over, and its choices stay hidden.
                if (index == sounds.length - 1 && speakerButton.getVisibility() != View.VISIBLE) {
                    return;
                }

                //Membuat tombol pilihan1 s/d pilihan4 serta tombol speaker menjadi visible
                pilihan1.setVisibility(View.VISIBLE);
                pilihan2.setVisibility(View.VISIBLE);
                pilihan3.setVisibility(View.VISIBLE);
                pilihan4.setVisibility(View.VISIBLE);
                speakerButton.setVisibility(View.VISIBLE);

                // The question's word plays only after the intro message has finished and a
                // further 500 ms has passed. The choices and the speaker button appear when the
                // intro ends.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        speaker.start();
                    }
                }, 500);
            }
        });
    }

    /*
     onPause adalah method yang akan dijalankan ketika HP pengguna masuk tidur atau
     menerima telepon atau pindah ke aplikasi lain atau kembali ke Home Screen dari
     aplikasi Belajar Membaca LITE melalui tombol HOME.
     Jadi pada method onPause() ini mengatur berbagai tugas yang harus di selesaikan
     dengan cepat, karena disinilah method penting untuk memutuskan koneksi ke
     resource sensitif ke waktu seperti siaran audio.
    */
    @Override
    public void onPause() {
        // Both players are stopped here. onResume creates new ones, so nothing from these
        // instances is reused.
        super.onPause();
        //melepas semua sumber daya audio dari speaker
        speaker.reset();
        //melepas semua sumber daya audio dari speaker2
        speaker2.reset();
    }

    /*
    onDestroy adalah fase akhir dari siklus hidup Activity,
    di sini semua sumber daya audio dilepaskan
    */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        /*
        Menghentikan dan melepaskan object speaker
         */
        if (speaker != null) {
            // stop() is called only on a playing player. The null checks let onDestroy run even if
            // creation did not complete, and clearing the fields drops the released objects.
            if (speaker.isPlaying()) {
                speaker.stop();
            }
            speaker.release();
            speaker = null;
        }
        if (speaker2 != null) {
            speaker2.release();
            speaker2 = null;
        }
        handler.removeCallbacksAndMessages(null);

        /*
        Membebaskan sumber daya SoundPool
         */
        if (mySoundPool != null) {
            mySoundPool.release();
            mySoundPool = null;
        }
    }

    /*
    Pada method dibawah ini terdapat empat pilihan jawaban, yaitu pilihan1(),
    pilihan2(), pilihan3(), dan pilihan4(). Apabila salah satu jawaban benar
    (pilihan == answer) (yang berarti value pilihan1 = value answer[]) maka
    akan menjalankan method correctAnswer(), dan sebaliknya apabila
    jawaban salah maka menjalankan method wrongAnswer()
     */
    public void pilihan1(View view) {
        // The answer shows while the feedback of the last tap runs; a tap then is no new answer.
        if (mAnswer.getVisibility() == View.VISIBLE) {
            return;
        }
        // Melepas semua sumber daya audio dari speaker
        speaker.release();
        // Play klik suara saat tombol "pilihan" di klik/tap
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);

        // The tapped choice is graded against the text held by mAnswer, which is answers[index]. Both
        // branches move the quiz on, so each question is answered once.
        if (pilihan1.getText() == mAnswer.getText()) {
            correctAnswer();
        } else {
            wrongAnswer();
        }
    }

    /**
     * Same flow as pilihan1: stop the word, play the click, then grade the second choice.
     */
    public void pilihan2(View view) {
        if (mAnswer.getVisibility() == View.VISIBLE) {
            return;
        }
        speaker.release();
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);

        if (pilihan2.getText() == mAnswer.getText()) {
            correctAnswer();
        } else {
            wrongAnswer();
        }
    }

    public void pilihan3(View view) {
        if (mAnswer.getVisibility() == View.VISIBLE) {
            return;
        }
        speaker.release();
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);

        if (pilihan3.getText() == mAnswer.getText()) {
            correctAnswer();
        } else {
            wrongAnswer();
        }
    }

    public void pilihan4(View view) {
        if (mAnswer.getVisibility() == View.VISIBLE) {
            return;
        }
        speaker.release();
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0,1);

        if (pilihan4.getText() == mAnswer.getText()) {
            correctAnswer();
        } else {
            wrongAnswer();
        }
    }

    /*
    Method correctAnswer() akan menambah 10 ke score kemudian menampilkan animasi logo benar

    array.length akan menunjukkan jumlah objek di array

    Ketika tidak ada pertanyaan lagi (yaitu nomor urut index sudah sama dengan
    panjang array.length - 1), maka semua tombol akan disembunyikan dan
    ketika score >= 100 (yang menunjukan pengguna sudah lancar membaca)
    maka akan ada pesan audio "Selamat Kamu Bisa" bergambar bintang kuning, ketika
    score dibawah 100, maka akan ada pesan audio "Coba Lagi" disertai tombol ULANG.
    */
    private void correctAnswer() {
        score += 10;
        mScore.setText(String.valueOf(score));
        // The correct word stays visible during the 1500 ms feedback and is hidden again when the
        // next question loads.
        mAnswer.setVisibility(View.VISIBLE);
        Animation zoom_in_out = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out);
        benarLogo.startAnimation(zoom_in_out);

        // Worked thresholds: scores 10 to 40 play benarSoundId, 50 to 70 play pintarSoundId, and
        // 80 to 100 play hebatSoundId.
        if (score > 70) {
            mySoundPool.play(hebatSoundId, 1, 1, 1, 0, 1);
        } else if (score > 40) {
            mySoundPool.play(pintarSoundId, 1, 1, 1, 0, 1);
        } else {
            mySoundPool.play(benarSoundId, 1, 1, 1, 0, 1);
        }

        // index is advanced before the delayed block runs, so the block reads the next question. The
        // new word's player is created now and started 1500 ms later, after the feedback sound and
        // animation.
        if (index < sounds.length - 1) {
            index++;
            speaker = MediaPlayer.create(this, sounds[index]);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAnswer.setVisibility(View.INVISIBLE);
                    salahLogo.setVisibility(View.INVISIBLE);
                    mAnswer.setText(answers[index]);
                    pilihan1.setText(choices[index][0]);
                    pilihan2.setText(choices[index][1]);
                    pilihan3.setText(choices[index][2]);
                    pilihan4.setText(choices[index][3]);
                    speaker.start();
                }
            }, 1500);
        } else {
            // After the last question the choices and the speaker button are hidden, so no further
            // answer can be given.
            pilihan1.setVisibility(View.INVISIBLE);
            pilihan2.setVisibility(View.INVISIBLE);
            pilihan3.setVisibility(View.INVISIBLE);
            pilihan4.setVisibility(View.INVISIBLE);
            speakerButton.setVisibility(View.INVISIBLE);
            // Only a full run (10 of 10, score = 100) shows the star. Any lower score hides mScore,
            // shows the final score in mScore2 and offers the retry button.
            if (score >= 100) {
                speaker = MediaPlayer.create(this, R.raw.su_selamat_kamu_bisa);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAnswer.setVisibility(View.INVISIBLE);
                        star.setVisibility(View.VISIBLE);
                        speaker.start();
                    }
                }, 1500);
            } else {
                speaker = MediaPlayer.create(this, R.raw.su_coba_lagi);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAnswer.setVisibility(View.INVISIBLE);
                        mScore.setVisibility(View.INVISIBLE);
                        mScore2.setText(String.valueOf(score));
                        mScore2.setVisibility(View.VISIBLE);
                        ulangButton.setVisibility(View.VISIBLE);
                        speaker.start();
                    }
                }, 1500);
            }
        }
    }

    /*
    Method wrongAnswer() akan menampilkan animasi salah logo kemudian
    ketika tidak ada pertanyaan lagi (yaitu nomor urut index sudah
    sama dengan panjang array.length - 1), maka semua tombol
    akan disembunyikan dan ketika score >= 100 (yang menunjukan
    pengguna sudah lancar membaca) maka akan ada pesan audio "Selamat Kamu
    Bisa" bergambar bintang kuning, ketika score dibawah 100, maka
    akan ada pesan audio "Coba Lagi" disertai tombol ULANG.
    */
    private void wrongAnswer() {
        mAnswer.setVisibility(View.VISIBLE);
        Animation zoom_in_out = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out);
        salahLogo.startAnimation(zoom_in_out);
        mySoundPool.play(salahSoundId, 1, 1, 1, 0, 1);

        // Same advance as in correctAnswer. A wrong answer leaves score unchanged but still moves on,
        // so no question is asked twice in one run.
        if (index < sounds.length - 1) {
            index++;
            speaker = MediaPlayer.create(this, sounds[index]);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAnswer.setVisibility(View.INVISIBLE);
                    salahLogo.setVisibility(View.INVISIBLE);
                    mAnswer.setText(answers[index]);
                    pilihan1.setText(choices[index][0]);
                    pilihan2.setText(choices[index][1]);
                    pilihan3.setText(choices[index][2]);
                    pilihan4.setText(choices[index][3]);
                    speaker.start();
                }
            }, 1500);
        } else {
            pilihan1.setVisibility(View.INVISIBLE);
            pilihan2.setVisibility(View.INVISIBLE);
            pilihan3.setVisibility(View.INVISIBLE);
            pilihan4.setVisibility(View.INVISIBLE);
            speakerButton.setVisibility(View.INVISIBLE);
            if (score >= 100) {
                speaker = MediaPlayer.create(this, R.raw.su_selamat_kamu_bisa);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAnswer.setVisibility(View.INVISIBLE);
                        star.setVisibility(View.VISIBLE);
                        speaker.start();
                    }
                }, 1500);
            } else {
                speaker = MediaPlayer.create(this, R.raw.su_coba_lagi);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAnswer.setVisibility(View.INVISIBLE);
                        mScore.setVisibility(View.INVISIBLE);
                        mScore2.setText(String.valueOf(score));
                        mScore2.setVisibility(View.VISIBLE);
                        ulangButton.setVisibility(View.VISIBLE);
                        speaker.start();
                    }
                }, 1500);
            }
        }
    }

    /**
     * Restarts the quiz at question 0 with score 0 and restores the visibility of a fresh start.
     */
    public void ulangButton(View view) {
        // play sound ketika tombol diklik
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);

        //mengembalikan parameter-parameter seperti semula
        star.setVisibility(View.INVISIBLE);
        speaker.release();
        mScore.setVisibility(View.VISIBLE);
        mScore2.setVisibility(View.INVISIBLE);
        mAnswer.setVisibility(View.INVISIBLE);
        ulangButton.setVisibility(View.INVISIBLE);
        benarLogo.setVisibility(View.INVISIBLE);
        salahLogo.setVisibility(View.INVISIBLE);
        speakerButton.setVisibility(View.VISIBLE);
        pilihan1.setVisibility(View.VISIBLE);
        pilihan2.setVisibility(View.VISIBLE);
        pilihan3.setVisibility(View.VISIBLE);
        pilihan4.setVisibility(View.VISIBLE);
        // index and score are reset before the texts and player below are rebuilt, because those read
        // answers[index], choices[index] and sounds[index].
        index = 0;
        score = 0;
        mAnswer.setText(answers[index]);
        pilihan1.setText(choices[index][0]);
        pilihan2.setText(choices[index][1]);
        pilihan3.setText(choices[index][2]);
        pilihan4.setText(choices[index][3]);
        mScore.setText(String.valueOf(score));
        speaker = MediaPlayer.create(this, sounds[index]);
        // The first word starts 1000 ms after the tap. Unlike onResume, no intro message plays on
        // a restart.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                speaker.start();
            }
        }, 1000);
    }

    /**
     * finish() leads to onDestroy, which releases the SoundPool and both players and drops the
     * pending delayed steps.
     */
    public void exitButton(View view) {
        // play klik suara ketika tombol exit di klik
        mySoundPool.play(buttonSoundId, 1, 1, 1, 0, 1);
        // menutup activity dan kembali ke Halaman Utama
        finish();
    }

    // method untuk play audio ulang jawaban yang benar dengan menekan tombol speakerButton
    public void speakerButton(View view) {
        // A new player is created on every tap, and the old one is released, because a stopped
        // player cannot start again until it is given data and prepared.
        speaker.release();
        speaker = MediaPlayer.create(this, sounds[index]);
        speaker.start();
    }
}
