/*
 * Robolectric tests for the splash screen First. One test checks that it shows a progress bar and
 * plays its opening sound, later starts the main page by an action-only intent, and when paused
 * finishes and ends the sound. The other checks that pausing it early leaves the main page
 * unstarted.
 */
package com.zenreno.bnaglarhymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class FirstTest {

    @Before
    public void deviceDecodesEveryClip() {
        // Host set-up: the device's decoder knows every clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void splashPlaysItsSoundThenOpensTheMainPageAndFinishesWhenHidden() throws Exception {
        ActivityController<First> controller = Robolectric.buildActivity(First.class).setup();
        First first = controller.get();
        assertNotNull(first.findViewById(R.id.progressBar1));
        assertEquals(State.STARTED, shadowOf(first.openingsound).getState());

        Intent next = null;
        // Polls every 100 ms for at most 8000 ms (80 polls), because the splash starts the next
        // screen after a real-time delay rather than during setup.
        for (int waited = 0; next == null && waited < 8000; waited += 100) {
            Thread.sleep(100);
            next = shadowOf(first).getNextStartedActivity();
        }
        assertEquals("com.zenreno.bnaglarhymes.MainActivity", next.getAction());
        // The intent carries only an action, so the package manager resolves it to confirm the
        // action really maps to MainActivity.
        assertEquals(MainActivity.class.getName(),
                first.getPackageManager().resolveActivity(next, 0).activityInfo.name);

        // Pausing stands in for the screen being hidden; both the finishing flag and the sound's
        // END state are expected right after.
        controller.pause();
        assertTrue(first.isFinishing());
        assertEquals(State.END, shadowOf(first.openingsound).getState());
    }

    @Test
    public void leavingTheSplashWithinFourSecondsOpensNoMainPage() throws Exception {
        ActivityController<First> controller = Robolectric.buildActivity(First.class).setup();
        controller.pause();
        // Waits 5000 ms after pausing so that any start the splash still had pending would have
        // fired and been recorded.
        Thread.sleep(5000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
