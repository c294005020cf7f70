package com.alnero.belajarmembacalite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Host setup shared by the driver and the tests. Robolectric's MediaPlayer plays a source only once
 * it is told the source's length.
 */
final class Host {

    /** The length of each placeholder sound. */
    static final int SOUND_MS = 300;

    private Host() {
    }

    static void giveSoundLengths() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
    }

    /** Lets the main looper run for the given time, as a device's clock would. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view, as a user can only tap one that is shown. */
    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertEquals("shown: " + activity.getResources().getResourceEntryName(id), View.VISIBLE, view.getVisibility());
        view.performClick();
    }

    /** Asserts that the screen's speaker plays the given sound. */
    static void assertPlaying(Activity activity, int sound) throws ReflectiveOperationException {
        MediaPlayer speaker = field(activity, "speaker");
        assertEquals(activity.getResources().getResourceEntryName(sound),
                activity.getResources().getResourceEntryName(shadowOf(speaker).getSourceResId()));
        assertTrue(speaker.isPlaying());
    }

    /** Taps a view that gives the screen's speaker a new player, and asserts the old one is released. */
    static void clickReplacingSpeaker(Activity activity, int id) throws ReflectiveOperationException {
        MediaPlayer old = field(activity, "speaker");
        click(activity, id);
        assertReleased(old);
    }

    static void assertReleased(MediaPlayer player) {
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /** Reads a screen's field, up its class chain. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }
}
