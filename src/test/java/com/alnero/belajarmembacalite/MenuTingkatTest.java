/*
 * Runs each of the six level menus through its music lifecycle, its ten entries, its exit and a
 * playback error, and checks the promotion screen's text. Menus are read by reflection through the
 * fields music and mySoundPool, so each menu must keep those names. The music player must be set
 * to null on pause and made anew, looping, on resume.
 */
package com.alnero.belajarmembacalite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.support.v4.widget.TextViewCompat;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTingkatTest {

    private static final Class<?>[] MENUS = {MenuTingkat3.class, MenuTingkat4.class, MenuTingkat5.class,
            MenuTingkat6.class, MenuTingkat7.class, MenuTingkat8.class};
    private static final int[] ENTRIES = {R.id.textJudul1, R.id.textJudul2, R.id.textJudul3, R.id.textJudul4,
            R.id.textJudul5, R.id.textJudul6, R.id.textJudul7, R.id.textJudul8, R.id.textJudul9, R.id.textJudul10};

    @Before
    public void setUp() {
        Host.giveSoundLengths();
    }

    @Test
    public void musicPlaysWhileShownAndEachEntryOpensPromotion() throws ReflectiveOperationException {
        for (Class<?> menu : MENUS) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(menu.asSubclass(Activity.class)).setup();
            Activity activity = controller.get();
            // setup() has run onCreate through onResume, so the first player must already be
            // playing.
            MediaPlayer first = Host.field(activity, "music");
            assertTrue(first.isPlaying());
            // Pausing must release the player and clear the field, and resuming must make a
            // different player, so a released player is never started again.
            controller.pause();
            assertNull(Host.field(activity, "music"));
            Host.assertReleased(first);
            controller.resume();
            MediaPlayer second = Host.field(activity, "music");
            assertNotSame(first, second);
            assertTrue(second.isPlaying() && second.isLooping());

            // The level title must use uniform autosizing.
            assertEquals(TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM,
                    TextViewCompat.getAutoSizeTextType(activity.findViewById(R.id.textJudulTingkat)));
            SoundPool sounds = Host.field(activity, "mySoundPool");
            for (int entry : ENTRIES) {
                Host.click(activity, entry);
                Intent intent = shadowOf(activity).getNextStartedActivity();
                assertEquals(Promotion.class.getName(), intent.getComponent().getClassName());
            }
            // The entry sound plays once per tap, so ten taps give ten playbacks.
            assertEquals(ENTRIES.length, shadowOf(sounds).getResourcePlaybacks(R.raw.menu_button_sound_file).size());
            // Exit plays the click sound and finishes the menu.
            Host.click(activity, R.id.buttonExit);
            assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.click_sound_file));
            assertTrue(menu.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void musicPlaysAgainAfterAPlaybackError() throws ReflectiveOperationException {
        for (Class<?> menu : MENUS) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(menu.asSubclass(Activity.class)).setup();
            // The player made in onCreate, then the one made again in onResume.
            for (int round = 0; round < 2; round++) {
                MediaPlayer music = Host.field(controller.get(), "music");
                // The error listener resets the player and prepares it again asynchronously.
                // Idling the looper lets the prepare finish, so its listener can start the music
                // with looping set again.
                shadowOf(music).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                Host.idle(Host.SOUND_MS);
                assertTrue(menu.getSimpleName(), music.isPlaying() && music.isLooping());
                controller.pause().resume();
            }
        }
    }

    @Test
    public void promotionTellsOfTheFullVersion() {
        Activity promotion = Robolectric.buildActivity(Promotion.class).setup().get();
        // The promotion screen must show the promosi string in textPromosi.
        assertEquals(promotion.getString(R.string.promosi),
                ((TextView) promotion.findViewById(R.id.textPromosi)).getText().toString());
    }
}
