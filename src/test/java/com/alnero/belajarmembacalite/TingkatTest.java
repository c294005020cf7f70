/*
 * Walks both reading lessons from their opening sound to the quiz they start. The start button
 * appears once the opening sound ends, and each page of the lesson's string array has its own
 * sound in the field suara. Paging past the end hides the page, and the test button starts the
 * quiz and finishes the lesson within 3200 ms.
 */
package com.alnero.belajarmembacalite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TingkatTest {

    @Before
    public void setUp() {
        Host.giveSoundLengths();
    }

    @Test
    public void lesson1_4RunsToItsQuiz() throws ReflectiveOperationException {
        lesson(Tingkat1_4.class, R.array.text14, R.raw.su_jaka_putus, Quiz1_4.class);
    }

    @Test
    public void lesson1_5RunsToItsQuiz() throws ReflectiveOperationException {
        lesson(Tingkat1_5.class, R.array.text15, R.raw.su_lapa_putus, Quiz1_5.class);
    }

    private void lesson(Class<? extends Activity> type, int textsId, int opening, Class<?> quiz)
            throws ReflectiveOperationException {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        Activity activity = controller.get();
        String[] texts = activity.getResources().getStringArray(textsId);
        // suara must be parallel to the page texts, with one sound per page.
        int[] suara = Host.field(activity, "suara");
        assertEquals(suara.length, texts.length);
        SoundPool sounds = Host.field(activity, "mySoundPool");

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buttonMulai).getVisibility());
        Host.idle(Host.SOUND_MS);
        // After the opening sound ends, the start speaker plays it again on a new player.
        Host.clickReplacingSpeaker(activity, R.id.buttonSpeakerMulai);
        Host.assertPlaying(activity, opening);
        // Start plays the instruction and shows page 0. The next button is hidden at first and is
        // shown 2200 ms later.
        Host.click(activity, R.id.buttonMulai);
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.su_coba_baca_lalu_periksa));
        assertEquals(texts[0], shown(activity));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buttonNext).getVisibility());
        Host.idle(2200);

        Host.click(activity, R.id.buttonNext);
        // The back button stays shown on page 0 and keeps page 0, so two backs after one next land
        // on the first page.
        Host.click(activity, R.id.buttonBack);
        Host.click(activity, R.id.buttonBack);
        assertEquals(texts[0], shown(activity));
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], shown(activity));
            Host.clickReplacingSpeaker(activity, R.id.buttonSpeaker);
            Host.assertPlaying(activity, suara[i]);
            String word = activity.getResources().getResourceEntryName(suara[i]);
            // Each sound's name must spell its page. For example, the page "la - pa" and the sound
            // su_lapa_putus both reduce to "lapa".
            assertEquals(word, texts[i].replace(" - ", ""), word.replace("su_", "").replace("_putus", "").replace('_', '-'));
            Host.click(activity, R.id.buttonNext);
        }

        // Paging past the last page hides the text and the next button, and plays the end sound.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textDisplay).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buttonNext).getVisibility());
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.mentok_sound_file));
        Host.idle(1000);
        // Retry swaps the speaker, goes back to page 0 and hides the test button again.
        Host.clickReplacingSpeaker(activity, R.id.buttonUlang);
        assertEquals(texts[0], shown(activity));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buttonTes).getVisibility());
        Host.click(activity, R.id.buttonSpeaker);
        Host.assertPlaying(activity, suara[0]);

        for (int i = 0; i < texts.length; i++) {
            Host.click(activity, R.id.buttonNext);
        }
        Host.idle(1000);
        // Pausing stops the speaker without releasing it. Resuming releases it and plays the
        // opening sound again.
        controller.pause();
        MediaPlayer paused = Host.field(activity, "speaker");
        assertFalse(paused.isPlaying());
        controller.resume();
        Host.assertReleased(paused);
        Host.assertPlaying(activity, opening);
        Host.clickReplacingSpeaker(activity, R.id.buttonTes);
        Host.assertPlaying(activity, R.raw.su_tes_dapatkan_nilai_seratus);
        // The quiz starts at once, but the lesson finishes only after 3200 more ms.
        assertEquals(quiz.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        Host.idle(3200);
        assertTrue(activity.isFinishing());

        Activity again = Robolectric.buildActivity(type).setup().get();
        // In a fresh lesson, the exit button finishes the lesson straight away.
        Host.click(again, R.id.buttonExit);
        assertTrue(again.isFinishing());
    }

    private static String shown(Activity activity) {
        TextView display = activity.findViewById(R.id.textDisplay);
        assertEquals(View.VISIBLE, display.getVisibility());
        return display.getText().toString();
    }
}
