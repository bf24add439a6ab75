/*
 * Checks that clicking each of the four main-page buttons in turn starts the rhyme screen at the
 * same index in screens.
 */
package com.zenreno.bnaglarhymes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsOwnRhymeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent("com.zenreno.bnaglarhymes.MainActivity")).setup().get();
        int[] buttons = {R.id.song1, R.id.song2, R.id.song3, R.id.song4};
        Class<?>[] screens = {Song1Activity.class, Song2Activity.class, Song3Activity.class, Song4Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Each click records one started intent and getNextStartedActivity consumes it, so
            // each loop pass sees only its own button's intent.
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
