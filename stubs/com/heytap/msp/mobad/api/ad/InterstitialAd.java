/* Stand-in for the ad SDK, which cannot be had here: not the real SDK. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Fill.load(listener::onAdReady, listener::onAdFailed);
    }

    public void showAd() {
        Log.d("InterstitialAd", "showAd");
        Fill.post(listener::onAdShow);
    }
}
