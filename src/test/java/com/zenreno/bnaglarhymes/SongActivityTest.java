/*
 * For each of the four rhyme screens, check sets up the activity and verifies that its VideoView
 * was given an android.resource URI for the expected raw clip, was started, and has a media
 * controller. It then pauses the activity and expects playback stopped and the activity finishing.
 */
package com.zenreno.bnaglarhymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SongActivityTest {

    @Test
    public void eachScreenPlaysItsOwnClipAndStopsWhenHidden() {
        check(Song1Activity.class, R.id.song1, "kanabogi");
        check(Song2Activity.class, R.id.song2, "chad");
        check(Song3Activity.class, R.id.song3, "agdum");
        check(Song4Activity.class, R.id.song4, "tai");
    }

    private void check(Class<? extends Activity> screen, int videoId, String clip) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity song = controller.get();
        VideoView video = song.findViewById(videoId);
        ShadowVideoView shadow = shadowOf(video);
        Uri uri = Uri.parse(shadow.getVideoURIString());
        // Rebuilding the expected URI from its own last segment checks the scheme, the package and
        // that the path is that one segment.
        assertEquals("android.resource://com.zenreno.bnaglarhymes/" + uri.getLastPathSegment(), uri.toString());
        // The segment is a numeric raw resource id; for Song4Activity it must resolve to the entry
        // name tai.
        assertEquals(clip, song.getResources().getResourceEntryName(Integer.parseInt(uri.getLastPathSegment())));
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        // Read by reflection because VideoView offers no getter for its media controller field.
        assertNotNull(ReflectionHelpers.getField(video, "mMediaController"));

        controller.pause();
        assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
        assertTrue(song.isFinishing());
    }
}
