/*
 * Plays the three quizzes on Robolectric's clock, tapping only views that are shown. A question
 * starts with an intro sound of Host.SOUND_MS, then shows four choices, and its word plays 500 ms
 * later. Each tapped choice gets 1500 ms of feedback before the next question. Ten right answers
 * at 10 points each make 100, which shows a star; a lower total moves to score2 and offers a
 * retry. The fields sounds, mySoundPool, speaker and speaker2 are read by reflection.
 */
package com.alnero.belajarmembacalite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * These are the four choice views. choice() picks among them by comparing their text with the
     * hidden answer view.
     */
    private static final int[] CHOICES = {R.id.pilihan1, R.id.pilihan2, R.id.pilihan3, R.id.pilihan4};

    @Before
    public void setUp() {
        Host.giveSoundLengths();
    }

    @Test
    public void quiz1_2RunsToBothEndings() throws ReflectiveOperationException {
        quiz(Quiz1_2.class);
    }

    @Test
    public void quiz1_4RunsToBothEndings() throws ReflectiveOperationException {
        quiz(Quiz1_4.class);
    }

    @Test
    public void quiz1_5RunsToBothEndings() throws ReflectiveOperationException {
        quiz(Quiz1_5.class);
    }

    @Test
    public void quizTakesOneAnswerAQuestionAndReleasesItsPlayers() throws ReflectiveOperationException {
        for (Class<? extends Activity> type : Arrays.asList(Quiz1_2.class, Quiz1_4.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            Activity activity = controller.get();
            int[] words = Host.field(activity, "sounds");
            MediaPlayer intro = Host.field(activity, "speaker2");
            MediaPlayer word = Host.field(activity, "speaker");
            // A pause right after setup must release both the intro player and the word player.
            // The resume then starts the question over, and startQuestion waits that out.
            controller.pause().resume();
            Host.assertReleased(intro);
            Host.assertReleased(word);
            startQuestion(activity, words[0]);
            Host.clickReplacingSpeaker(activity, R.id.speaker);

            int right = choice(activity, true);
            // The first tap on the right choice must release the current word player. A second tap
            // on the same choice must add nothing, so after the feedback the score reads 10, not
            // 20, and the second word plays.
            Host.clickReplacingSpeaker(activity, right);
            Host.click(activity, right);
            Host.idle(1500);
            assertEquals("10", text(activity, R.id.score));
            Host.assertPlaying(activity, words[1]);
            for (int n = 1; n < words.length; n++) {
                answer(activity, true);
            }
            // Pausing and resuming after the last question must not start a new one. Past the
            // intro and word delays, the choices stay hidden and the score stays 100.
            controller.pause().resume();
            Host.idle(Host.SOUND_MS + 500);
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.pilihan1).getVisibility());
            assertEquals("100", text(activity, R.id.score));

            // A fresh quiz is exited during the answer feedback and then destroyed. Idling past
            // the feedback checks that the pending step does not fail on the destroyed screen.
            controller = Robolectric.buildActivity(type).setup();
            activity = controller.get();
            startQuestion(activity, words[0]);
            Host.click(activity, choice(activity, true));
            Host.click(activity, R.id.exitButton);
            controller.pause().stop().destroy();
            Host.idle(1500);
        }
    }

    private void quiz(Class<? extends Activity> type) throws ReflectiveOperationException {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        Activity activity = controller.get();
        int[] words = Host.field(activity, "sounds");
        ShadowSoundPool sounds = shadowOf((SoundPool) Host.field(activity, "mySoundPool"));

        // The choices stay hidden until the intro sound ends.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pilihan1).getVisibility());
        startQuestion(activity, words[0]);
        Host.click(activity, R.id.speaker);
        Host.assertPlaying(activity, words[0]);
        String first = answerOf(activity);

        answer(activity, true);
        assertEquals("10", text(activity, R.id.score));
        String second = answerOf(activity);
        String[] secondChoices = choices(activity);
        // A pause and resume must keep the current question and its choice order, and play it
        // again from the intro.
        controller.pause().resume();
        assertEquals(second, answerOf(activity));
        assertEquals(String.join(",", secondChoices), String.join(",", choices(activity)));
        startQuestion(activity, words[1]);

        for (int n = 1; n < words.length; n++) {
            answer(activity, true);
        }
        assertEquals("100", text(activity, R.id.score));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.starView).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ulangButton).getVisibility());
        Host.assertPlaying(activity, R.raw.su_selamat_kamu_bisa);
        // Ten right answers spread their praise over three sounds: 4 of su_benar, 3 of su_pintar
        // and 3 of su_hebat.
        assertEquals(4, sounds.getResourcePlaybacks(R.raw.su_benar).size());
        assertEquals(3, sounds.getResourcePlaybacks(R.raw.su_pintar).size());
        assertEquals(3, sounds.getResourcePlaybacks(R.raw.su_hebat).size());
        Host.click(activity, R.id.exitButton);
        assertTrue(activity.isFinishing());

        // In a fresh quiz the first answer is wrong, so su_salah plays and the score stays 0. The
        // nine right answers after it end on 90.
        activity = Robolectric.buildActivity(type).setup().get();
        sounds = shadowOf((SoundPool) Host.field(activity, "mySoundPool"));
        startQuestion(activity, words[0]);
        answer(activity, false);
        assertTrue(sounds.wasResourcePlayed(R.raw.su_salah));
        assertEquals("0", text(activity, R.id.score));
        for (int n = 1; n < words.length; n++) {
            answer(activity, true);
        }
        // Below 100 the score view hides and score2 shows the total, with no star and with the
        // try-again sound.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.score).getVisibility());
        assertEquals("90", text(activity, R.id.score2));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.starView).getVisibility());
        Host.assertPlaying(activity, R.raw.su_coba_lagi);

        // Retry resets the score, hides score2 and repeats the first question of the first run.
        // Idling 1000 ms covers the 300 ms intro plus the 500 ms delay before the word.
        Host.click(activity, R.id.ulangButton);
        assertEquals("0", text(activity, R.id.score));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.score2).getVisibility());
        assertEquals(first, answerOf(activity));
        Host.idle(1000);
        Host.assertPlaying(activity, words[0]);
        answer(activity, true);
        assertEquals("10", text(activity, R.id.score));
    }

    /** The intro plays, then the choices show and, 500 ms later, the word plays. */
    private static void startQuestion(Activity activity, int word) throws ReflectiveOperationException {
        Host.idle(Host.SOUND_MS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.speaker).getVisibility());
        Host.idle(500);
        Host.assertPlaying(activity, word);
    }

    /** Taps the choice that is, or is not, the answer, and waits out the feedback. */
    private static void answer(Activity activity, boolean right) {
        Host.click(activity, choice(activity, right));
        Host.idle(1500);
    }

    /** The choice that is, or is not, the answer. */
    private static int choice(Activity activity, boolean right) {
        String answer = answerOf(activity);
        for (int choice : CHOICES) {
            // With right true this returns the first choice equal to the answer; with false it
            // returns the first choice that differs. For example, if the choices read ba, la, pa,
            // ga and the answer is la, it returns la or ba.
            if (text(activity, choice).equals(answer) == right) {
                return choice;
            }
        }
        throw new AssertionError("no such choice for " + answer);
    }

    /** The answer of the question shown, which the answer view holds while hidden. */
    private static String answerOf(Activity activity) {
        return activity.<TextView>findViewById(R.id.answerView).getText().toString();
    }

    private static String[] choices(Activity activity) {
        String[] texts = new String[CHOICES.length];
        for (int i = 0; i < CHOICES.length; i++) {
            texts[i] = text(activity, CHOICES[i]);
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Reading a hidden view fails the test, so values are taken only from what a user could
        // see.
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }
}
