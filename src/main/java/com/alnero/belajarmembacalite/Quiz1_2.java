/*
 * A ten-question listening quiz screen: each question plays a spoken syllable or word, and the
 * child taps the matching one of four written choices. onResume fills the current question and
 * plays a spoken prompt, and only when that prompt ends does it reveal the choices and play the
 * word. Each tap goes through correctAnswer or wrongAnswer, which show feedback and then, after a
 * 1.5 second delay on the shared handler, load the next question or the end screen. The fields
 * index and score carry the quiz state through all these callbacks, and ulangButton resets both to
 * start over.
 */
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

public class Quiz1_2 extends AppCompatActivity {
  MediaPlayer speaker, speaker2;
  Button speakerButton, exitButton, ulangButton;
  TextView mAnswer, mScore, mScore2, scoreLabel;
  TextView pilihan1, pilihan2, pilihan3, pilihan4;
  ImageView benarLogo, salahLogo, star;
  /**
   * Sample ids returned by SoundPool.load in onCreate; only these ids are passed to
   * mySoundPool.play.
   */
  int benarSoundId, pintarSoundId, hebatSoundId, salahSoundId, buttonSoundId;
  SoundPool mySoundPool;
  // Runs the delayed steps; onDestroy drops those still pending.
  Handler handler = new Handler();
  /**
   * index selects the current question in answers, sounds and choices and stays within 0..9. score
   * rises by 10 for each correct answer, so it ends between 0 and 100.
   */
  int score = 0, index = 0;

  /**
   * answers, sounds and choices are parallel: entry i of each describes question i. Bounds are
   * checked only against sounds.length, so all three arrays must keep the same length.
   */
  private String[] answers = new String[]{
      "a", "ca", "da",
      "ba", "aba", "aca",
      "ada", "cada", "daca",
      "baca"
  };

  int[] sounds = new int[]{
      R.raw.su_a, R.raw.su_ca, R.raw.su_da,
      R.raw.su_ba, R.raw.su_aba, R.raw.su_aca,
      R.raw.su_ada, R.raw.su_cada, R.raw.su_daca,
      R.raw.su_baca,
  };

  /**
   * Each row has exactly four entries, read at positions 0 to 3 into pilihan1 to pilihan4, and
   * each row holds the answer of the same index among them.
   */
  private String[][] choices = new String[][]{
      {"a", "ba", "ca", "da"},
      {"ba", "a", "da", "ca"},
      {"ca", "da", "a", "ba"},

      {"ba", "ca", "a", "da"},
      {"ada", "aca", "aba", "baba"},
      {"ada", "aca", "caca", "aba"},

      {"ada", "dada", "aca", "aba"},
      {"cada", "daca", "caba", "baca"},
      {"baba", "dada", "daca", "caca"},

      {"cada", "baca", "daca", "caba"},
  };

