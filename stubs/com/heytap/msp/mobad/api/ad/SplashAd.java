/* Stand-in for the ad SDK, which cannot be had here: not the real SDK. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/** Fetches at once: shown then dismissed, or failed with no fill. */
public class SplashAd {
    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        Fill.load(() -> {
            listener.onAdShow();
            listener.onAdDismissed();
        }, listener::onAdFailed);
    }

    public void destroyAd() {
    }
}
