/*
 * Overlays Lottie animations on the key frames of a timeline. setKeyFrames keeps only strong
 * frames, setRender builds five stacked Lottie views from the renderer's animation ids, and
 * setDelegate supplies the play-position source. On each draw, the frames, views and delegate go
 * to the renderer. While it returns true, the view schedules another draw, until the renderer
 * returns false or the view is disabled or has no frames.
 */
package com.sysato.virgo.training.keyframe;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.KeyFrameRendererBase;

public class KeyFrameTimelineView extends FrameLayout {

    /**
     * Strong key frames only, each tagged with the Lottie slot it uses.
     */
    private final List<KeyFrame> keyFrameItems = new ArrayList<>();
    private final List<FontDelegateLottieAnimationView> keyFrameViews = new ArrayList<>();

    private Delegate delegate;

    private KeyFrameRendererBase renderer;

    public KeyFrameTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initKeyFrameViews() {
        removeAllViews();
        keyFrameViews.clear();
        int[] lottieIds = renderer.getLottieIds();
        // Five views are always built, and the ids repeat when there are fewer; for example, three
        // ids give views using ids 0, 1, 2, 0, 1. The renderer must supply at least one id.
        int count = 5;
        for (int i = 0; i < count; i++) {
            FontDelegateLottieAnimationView lottieView = new FontDelegateLottieAnimationView(getContext());
            addView(lottieView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            lottieView.setAnimation(lottieIds[i % lottieIds.length]);
            // Each view starts fully transparent, and reset returns every view to this state.
            lottieView.setImageAlpha(0);
            keyFrameViews.add(lottieView);
        }
    }

    private void redrawIfNeeded() {
        if (isEnabled() && !keyFrameItems.isEmpty()) {
            postInvalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Rendering is skipped until the view is enabled, a delegate and frames are set, the view
        // has been laid out, and setRender has created the views.
        if (!isEnabled() || delegate == null || keyFrameItems.isEmpty() || getWidth() == 0 || keyFrameViews.isEmpty()) {
            return;
        }

        if (renderer == null) {
            return;
        }
        // A true result from render requests another draw through redrawIfNeeded, which rechecks
        // the enabled flag and the frame list.
        if (renderer.render(keyFrameItems, keyFrameViews, delegate)) {
            redrawIfNeeded();
        }
    }

    public void setRender(KeyFrameRendererBase renderer) {
        this.renderer = renderer;
        // Replaces any existing child views; the renderer must not be null, since its ids are read
        // right away.
        initKeyFrameViews();
    }

    public void reset() {
        for (FontDelegateLottieAnimationView view : keyFrameViews) {
            view.setImageAlpha(0);
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    public void setKeyFrames(List<unnamed.KeyFrame> keyFrames) {
        // A null list clears all frames.
        keyFrameItems.clear();
        if (keyFrames != null) {
            for (int i = 0; i < keyFrames.size(); i++) {
                unnamed.KeyFrame keyFrame = keyFrames.get(i);
                if (!keyFrame.isStrong()) {
                    continue;
                }
                KeyFrame frame = new KeyFrame(keyFrame.timestamp);
                frame.keyFrameData = keyFrame;
                // The slot comes from the position in the full input list, before weak frames are
                // skipped; for example, strong frames at inputs 2 and 7 both get slot 2.
                frame.lottieIndex = i % 5;
                keyFrameItems.add(frame);
            }
        }
        invalidate();
    }

    public static class KeyFrame {
        public boolean highlighted;
        public int lottieIndex;
        public long timestamp;
        public unnamed.KeyFrame keyFrameData;

        public KeyFrame(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Frames are equal when their timestamps match, regardless of highlight, slot or data.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            KeyFrame keyFrame = (KeyFrame) o;
            return timestamp == keyFrame.timestamp;
        }

        @Override
        public int hashCode() {
            return Objects.hash(timestamp);
        }
    }

    public interface Delegate {

        long getCurrentPlayPosition();

        /**
         * Optional hook that does nothing unless overridden.
         */
        default void onKeyFrameArrived() {

        }
    }
}
