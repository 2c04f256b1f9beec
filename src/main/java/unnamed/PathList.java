/*
 * Collects trim-path contents and applies each one to a Path through Utils.applyTrimPathIfNeeded.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PathList {

    private List<TrimPathContent> paths = new ArrayList<>();

    /**
     * Duplicates are allowed and are applied once per entry.
     */
    void add(TrimPathContent path) {
        paths.add(path);
    }

    // Applies the stored modifiers to the path, last added first
    public void applyTo(Path path) {
        for(int i = paths.size() - 1; i >= 0; --i) {
            Utils.applyTrimPathIfNeeded(path, paths.get(i));
        }

    }
}
