package demo;

import static demo.MainActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hdfmg.net.nearme.gamecenter.R;

import java.time.Duration;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The ads, called the way the game's script calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Rebuilt for each test by start().
     */
    private MainActivity main;
    /**
     * The activity's root frame; the ads are expected to be added to it as children.
     */
    private ViewGroup content;

    /**
     * setup() runs create, start and resume, so the activity is live before any ad call.
     */
    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = main.findViewById(android.R.id.content);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerAtTheBottomAQuarterHighUntilHidden() throws Exception {
        MainActivity.showBanner();
        idle();
        // The last child of the content frame is taken to be the banner that was just added.
        View first = content.getChildAt(content.getChildCount() - 1);
        MainActivity.showBanner();
        idle();
        // A second showBanner is expected to detach the first banner, so banners never stack.
        assertNull(first.getParent());
        TextView banner = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("AD", banner.getText().toString());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        // The height is expected to be a quarter of the screen height, using integer division: a
        // 1920-pixel screen gives a 480-pixel banner.
        assertEquals(MainActivity.getScreenHeight(main) / 4, params.height);
        // Each of the two showBanner calls should log one show, so the count is 2.
        assertEquals(2, logged("Banner广告", "banner广告展示"));

        // hideBanner is called off the main thread, as the engine would call it; get() blocks
        // until that call returns.
        FutureTask<Void> fromTheEngine = new FutureTask<>(MainActivity::hideBanner, null);
        new Thread(fromTheEngine).start();
        fromTheEngine.get();
        // The banner is still attached right after the call returns, so the removal must be posted
        // to the main thread. It happens only at the idle below.
        assertEquals(View.VISIBLE, banner.getVisibility());
        idle();
        assertNull(banner.getParent());
    }

    @Test
    public void nativeAdShowsItsLayoutWithTheImageAndCloses() throws InterruptedException {
        // Parallel arrays: the native type at index i must give the image the gravity at index i.
        String[] types = {"top", "bottom", "bottomLeft", "common"};
        int[] gravities = {Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                Gravity.BOTTOM | Gravity.START, Gravity.CENTER};
        for (int i = 0; i < types.length; i++) {
            MainActivity.showNative(types[i]);
            idle();
            ImageView image = main.findViewById(R.id.imageView);
            // The type is used as the failure message, so a failed check names the type that
            // broke.
            assertEquals(types[i], gravities[i], ((FrameLayout.LayoutParams) image.getLayoutParams()).gravity);
            for (int wait = 0; wait < 20 && image.getDrawable() == null; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            assertNotNull(types[i], image.getDrawable());
        }
        assertEquals(types.length, logged("NativeAd", "onAdShow"));
        main.findViewById(R.id.btnAd).performClick();
        main.findViewById(R.id.imageView).performClick();
        // A click on the button and a click on the image should each be reported, so the count is
        // 2.
        assertEquals(2, logged("NativeAd", "onAdClick"));
        // The view is kept so the test can check afterwards that the close button detached it.
        View shown = MainActivity.nativeView;
        main.findViewById(R.id.closeAd).performClick();
        assertNull(shown.getParent());

        MainActivity.showNative("top");
        idle();
        MainActivity.closeNativeAd();
        // Once the layout is detached, findViewById gives null.
        assertNull(main.findViewById(R.id.btnAd));
        MainActivity.showNative("common");
        idle();
        // gameEndFun must also remove the native layout; the idle after it shows that it posts the
        // removal.
        JSBridge.gameEndFun("");
        idle();
        assertNull(main.findViewById(R.id.btnAd));
    }

    @Test
    public void interstitialShowsWhenReadyAndFromTheScript() {
        MainActivity.showInter();
        idle();
        assertEquals(1, logged("InterstitialAd", "showAd"));
        // There is no idle before the next count, so the script's call must reach showAd
        // synchronously.
        JSBridge.interstitialAd("");
        assertEquals(2, logged("InterstitialAd", "showAd"));
    }

    @Test
    public void rewardVideoRewardReachesTheScript() {
        MainActivity.showVideo();
        idle();
        assertEquals(1, logged("ConchJNI", "Android.videoCom()"));
    }

    @Test
    public void noFillToastsForVideoAndShowsNoNativeAd() {
        // Fill reads the property inside the posted callback, so the idle has to run before the
        // finally clears it.
        System.setProperty("mobad.nofill", "true");
        try {
            MainActivity.showVideo();
            MainActivity.showNative("top");
            idle();
        } finally {
            System.clearProperty("mobad.nofill");
        }
        // The video's no-fill failure must show this toast, and no reward must reach the script.
        assertEquals("当前无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, logged("ConchJNI", "Android.videoCom()"));
        assertNull(main.findViewById(R.id.btnAd));
        // A native failure is only logged, with a message that starts with this prefix.
        assertTrue(ShadowLog.getLogsForTag("原生广告").stream().anyMatch(log -> log.msg.startsWith("原生广告获取失败")));
    }
}
