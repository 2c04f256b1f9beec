package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathList {

    private List<PathModifier> paths = new ArrayList<>();

    void add(PathModifier path) {
        paths.add(path);
    }

    // Applies the stored modifiers to the path, last added first
    public void applyTo(Path path) {
        for(int i = paths.size() - 1; i >= 0; --i) {
            PathUtils.applyModifier(path, paths.get(i));
        }

    }
}
