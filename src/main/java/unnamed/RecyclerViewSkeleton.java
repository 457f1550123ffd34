/*
 * Shows a placeholder list in a RecyclerView by swapping in a skeleton adapter, and restores the
 * builder's adapter on hide. The builder collects item count, layout, shimmer settings and
 * freezing, and its show both builds and displays the skeleton. hide puts back whatever adapter
 * was passed to the builder, which is null if none was.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.R$color;
import com.ethanhua.skeleton.R$layout;

public class RecyclerViewSkeleton implements SkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter originalAdapter;
    private final SkeletonAdapter skeletonAdapter;
    /**
     * When true, show freezes the list's layout while the skeleton is displayed.
     */
    private final boolean frozen;

    private RecyclerViewSkeleton(Builder builder) {
        this.recyclerView = builder.recyclerView;
        this.originalAdapter = builder.adapter;
        this.skeletonAdapter = new SkeletonAdapter();
        this.skeletonAdapter.setItemCount(builder.count);
        this.skeletonAdapter.setLayoutReference(builder.layout);
        this.skeletonAdapter.shimmer(builder.shimmer);
        this.skeletonAdapter.setShimmerColor(builder.color);
        this.skeletonAdapter.setShimmerAngle(builder.angle);
        this.skeletonAdapter.setShimmerDuration(builder.duration);
        this.frozen = builder.frozen;
    }


    @Override
    public void hide() {
        // Restores the builder's adapter; if none was given, the list gets a null adapter.
        recyclerView.setAdapter(originalAdapter);
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
        // Freezing is skipped while the list is computing layout, in which case the list stays
        // unfrozen.
        if (!recyclerView.isComputingLayout() && frozen) {
            recyclerView.setLayoutFrozen(true);
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private boolean shimmer = true;

        /**
         * Defaults: 10 items, the default skeleton item layout, shimmer on, duration 1000, angle
         * 20, freezing on.
         */
        private int count = 10;
        private int layout = R$layout.layout_default_item_skeleton;

        private int color;
        private int duration = 1000;
        private int angle = 20;

        private boolean frozen = true;
        private RecyclerView.Adapter adapter;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            // Resolves the default shimmer color from resources at construction, so the list must
            // already have a context.
            color = androidx.core.content.ContextCompat.getColor(recyclerView.getContext(), R$color.shimmer_color);
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * 骨架屏的数量
         *
         * @param count 骨架屏的数量
         * @return Builder
         */
        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /**
         * 骨架屏布局
         *
         * @param layout 骨架屏布局
         * @return Builder
         */
        public Builder load(int layout) {
            this.layout = layout;
            return this;
        }

        /**
         * 是否显示shimmer效果
         *
         * @param shimmer 是否显示shimmer效果，true 显示shimmer效果，false 不显示shimmer效果
         * @return Builder
         */
        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /**
         * shimmer动画颜色
         *
         * @param color shimmer动画颜色
         * @return Builder
         */
        public Builder color(int color) {
            // Takes a color resource id, not a color value, and resolves it immediately.
            this.color = androidx.core.content.ContextCompat.getColor(recyclerView.getContext(), color);
            return this;
        }

        /**
         * shimmer动画时长
         *
         * @param duration shimmer动画时长
         * @return Builder
         */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * shimmer动画角度
         *
         * @param angle shimmer动画角度
         * @return Builder
         */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        /**
         * 是否在骨架屏show的过程中冻结RecyclerView
         *
         * @param flag true 骨架屏展示时冻结RecyclerView，false 骨架屏展示时不冻结RecyclerView
         * @return Builder
         */
        public Builder frozen(boolean flag) {
            this.frozen = flag;
            return this;
        }

        public RecyclerViewSkeleton show() {
            // Each call builds a new skeleton from the current settings and shows it at once.
            RecyclerViewSkeleton recyclerViewSkeleton = new RecyclerViewSkeleton(this);
            recyclerViewSkeleton.show();
            return recyclerViewSkeleton;
        }
    }
}
