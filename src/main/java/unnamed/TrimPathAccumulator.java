/*
 * Keeps trim path contents in the order they are added and applies each to a Path in reverse when
 * asked. An empty list leaves the path untouched.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储修剪路径并对它们进行累加并将它们应用于路径的累加器
 */
public class TrimPathAccumulator {
    private final List<TrimPathContent> trimPaths = new ArrayList<>();

    void addTrimPath(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

    /**
     * 将累积的修剪路径应用于给定的 Path。
     *
     * <p> 注意：修剪路径是从最后一个到第一个应用的。
     */
    public void apply(Path path) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            PathUtils.applyTrimPathIfNeeded(path, trimPaths.get(i));
        }
    }

}
