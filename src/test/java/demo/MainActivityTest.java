package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nearme.game.sdk.GameCenterSDK;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String GAME_URL = "http://stand.alone.version/index.js";

    static String gameViewText(Activity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /**
     * Only exact message matches are counted, so a longer message that merely contains msg does
     * not count.
     */
    static long logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
    }

    @Test
    public void startShowsTheEngineViewWithTheGameUrl() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(GAME_URL, gameViewText(main));
    }

    @Test
    public void offlineDialogRetriesAfterTheSettingsOrCloses() {
        // The controller is built without setup(), so the network can be set offline before
        // onCreate runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ConnectivityManager connectivity = controller.get().getSystemService(ConnectivityManager.class);
        // The real default network info is saved so it can be restored for the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        MainActivity main = controller.setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle().toString());
        // While the offline dialog is up, the engine must get no pause or resume.
        assertEquals(0, logged("GameEngine", "pause") + logged("GameEngine", "resume"));

        // The positive button opens the wireless settings for a result; the idle runs the click's
        // posted work.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        network.setActiveNetworkInfo(online);
        // The settings result arrives while the device is online again, so the activity must then
        // build the engine view with the game URL.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(GAME_URL, gameViewText(main));

        network.setActiveNetworkInfo(null);
        // A second activity, also offline, is used to check the negative button, which must finish
        // it.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void updaterDecidesWhenTheGameDoesNotHandleUpdates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
        List<Integer> answers = new ArrayList<>();
        main.checkApkUpdate(main, answers::add);
        assertEquals(List.of(1), answers);
        assertEquals(1, logged("0", "==============Java流程 checkApkUpdate"));
    }

    @Test
    public void engineLifecycleReachesTheEngine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() already resumed once. The chain adds one resume and two pauses, so pause is
        // counted 2, resume 2 and destroy 1.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(2, logged("GameEngine", "pause"));
        assertEquals(2, logged("GameEngine", "resume"));
        assertEquals(1, logged("GameEngine", "destroy"));
    }

    @Test
    public void toastLeisurePageAndScriptCallback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        assertEquals("LayaBox", JSBridge.jumpGame(""));
        assertEquals(GameCenterSDK.ACTION_LEISURE, shadowOf(main).getNextStartedActivity().getAction());

        // The input a"b must reach the script escaped inside a JSON object:
        // window.endVideoComplted({"data":"a\"b"}).
        JSBridge.send2js("a\"b");
        assertEquals(1, logged("ConchJNI", "window.endVideoComplted({\"data\":\"a\\\"b\"})"));
    }

    @Test
    public void backExitsThroughTheGameCenter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on key-up is consumed but does not exit.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
