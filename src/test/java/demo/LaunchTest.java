/*
 * Runs SplashActivity as the system and a user who grants everything would. The flow is: the
 * permission request is answered by grant(), the posted splash ad ends when the looper idles, and
 * the activity then attaches its tips view, starts MainActivity and finishes. A second test pauses
 * the activity before that end arrives and checks that the start waits for resume. print() and
 * describe() write each screen's text tree to stdout.
 */
package demo;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The launch, as the system and a user who grants the permissions run it. It is also the app's
 * start under Robolectric: it prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * One result per requested permission. The splash is asserted to ask for exactly two.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    @Test
    public void splashAsksPermissionsShowsTipsThenStartsMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // A true result means the back key is consumed, so the user cannot leave the splash with
        // it.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        String[] asked = grant(splash);
        // The order matters: storage first, then location.
        assertEquals(WRITE_EXTERNAL_STORAGE + "," + ACCESS_FINE_LOCATION, String.join(",", asked));

        shadowOf(Looper.getMainLooper()).idle();
        print(splash);
        // The tips view must be a direct child of the content frame.
        assertSame(splash.findViewById(android.R.id.content), splash.tipsView.getParent());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the very intent the splash started, as the system would build
        // it.
        print(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    @Test
    public void splashThatEndsWhilePausedWaitsForResume() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        grant(splash);
        // The pause comes before the idle, so the splash ad's end is delivered while the activity
        // is paused.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The start happens during resume itself, with no further idle.
        controller.resume();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Answers the splash's permission request as a user who grants all. */
    private static String[] grant(SplashActivity splash) {
        // This drains that recorded start, so the later getNextStartedActivity calls see only what
        // the splash starts; the assertNull check in the pause test depends on it.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        String[] asked = request.requestedPermissions;
        // The shadow records the request but does not answer it. The permissions are therefore
        // granted in the shadow application and the result is delivered by hand.
        shadowOf(splash.getApplication()).grantPermissions(asked);
        splash.onRequestPermissionsResult(request.requestCode, asked, GRANTED);
        return asked;
    }

    /**
     * Prints the activity's simple name followed by the text tree of its content frame.
     */
    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + ": " + describe(activity.findViewById(android.R.id.content)));
    }

    /**
     * Recursive. A TextView gives its text with newlines turned into spaces; any other view is
     * treated as a ViewGroup, with its children in brackets, separated by commas. Example: a frame
     * holding TextView "a\nb" and an empty frame gives "[a b, []]". The tree must hold only
     * TextViews and ViewGroups.
     */
    private static String describe(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().replace('\n', ' ');
        }
        StringBuilder out = new StringBuilder("[");
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            out.append(i > 0 ? ", " : "").append(describe(group.getChildAt(i)));
        }
        return out.append("]").toString();
    }
}
