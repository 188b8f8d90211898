// Stand-in for libpag's PAGFile (org.libpag). The real one is on Maven Central
// (com.tencent.tav:libpag) but renders through a native library that cannot load on the JVM;
// this one only remembers which file was loaded, and fails like the real Load when it is missing.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    /** Loads an asset; null when the asset cannot be opened. */
    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream ignored = manager.open(fileName)) {
            return new PAGFile("assets://" + fileName);
        } catch (IOException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }
}
