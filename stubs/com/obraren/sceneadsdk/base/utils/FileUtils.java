// Stand-in for the file helper of the maker's ad SDK (not rebuilt): copies one file to another.
package com.obraren.sceneadsdk.base.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {
    private FileUtils() {
    }

    /** True once the target holds a copy of the source; false when the source can't be read or the target written. */
    public static boolean copyFile(File source, File target) {
        try {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
