/** Stand-in for PAG (org.libpag, not served on Maven Central): a file loaded by its asset name; its images and texts are kept as given. */
package org.libpag;

import android.content.res.AssetManager;

import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
    private final String path;
    private int timeStretchMode;
    private final Map<Integer, PAGImage> images = new HashMap<>();
    private final Map<Integer, PAGText> texts = new HashMap<>();

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        return new PAGFile("assets://" + fileName);
    }

    public String path() {
        return path;
    }

    public void setTimeStretchMode(int mode) {
        this.timeStretchMode = mode;
    }

    public void replaceImage(int editableIndex, PAGImage image) {
        images.put(editableIndex, image);
    }

    public void replaceText(int editableIndex, PAGText text) {
        texts.put(editableIndex, text);
    }
}
