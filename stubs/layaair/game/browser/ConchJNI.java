/* Stand-in for the game engine, which cannot be had here: not the real engine. */
package layaair.game.browser;

import android.util.Log;

/** Runs no script: each one that the game would run is logged under the tag ConchJNI. */
public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
