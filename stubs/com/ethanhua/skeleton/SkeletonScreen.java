// Stand-in for Skeleton (com.ethanhua.skeleton), which Maven Central does not serve: a placeholder shown over content while it loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
