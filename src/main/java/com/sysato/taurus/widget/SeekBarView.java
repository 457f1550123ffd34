/*
 * Wraps a SeekBar in an inflated layout and, when the picture status attribute is 0, shows a
 * scaled picture clipped from the left to a width proportional to progress, so the image grows
 * with the thumb. Progress becomes pixels as container width / max * progress. The container size
 * is only known once the posted runnable in initView runs, so before then every pixel value is 0.
 * While dragging, the track listener gets each pixel position and change callbacks are throttled.
 * On release, callers get a final change, the pixel position with a forward flag, and a direction
 * code.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysato.taurus.R;

public class SeekBarView extends ConstraintLayout {

    private ImageView mSlideView;
    private SeekBar mSeekBar;
    /**
     * Pixel position saved at the last release or setProgress; the next release compares against
     * it to set isForward.
     */
    private int mCurrentWidth;
    /**
     * Time of the last forwarded change callback from elapsedRealtime; starting at 0 lets the
     * first change through once uptime exceeds the interval.
     */
    private long mLastTime = 0;
    /**
     * Picture scaled to the full container size; each clipped view is a new bitmap cut from it.
     */
    private Bitmap mBitmap;
    /**
     * Container size read after layout; both stay 0 until the posted runnable runs.
     */
    private int mMaxWidth;
    private int mMaxHeight;
    /**
     * Progress when a drag began; on release it decides the direction code sent.
     */
    private int startTouchProgress;

    private OnSeekTrackListener mOnSeekTrackListener;

    private OnSeekBarChangeListener mOnSeekBarChangeListener;
    private OnSeekBarChangedListener mOnSeekBarChangedListener;
    private OnSeekBarTrackingTouchListener mOnSeekBarTrackingTouchListener;
    /**
     * fromUser of the latest change, reused by the release callback, which has no such flag of its
     * own.
     */
    private boolean mFromUser;
    /**
     * 0 selects the clipped picture mode; any other value shows a fixed picture instead.
     */
    private final int mStatus;
    private final int mMaxProgress;

    /**
     * Minimum gap in milliseconds between throttled change callbacks.
     */
    private static final long TIME_INTERVAL = 300;

    public SeekBarView(Context context) {
        this(context, null);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeekBarView, defStyleAttr, -1);
        mStatus = ta.getInt(R.styleable.SeekBarView_seek_picStatus, 0);
        mMaxProgress = ta.getInt(R.styleable.SeekBarView_seek_max, 0);
        ta.recycle();
        // Inflating with this view as root attaches the layout here, so the returned view is this
        // container.
        View view = ViewGroup.inflate(context, R.layout.view_seek_bar, this);
        // initView sets the initial progress before initListener registers, so that setProgress
        // fires no callback.
        initView(view);
        initListener();
    }

    private void initListener() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mFromUser = fromUser;
                long currentTime = SystemClock.elapsedRealtime(); // ms
                // Example: width 600, max 100, progress 50 gives 6.0 * 50 = 300 pixels.
                int trackPos = (int) ((float) mMaxWidth / mMaxProgress * progress);

                if (mStatus == 0) {
                    if (mBitmap != null) {
                        int clipPixel = (int) ((float) mMaxWidth / mMaxProgress * progress);
                        mSlideView.setImageBitmap(tailorBitmap(clipPixel));
                    }
                }
                if (mOnSeekTrackListener != null) {
                    mOnSeekTrackListener.onProgressTrack(trackPos);
                }
                // Throttle change callbacks to at most one per interval
                if (currentTime - mLastTime < TIME_INTERVAL) {
                    // Only the change listener is skipped; the picture and track listener were
                    // already updated for this step.
                    return;
                }
                mLastTime = currentTime;
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startTouchProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int trackPos = (int) ((float) mMaxWidth / mMaxProgress * seekBar.getProgress());

                if (mOnSeekTrackListener != null) {
                    mOnSeekTrackListener.onProgressTrack(trackPos);
                }
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onProgressChanged(seekBar, seekBar.getProgress(), mFromUser);
                }
                if (mOnSeekBarChangedListener != null) {
                    // isForward compares with the position from the previous release or
                    // setProgress, not with where this drag began.
                    mOnSeekBarChangedListener.onProgressChanged(seekBar, seekBar.getProgress(), trackPos, trackPos > mCurrentWidth);
                }
                // 1: moved forward, 0: moved back
                if (mOnSeekBarTrackingTouchListener != null) {
                    // Equal progress sends no direction callback at all.
                    if (seekBar.getProgress() > startTouchProgress) {
                        mOnSeekBarTrackingTouchListener.onStopTrackingTouch(seekBar, 1);
                    } else if (seekBar.getProgress() < startTouchProgress) {
                        mOnSeekBarTrackingTouchListener.onStopTrackingTouch(seekBar, 0);
                    }
                }
                // Updated after the callbacks so they still compare against the old position.
                mCurrentWidth = trackPos;
            }
        });

    }

    private void initView(View view) {
        mSeekBar = view.findViewById(R.id.seekBar);
        mSlideView = view.findViewById(R.id.iv_slide);
        ImageView statusImageView = view.findViewById(R.id.iv_status);
        ConstraintLayout frameLayout = view.findViewById(R.id.fl_seek_container);
        mSeekBar.setMax(mMaxProgress);
        // Starts at the midpoint; with max 7, integer division gives progress 3.
        mSeekBar.setProgress(mMaxProgress / 2);

        // Runs after layout, when the container has its measured width and height.
        post(() -> {
            mMaxWidth = frameLayout.getWidth();
            mMaxHeight = frameLayout.getHeight();
            if (mStatus == 0) {
                zoomImg(mMaxWidth, mMaxHeight);
                int clipPixel = (int) ((float) mMaxWidth / mMaxProgress * mSeekBar.getProgress());
                Bitmap bitmap = tailorBitmap(clipPixel);
                mSlideView.setImageBitmap(bitmap);
            } else {
                statusImageView.setImageResource(R.drawable.pic_pending_goalview_x4);
            }

            // The initial position reaches only a track listener set before this runnable runs.
            int trackPos = (int) ((float) mMaxWidth / mMaxProgress * mSeekBar.getProgress());
            if (mOnSeekTrackListener != null) {
                mOnSeekTrackListener.onProgressTrack(trackPos);
            }
        });
    }

    public int getmCurrentWidth() {
        return mCurrentWidth;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, tailorBitmap sees the recycled bitmap and rebuilds it from the resource
        // at the stored size.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        mOnSeekBarChangeListener = onSeekBarChangeListener;
    }

    public void setOnSeekBarChangedListener(OnSeekBarChangedListener onSeekBarChangedListener) {
        mOnSeekBarChangedListener = onSeekBarChangedListener;
    }

    public void setOnSeekBarTrackingTouchListener(OnSeekBarTrackingTouchListener onSeekBarChangedListener) {
        mOnSeekBarTrackingTouchListener = onSeekBarChangedListener;
    }

    public void setOnSeekTrackListener(OnSeekTrackListener onSeekTrackListener) {
        mOnSeekTrackListener = onSeekTrackListener;
    }

    public int getProgress() {
        return mSeekBar.getProgress();
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
        // Uses the stored width, so a call before layout records 0 as the baseline.
        mCurrentWidth = (int) ((float) mMaxWidth / mMaxProgress * progress);
    }

    /**
     * Returns a new bitmap of the leftmost clipPixel columns at full height, or null when no
     * scaled picture exists, as when status is not 0. A width of 0 becomes 1 because createBitmap
     * rejects zero width, and clipPixel must not exceed the scaled width.
     */
    public Bitmap tailorBitmap(int clipPixel) {
        if (mBitmap != null && mBitmap.isRecycled()) {
            zoomImg(mMaxWidth, mMaxHeight);
        }

        if (mBitmap != null && !mBitmap.isRecycled()) {
            return Bitmap.createBitmap(mBitmap, 0, 0, clipPixel == 0 ? 1 : clipPixel, mBitmap.getHeight(), null, false);
        } else {
            return null;
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public void zoomImg(int newWidth, int newHeight) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_pending_goalview_x4_half);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int scaleWidth = newWidth;
        int scaleHeight = newHeight;
        Matrix matrix = new Matrix();
        float scaleW = (float) scaleWidth / width;
        float scaleH = (float) scaleHeight / height;

        matrix.postScale(scaleW, scaleH);

        mBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public interface OnSeekBarChangeListener {
        /**
         * Notification that the progress level has changed, throttled while dragging
         * and always sent when tracking stops.
         */
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }

    public interface OnSeekTrackListener {
        // Called with the pixel position on every progress change
        void onProgressTrack(int currentPixel);
    }

    /**
     * Sent only on release, with the progress, its pixel position and whether it lies past the
     * last saved position.
     */
    public interface OnSeekBarChangedListener {
        void onProgressChanged(SeekBar seekBar, int currentMmAdd50mm, int currentPixel, boolean isForward);
    }

    public interface OnSeekBarTrackingTouchListener {
        /**
         * isForward is 1 when progress rose during the drag and 0 when it fell.
         */
        void onStopTrackingTouch(SeekBar seekBar, int isForward);
    }
}
