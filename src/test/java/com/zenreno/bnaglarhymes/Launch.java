/*
 * Walks the app's screens on Robolectric, beginning with the launcher intent. For each intent,
 * open sets up the activity it resolves to and prints its view tree through describe. start then
 * takes the next intent that screen started and repeats until none is started. On the main page it
 * can click a button named by the tap system property, and it waits on the splash because the
 * splash starts its successor later.
 */
package com.zenreno.bnaglarhymes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The app's start on Robolectric as the device (see README): follows each screen, taps -Dtap. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Host set-up: the device's decoder knows every clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        // tap holds a view id entry name such as song1; when it is null nothing is clicked, the
        // main page starts nothing, and the walk ends there.
        String tap = System.getProperty("tap");
        while (intent != null) {
            ActivityController<? extends Activity> screen = open(intent);
            Activity activity = screen.get();
            if (activity instanceof MainActivity && tap != null) {
                System.out.println("tap " + tap);
                // The id is looked up by name at run time, so any button in the layout can be
                // chosen without changing this code.
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", app)).performClick();
            }
            intent = shadowOf(activity).getNextStartedActivity();
            // Only First is waited on, for up to 8000 ms in 100 ms steps; any other screen must
            // start its next screen during setup or the click, or the walk ends.
            for (int waited = 0; intent == null && activity instanceof First && waited < 8000; waited += 100) {
                Thread.sleep(100);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent != null) {
                // Pausing the screen being left imitates it going to the background, so the
                // finishing flag and sound state printed next are those after leaving it.
                screen.pause();
                System.out.println(activity.getLocalClassName() + " hidden, finishing: " + activity.isFinishing()
                        + (activity instanceof First ? ", sound " + shadowOf(((First) activity).openingsound).getState() : ""));
            }
        }
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        // Resolving through the package manager covers implicit intents as well, such as the
        // action-only one the splash sends.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        Activity activity = screen.get();
        System.out.println("== " + activity.getLocalClassName() + " (intent " + intent + ")");
        describe(activity.findViewById(android.R.id.content), "  ");
        if (activity instanceof First) {
            System.out.println("  plays sound: " + shadowOf(((First) activity).openingsound).getState());
        }
        return screen;
    }

    private static void describe(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            line += " " + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof VideoView) {
            // The URI's last path segment is the numeric raw resource id, which is turned back
            // into its entry name; a clip set from raw/tai prints (raw/tai).
            Uri uri = Uri.parse(shadowOf((VideoView) view).getVideoURIString());
            line += " plays " + uri + " (raw/" + view.getResources().getResourceEntryName(
                    Integer.parseInt(uri.getLastPathSegment())) + "), playing: " + ((VideoView) view).isPlaying();
        }
        System.out.println(line);
        // Recurses depth-first, adding two spaces of indent per nesting level.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
