/* Stand-in for the ad SDK, which cannot be had here: not the real SDK. */
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;

/** How every stand-in ad answers: on the main looper, after the call that asked for it. */
final class Fill {
    private Fill() {
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Filled, unless the system property mobad.nofill is true: then failed with no fill. */
    static void load(Runnable filled, BiConsumer<Integer, String> failed) {
        post(() -> {
            if (Boolean.getBoolean("mobad.nofill")) {
                failed.accept(20001, "no ad filled");
            } else {
                filled.run();
            }
        });
    }
}
