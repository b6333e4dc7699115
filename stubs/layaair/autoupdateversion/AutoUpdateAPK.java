/* Stand-in for the game engine, which cannot be had here: not the real engine. */
package layaair.autoupdateversion;

import android.content.Context;
import android.webkit.ValueCallback;

/** There is no update server here: it answers 1, no update, go on. */
public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        callback.onReceiveValue(1);
    }
}
