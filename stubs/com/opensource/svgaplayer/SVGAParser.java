/** Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served on Maven Central): reads and downloads nothing; every decode completes, on the main thread, with a
 * two-second entity (48 frames at 24 fps) so that callers play and finish as they do. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void init(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        complete(callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        complete(callback);
    }

    private void complete(ParseCompletion callback) {
        if (callback == null) return;
        mainHandler.post(() -> callback.onComplete(new SVGAVideoEntity(48, 24)));
    }
}
