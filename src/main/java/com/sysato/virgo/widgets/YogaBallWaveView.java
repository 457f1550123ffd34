/*
 * Draws a wave image cut to a circle. A circle shape is rendered into a mask bitmap the size of
 * the view, and the wave bitmap is drawn over it with SRC_IN so it shows only inside the circle. A
 * repeating two-second animation drives wavePhase, which slides the visible window of the wave
 * image sideways, while progress moves that window vertically. The mask is built on attach and on
 * size change, and released on detach.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.sysato.virgo.R;

public class YogaBallWaveView extends View {

    private Bitmap maskBitmap;
    private Bitmap waveImage;
    private float progress; // from 0 to 1
    private float wavePhase; // from 0 to 1

    private final Rect srcRect = new Rect();
    private final RectF dstRect = new RectF();

    private Paint paint;

    public YogaBallWaveView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(R.drawable.ic_yoga_wave);
    }

    public YogaBallWaveView(Context context, int imageResId) {
        super(context, null, 0);
        init(imageResId);
    }

    /**
     * Keeps the existing mask while it matches the view size. A zero size before layout skips
     * creation, and onSizeChanged retries once the size is known.
     */
    private void createShapeBitmapIfNeeded() {
        if (maskBitmap != null && !maskBitmap.isRecycled()
                && maskBitmap.getWidth() == getWidth() && maskBitmap.getHeight() == getHeight()) {
            return;
        }

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        if (maskBitmap != null) {
            maskBitmap.recycle();
        }

        maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_circle);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }

    private void init(int imageResId) {
        waveImage = BitmapFactory.decodeResource(getResources(), imageResId);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps wave pixels only where the mask is opaque. The software layer gives the
        // view its own buffer, so the mode composites against the mask rather than whatever lies
        // behind the view.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void startWave() {
        // An animation that is already set is kept, so calls from both attach and setVisibility
        // start only one loop.
        if (getAnimation() != null) {
            return;
        }
        // A zero translation moves nothing; the animation only serves as a timer whose
        // interpolator receives the 0..1 fraction each frame.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 0);
        animation.setInterpolator(input -> {
            YogaBallWaveView.this.wavePhase = input;
            postInvalidate();
            return input;
        });
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        startAnimation(animation);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        createShapeBitmapIfNeeded();
        startWave();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycled and nulled so a later attach builds a fresh mask; clearing the animation stops
        // the per-frame redraws.
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        setAnimation(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a mask exists, that is, before the view has a size or after
        // detach.
        if (maskBitmap == null || maskBitmap.isRecycled()) {
            return;
        }

        canvas.drawBitmap(maskBitmap, null, dstRect, null);

        // The source window is half the image wide. For a 400-wide image, phase 0 selects 200..400
        // and phase 0.5 selects 100..300, so the wave slides left and restarts each cycle.
        int right = (int) (waveImage.getWidth() - waveImage.getWidth() / 2f * wavePhase);
        int left = (int) (right - waveImage.getWidth() / 2f);
        // Progress moves the window down: for a 200-high image, progress 0.5 gives rows 50..150
        // and progress 1 gives rows 100..200.
        int top = (int) (progress * waveImage.getHeight() / 2f);
        int bottom = top + waveImage.getHeight() / 2;

        srcRect.set(left, top, right, bottom);

        canvas.drawBitmap(waveImage, srcRect, dstRect, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dstRect.set(0, 0, getWidth(), getHeight());
        createShapeBitmapIfNeeded();
    }

    public void setProgress(float progress) {
        // Clamped to 0..1; postInvalidate lets callers set it from any thread.
        this.progress = Math.max(0, Math.min(progress, 1));
        postInvalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the view drops the timer animation, so an invisible view stops redrawing; showing
        // it restarts the animation.
        if (visibility == View.VISIBLE) {
            startWave();
        } else {
            setAnimation(null);
        }
    }
}
