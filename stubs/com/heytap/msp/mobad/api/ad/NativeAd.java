/* Stand-in for the ad SDK, which cannot be had here: not the real SDK. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * A load gives one valid ad whose image URL is the system property mobad.image, by default the
 * placeholder stubs/native_ad.png of the project.
 */
public class NativeAd {
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Fill.load(() -> listener.onAdSuccess(Collections.singletonList(new Data())),
                (code, msg) -> listener.onAdFailed(new NativeAdError(code, msg)));
    }

    private static class Data implements INativeAdData {
        private final String url = System.getProperty("mobad.image",
                new File("stubs/native_ad.png").toURI().toString());

        public String getTitle() {
            return "AD";
        }

        public String getDesc() {
            return "placeholder";
        }

        public boolean isAdValid() {
            return true;
        }

        public List<INativeAdFile> getImgFiles() {
            return Collections.singletonList(() -> url);
        }

        public void onAdShow(View view) {
            Log.d("NativeAd", view != null && view.getParent() != null ? "onAdShow" : "onAdShow without a shown view");
        }

        public void onAdClick(View view) {
            Log.d("NativeAd", "onAdClick");
        }
    }
}
