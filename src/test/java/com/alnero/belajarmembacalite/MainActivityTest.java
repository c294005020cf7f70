/*
 * Taps each launcher button in turn and checks that the Intent it starts names the matching
 * screen. It then builds that screen from the same Intent and checks that the screen survives
 * setup without finishing.
 */
package com.alnero.belajarmembacalite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Screens that play media need their sound lengths set before they are built.
        Host.giveSoundLengths();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // The two arrays are parallel: buttons[i] must open screens[i].
        int[] buttons = {R.id.buttonMenuTingkat3, R.id.buttonMenuTingkat4, R.id.buttonMenuTingkat5,
                R.id.buttonMenuTingkat6, R.id.buttonMenuTingkat7, R.id.buttonMenuTingkat8,
                R.id.buttonTingkat1_4, R.id.buttonTingkat1_5, R.id.buttonQuiz1_2};
        Class<?>[] screens = {MenuTingkat3.class, MenuTingkat4.class, MenuTingkat5.class,
                MenuTingkat6.class, MenuTingkat7.class, MenuTingkat8.class,
                Tingkat1_4.class, Tingkat1_5.class, Quiz1_2.class};
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < buttons.length; i++) {
            Host.click(main, buttons[i]);
            // Taking the next started Intent removes it from the queue, so each round sees only
            // the Intent its own tap started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertFalse(screen.isFinishing());
        }
    }
}
