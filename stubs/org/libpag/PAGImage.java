/** Stand-in for PAG (org.libpag, not served on Maven Central): image data for a replaceable layer. */
package org.libpag;

import android.content.res.AssetManager;

public class PAGImage {
    private final byte[] bytes;
    private final String assetPath;

    private PAGImage(byte[] bytes, String assetPath) {
        this.bytes = bytes;
        this.assetPath = assetPath;
    }

    public static PAGImage FromBytes(byte[] bytes) {
        return new PAGImage(bytes, null);
    }

    public static PAGImage FromAssets(AssetManager manager, String fileName) {
        return new PAGImage(null, fileName);
    }
}