  /**
   * Called when the activity is first created.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_quiz1_1);

    AudioAttributes attrs = new AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        .setUsage(AudioAttributes.USAGE_GAME)
        .build();

    // Two streams let the click from a choice tap keep playing while the right or wrong sound that
    // follows it starts.
    mySoundPool = new SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(attrs)
        .build();

    // SoundPool loads samples asynchronously, so a play call made before its sample has finished
    // loading may give no sound.
    benarSoundId = mySoundPool.load(this, R.raw.su_benar, 2);
    pintarSoundId = mySoundPool.load(this, R.raw.su_pintar, 2);
    hebatSoundId = mySoundPool.load(this, R.raw.su_hebat, 2);
    salahSoundId = mySoundPool.load(this, R.raw.su_salah, 2);
    buttonSoundId = mySoundPool.load(this, R.raw.click_sound_file, 2);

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

    // Uniform auto-sizing shrinks the text so longer words such as the four-letter choices still
    // fit their views.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(mAnswer, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    TextViewCompat.setAutoSizeTextTypeWithDefaults(mScore, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    TextViewCompat.setAutoSizeTextTypeWithDefaults(mScore2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    TextViewCompat.setAutoSizeTextTypeWithDefaults(pilihan1, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    TextViewCompat.setAutoSizeTextTypeWithDefaults(pilihan2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    TextViewCompat.setAutoSizeTextTypeWithDefaults(pilihan3, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    TextViewCompat.setAutoSizeTextTypeWithDefaults(pilihan4, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    TextViewCompat.setAutoSizeTextTypeWithDefaults(scoreLabel, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      hideSystemUI();
    }
  }

  private void hideSystemUI() {
    // Set the IMMERSIVE flag.
    // Set the content to appear under the system bars so that the content
    // doesn't resize when the system bars hide and show.
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // Navigation and status bar are hidden until user focuses on them again
    );
  }

  /**
   * Rebuilds the current question from index, so coming back from a pause repeats the same
   * question rather than restarting the quiz. The players are created fresh here because onPause
   * reset them, and the reset ones are released.
   */
  public void onResume() {
    super.onResume();

    // The views are filled from index, not from 0, so that a resumed quiz continues at the
    // question it had reached.
    pilihan1.setText(choices[index][0]);
    pilihan2.setText(choices[index][1]);
    pilihan3.setText(choices[index][2]);
    pilihan4.setText(choices[index][3]);
    mAnswer.setText(answers[index]);

    if (speaker2 != null) {
      speaker2.release();
    }
    if (speaker != null) {
      speaker.release();
    }
    // The word player is only prepared here; it starts from the completion listener below, after
    // the spoken prompt has finished.
    speaker2 = MediaPlayer.create(Quiz1_2.this, R.raw.su_tes_dapatkan_nilai_seratus);
    speaker = MediaPlayer.create(Quiz1_2.this, sounds[index]);
    speaker2.start();

    speaker2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        speaker2.reset();
        // After the last answer the quiz is over, and its choices stay hidden.
        if (index == sounds.length - 1 && speakerButton.getVisibility() != View.VISIBLE) {
          return;
        }
        pilihan1.setVisibility(View.VISIBLE);
        pilihan2.setVisibility(View.VISIBLE);
        pilihan3.setVisibility(View.VISIBLE);
        pilihan4.setVisibility(View.VISIBLE);
        speakerButton.setVisibility(View.VISIBLE);

        // A half-second gap separates the end of the prompt from the word.
        handler.postDelayed(new Runnable() {
          public void run() {
            speaker.start();
          }
        }, 500);
      }
    });
  }

  public void onPause() {
    super.onPause();

    // Both players are reset here and then released and recreated in onResume, which always runs
    // before onPause.
    speaker.reset();
    speaker2.reset();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (speaker != null) {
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
    // Drops every pending delayed step so that none starts or changes a player or view after the
    // activity is gone.
    handler.removeCallbacksAndMessages(null);
    if (mySoundPool != null) {
      mySoundPool.release();
      mySoundPool = null;
    }
  }

  public void pilihan1(View view) {
    // The answer shows while the feedback of the last tap runs; a tap then is no new answer.
    if (mAnswer.getVisibility() == View.VISIBLE) {
      return;
    }
    // Releasing the word player stops it if it is still speaking. correctAnswer and wrongAnswer
    // always assign a new player before anything starts it again.
    speaker.release();
    mySoundPool.play(buttonSoundId, 1f, 1f, 1, 0, 1f);

    if (pilihan1.getText() == mAnswer.getText()) {
      correctAnswer();
    } else {
      wrongAnswer();
    }
  }

  public void pilihan2(View view) {
    if (mAnswer.getVisibility() == View.VISIBLE) {
      return;
    }
    speaker.release();
    mySoundPool.play(buttonSoundId, 1f, 1f, 1, 0, 1f);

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
    mySoundPool.play(buttonSoundId, 1f, 1f, 1, 0, 1f);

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
    mySoundPool.play(buttonSoundId, 1f, 1f, 1, 0, 1f);

    if (pilihan4.getText() == mAnswer.getText()) {
      correctAnswer();
    } else {
      wrongAnswer();
    }
  }

  private void correctAnswer() {
    // The score rises by 10 for each correct answer; the first correct answer gives 10, and ten
    // correct answers give 100.
    score = score + 10;
    mScore.setText(String.valueOf(score));

    mAnswer.setVisibility(View.VISIBLE);
    final Animation zoomInOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out);
    benarLogo.startAnimation(zoomInOutAnimation);

    // The praise depends on the new score. For example, the fifth correct answer makes the score
    // 50, which plays the pintar sound, and the eighth makes it 80, which plays the hebat sound.
    // Scores up to 40 play the benar sound.
    if (score > 70) {
      mySoundPool.play(hebatSoundId, 1f, 1f, 1, 0, 1f);
    } else if (score > 40) {
      mySoundPool.play(pintarSoundId, 1f, 1f, 1, 0, 1f);
    } else {
      mySoundPool.play(benarSoundId, 1f, 1f, 1, 0, 1f);
    }

    // The last question has index sounds.length - 1, which is 9, so the next question is loaded
    // only before that point. After the last question the end screen is shown instead.
    if (index < sounds.length - 1) {
      index++;
      // The next word is loaded at once but starts only inside the delayed step, so the feedback
      // stays on screen for 1.5 seconds first.
      speaker = MediaPlayer.create(Quiz1_2.this, sounds[index]);
      handler.postDelayed(new Runnable() {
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
      // The choices and the speaker button are hidden so that no further answers or replays can be
      // made.
      pilihan1.setVisibility(View.INVISIBLE);
      pilihan2.setVisibility(View.INVISIBLE);
      pilihan3.setVisibility(View.INVISIBLE);
      pilihan4.setVisibility(View.INVISIBLE);
      speakerButton.setVisibility(View.INVISIBLE);

      // A score of 100 is reached only when all ten answers were right, since each correct answer
      // adds exactly 10.
      if (score >= 100) {
        speaker = MediaPlayer.create(Quiz1_2.this, R.raw.su_selamat_kamu_bisa);

        handler.postDelayed(new Runnable() {
          public void run() {
            mAnswer.setVisibility(View.INVISIBLE);
            star.setVisibility(View.VISIBLE);
            speaker.start();
          }
        }, 1500);
      } else {
        // With fewer than ten correct answers, the final score moves to mScore2 and the retry
        // button appears.
        speaker = MediaPlayer.create(Quiz1_2.this, R.raw.su_coba_lagi);

        handler.postDelayed(new Runnable() {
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
   * Follows the same path as correctAnswer but leaves the score unchanged and always plays the
   * salah sound. At the last question it still picks the star or the retry screen by the score
   * reached so far.
   */
  private void wrongAnswer() {
    mAnswer.setVisibility(View.VISIBLE);
    final Animation zoomInOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out);
    salahLogo.startAnimation(zoomInOutAnimation);
    mySoundPool.play(salahSoundId, 1f, 1f, 1, 0, 1f);

    if (index < sounds.length - 1) {
      index++;
      speaker = MediaPlayer.create(Quiz1_2.this, sounds[index]);
      handler.postDelayed(new Runnable() {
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
        speaker = MediaPlayer.create(Quiz1_2.this, R.raw.su_selamat_kamu_bisa);

        handler.postDelayed(new Runnable() {
          public void run() {
            mAnswer.setVisibility(View.INVISIBLE);
            star.setVisibility(View.VISIBLE);
            speaker.start();
          }
        }, 1500);
      } else {
        speaker = MediaPlayer.create(Quiz1_2.this, R.raw.su_coba_lagi);

        handler.postDelayed(new Runnable() {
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
   * Restarts the quiz from the first question with a score of zero, undoing every visibility
   * change made by the end screen and the feedback.
   */
  public void ulangButton(View view) {
    mySoundPool.play(buttonSoundId, 1f, 1f, 1, 0, 1f);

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

    // index and score are reset before the views are refilled, so the texts below come from
    // question 0.
    index = 0;
    score = 0;

    mAnswer.setText(answers[index]);
    pilihan1.setText(choices[index][0]);
    pilihan2.setText(choices[index][1]);
    pilihan3.setText(choices[index][2]);
    pilihan4.setText(choices[index][3]);

    mScore.setText(String.valueOf(score));

    speaker = MediaPlayer.create(Quiz1_2.this, sounds[index]);
    // Waits one second before the first word plays, so the click sound is not covered by it.
    handler.postDelayed(new Runnable() {
      public void run() {
        speaker.start();
      }
    }, 1000);
  }

  /**
   * Plays the click sound and closes the activity; onDestroy then releases the players and the
   * sound pool.
   */
  public void exitButton(View view) {
    mySoundPool.play(buttonSoundId, 1f, 1f, 1, 0, 1f);

    finish();
  }

  /**
   * Replays the current question's word. A new player is created, and the old one released,
   * because a stopped player cannot be started again.
   */
  public void speakerButton(View view) {
    speaker.release();
    speaker = MediaPlayer.create(Quiz1_2.this, sounds[index]);
    speaker.start();
  }
}
