// Stand-in for Skeleton (com.ethanhua.skeleton), which Maven Central does not serve: the entry point: a skeleton for a view.
package com.ethanhua.skeleton;

import android.view.View;

public final class Skeleton {
    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
