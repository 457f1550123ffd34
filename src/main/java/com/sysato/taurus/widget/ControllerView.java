/*
 * Draws a square, circular playback controller and turns taps on it into callbacks. A caller first
 * picks a page type with updateControllerStatus, which sets each button's state (enabled, gray or
 * hidden) and lets drawing begin; setters and LearnInfo can then change single states. Each draw
 * paints the back ring, then the progress arc, then the tap regions with their highlights, then
 * the icon bitmaps. The first draw also builds the four sector regions and records the guide
 * locations. A tap runs ACTION_DOWN → checkTouchArea, which picks and highlights a button, then
 * ACTION_UP → actionFinishDraw/checkOutArea, which fires the callback, then ReleaseTouch, which
 * clears the press after a short delay.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.entity.ControlGuideLocationEntity;
import com.sysato.taurus.entity.LearnInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.DensityUtils;
import unnamed.R;
import unnamed.SkinManager;

/**
 * 播放控制按钮
 *
 */

public class ControllerView extends ViewGroup {

    /**
     * Shared states for the progress arc and the four side buttons. DRAW_ENABLED draws at full
     * alpha and accepts taps, and DRAW_GRAY draws the side icon at alpha 26 and ignores taps.
     * NO_DRAW is tested only by drawProgress, which then draws no arc.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawStatus {
        int DRAW_ENABLED = 0;//可用
        int DRAW_GRAY = 1;//置灰
        int NO_DRAW = 2;//不绘制
    }

    /**
     * States of the centre button, which also pick the callback on release. DRAW_PLAY (0) shows
     * the play icon and fires onPlay, DRAW_PAUSE (1) shows the pause icon and fires onPause, and
     * DRAW_GRAY draws the pause icon at alpha 18 and cannot be pressed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawPlayStatus {
        int DRAW_PLAY = 0;//开始
        int DRAW_PAUSE = 1;//暂停
        int DRAW_GRAY = 2;//置灰
    }

    /**
     * Used for mOutArcStatus; drawBackBg draws the back ring only when the value is DRAW_ENABLED.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawSelectStatus {
        int DRAW_ENABLED = 0;//可用
        int NO_DRAW = 1;//不绘制图标
    }

    /**
     * Page types passed to updateControllerStatus, which maps each one to a set of button states.
     * Values without their own case there, NORMAL included, get the all-enabled default.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerStatus {
        int LIVE = 0;//直播
        int NORMAL = 1;  //正常训练页/休息页
        int NEWER = 2;// 新人训练页
        int CHALLENGE = 3;// 打卡页面
        int PRE_CHECK = 4;// 预检页面
        int ACTION_INSTRUCTION = 5;// 动作指导页面
        int SINGLE_MOVEMENT = 6;// 单节课跟练页面
        int LOADING = 7;// 加载ing页面
        int GAME = 8;// 游戏页面
        int BOILING_STADIUM = 9;//燃脂赛页面
        int MEASURE = 10;// 课程测量页面
        int TRAIN_ROOM_PREP = 11;// 训练房准备页
        int TRAIN_ROOM_PLAYING = 12;// 训练房课程进行页
        int PLAN_TRAIN_ROOM_SETTLEMENT = 13;// 计划训练房结算页
        int PLAN_TRAIN_ROOM_REST = 14;// 计划训练房休息页
        int PLAN_TRAIN_ROOM_TRAINING = 15;// 计划训练房训练页
    }

    /**
     * Stroke width of the progress arc as a fraction of the measured width. initWidths applies all
     * these fractions once; for example, a 1000 px wide view gets a 4 px arc, a 112.3 px outer
     * margin and 85.6 px icons.
     */
    private static final float PROGRESS_WIDTH_PERCENT = 0.004010695F;
    //最外层圆圈margin占比
    private static final float OUT_CIRCLE_PROGRESS_MARGIN_PERCENT = 0.0020053475F;
    //最外层圆圈向下弧度占比
    private static final float OUT_ARC_PERCENT = 0.026737968F;
    //外部到控制view的margin占比
    private static final float OUT_MARGIN_PERCENT = 0.112299465F;
    //控制view到图标的margin占比
    private static final float CONTROLLER_MARGIN_PERCENT = 0.20053476F;
    //图标的margin占比
    private static final float CONTROLLER_ICONS_MARGIN_PERCENT = 0.18716578F;
    //图标大小占比
    private static final float ICON_PERCENT = 0.0855615F;
    //图标点击的高亮margin 占比
    private static final float PLAY_PAUSE_HIGH_LIGHT_PERCENT = 0.04812834F;
    //播放图标大小占比
    private static final float PLAY_ICON_PERCENT = 0.32085562F;
    //进度条 mask blur 半径
    private static final float PROGRESS_MASK_FILTER_RADIUS = 0.07486631F;
    //播放状态高亮线宽
    private static final float PLAY_HIGH_LIGHT_CIRCLE_WIDTH = 0.0053475937F;

    /**
     * Values of mTouchFlag that name the pressed button; -1 means no press is in progress.
     */
    private static final int TOUCH_ADD_VOLUME = 0;
    private static final int TOUCH_NEXT = 1;
    private static final int TOUCH_REDUCE = 2;
    private static final int TOUCH_UP = 3;
    private static final int TOUCH_PLAY_PAUSE = 4;

    /**
     * Circle around the centre button, rebuilt on every draw; its region is the centre button's
     * tap area.
     */
    private final Path mPlayPauseOutHighLightPath = new Path();
    private final Region mPlayPauseRegion = new Region();
    /**
     * Set on ACTION_DOWN, read by drawIconPaths to choose which shape to highlight, and reset to
     * -1 by ReleaseTouch or ACTION_CANCEL. While it is not -1, further ACTION_DOWN events are
     * ignored.
     */
    private int mTouchFlag = -1;
    /**
     * The sector paths and their regions are built on the first draw and then reused. Until then
     * the regions are null, so a tap before the first draw matches nothing.
     */
    private Region mAddVolumeRegion;
    private Path mAddVolumePath;
    private Region mReduceVolumeRegion;
    private Region mNextPhaseRegion;
    private Region mUpPhaseRegion;
    private Path mReduceVolumePath;
    private Path mNextPhasePath;
    private Path mUpPhasePath;
    /**
     * Reused for the 90, 180 and 270 degree rotations. It is reset before each use so the
     * rotations do not add up.
     */
    private Matrix mHighLightMatrix;


    /**
     * One kept instance, so removeCallbacks can cancel a clear that is still pending.
     */
    private ReleaseTouch mReleaseTouch;
    //总属性
    private Paint mBitmapPaint;
    /**
     * Stroke paint for the back ring, 2 dp wide.
     */
    private Paint mProgressOutPaint;
    /**
     * drawProgress resets this paint's shader, mask filter and color on each draw.
     */
    private Paint mProgressPaint;
    /**
     * Shared by every highlight. Each user sets style, shader and alpha before drawing, because
     * earlier users leave the paint changed.
     */
    private Paint mHighLightPaint;
    private float mOutArcSize;
    private float mProgressHighLightRadius;
    /**
     * Fraction of a full turn, kept within 0..1 by setProgress; drawProgress turns it into
     * degrees.
     */
    private float mProgress;

    private Bitmap mPauseBitmap, mPlayBitmap, mAddVolumeBitmap, mReduceVolumeBitmap, mNextPhaseBitmap, mUpPhaseBitmap;
    /**
     * Centre-button images from the current skin. They are drawn instead of the painted disc when
     * SkinManager.isTmSkin() is true.
     */
    private Bitmap mBackPlayNormal, mBackPlayUnNormal;
    private int mProgressStatus = ControllerView.DrawStatus.DRAW_ENABLED;
    private int mPlayPauseStatus = ControllerView.DrawPlayStatus.DRAW_PAUSE;
    private int mNextPhaseStatus = ControllerView.DrawStatus.DRAW_ENABLED;
    private int mUpPhaseStatus = ControllerView.DrawStatus.DRAW_ENABLED;
    private int mAddVolumeStatus = ControllerView.DrawStatus.DRAW_ENABLED;
    private int mReduceVolumeStatus = ControllerView.DrawStatus.DRAW_ENABLED;
    private int mOutArcStatus = ControllerView.DrawSelectStatus.DRAW_ENABLED;
    /**
     * With 1, the play/pause bitmap is shown and the ProgressBar spinner is hidden. With 0, the
     * spinner is shown, the bitmap is hidden and play/pause taps are blocked. Any other value
     * leaves the spinner as it is and draws no play bitmap.
     */
    private int mLottieStatus = 1;
    /**
     * Last page type given to updateControllerStatus or setCurrentControllerType; setLearnInfo
     * applies it again when learn mode ends.
     */
    private int mCurrentControllerType = ControllerStatus.NORMAL;
    /**
     * Each highlight section in drawIconPaths overwrites this flag, so after a draw it holds only
     * the value from the last section that set it.
     */
    private boolean mHighLightDrawFlag;// 是否绘制正面高亮点击效果

    private float mOutMarginSize, mControllerMarginSize, mOutCircleProgressMargin, mControllerIconsMarginSize;
    private float mIconSize, mProgressWidth, mPlayPauseHighLightSize, mPlayIconSize, mPlayOutHighLightWidth;

    /**
     * Clip for Region.setPath, sized to the view as measured at the first draw.
     */
    private Region mTotalRegion;
    private LearnInfo mLearnInfo;

    private boolean mLocationRecorded = false; // 记录新手引导icon位置（只需要初始化一次）

    /**
     * Screen positions for the guide overlay, filled once on the first draw; the getters return
     * null before that.
     */
    private ControlGuideLocationEntity mTopGuideViewLocation;
    private ControlGuideLocationEntity mBtmGuideViewLocation;
    private ControlGuideLocationEntity mLeftGuideViewLocation;
    private ControlGuideLocationEntity mRightGuideViewLocation;
    private ControlGuideLocationEntity mPlayGuideViewLocation;
    /**
     * False until updateControllerStatus runs. While it is false, dispatchDraw draws nothing,
     * children included.
     */
    private boolean mViewInitialed = false;

    /**
     * Makes initWidths compute sizes only on the first layout, from the width measured at that
     * time.
     */
    private boolean mWidthInitialed = false;

    /**
     * Every constructor runs the same setup: paints first, then the ProgressBar child, then the
     * bitmaps.
     */
    public ControllerView(Context context) {
        super(context);
        initPaints(context);
        initViews(context);
        initBitmap();
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
        initViews(context);
        initBitmap();
    }

    public ControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
        initViews(context);
        initBitmap();
    }

    /**
     * Ends a press on UP: fires the callback for the region under the release point,
     * then clears the highlight after a short delay so the user sees the press.
     */
    private void actionFinishDraw(MotionEvent event) {
        // A redraw is requested here only when the last draw left the highlight flag unset; the
        // delayed ReleaseTouch clears the highlight in either case.
        if (!mHighLightDrawFlag) {
            postInvalidate();
        }

        if (mReleaseTouch == null) {
            mReleaseTouch = new ReleaseTouch();
        }

        // Keeps only one delayed clear in the queue at a time.
        removeCallbacks(mReleaseTouch);
        // The callback is chosen from the release point, not from the button pressed on
        // ACTION_DOWN. For example, pressing add-volume and releasing over an enabled next-phase
        // sector fires onNextPhase.
        checkOutArea(event);
        //给用户一些点击反馈时间
        // postDelayed() returns false when the view has no attached handler; the clear then runs at once
        // so mTouchFlag goes back to -1 and the next ACTION_DOWN is accepted.
        if (!postDelayed(mReleaseTouch, ViewConfiguration.getPressedStateDuration())) {
            mReleaseTouch.run();
        }
    }

    /**
     * Fires at most one callback, for the region that contains the release point. The centre
     * circle is tested first, so where it overlaps the inner edge of the sectors the tap goes to
     * play/pause. A centre tap needs mLottieStatus 1; then status 0 calls onPlay, 1 calls onPause
     * and the gray value 2 calls nothing.
     */
    private void checkOutArea(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (mPlayPauseRegion != null && mPlayPauseRegion.contains(x, y)) {
            if (mPlayControllerCallback != null && mLottieStatus == 1) {
                if (mPlayPauseStatus == 0) {
                    mPlayControllerCallback.onPlay();
                } else if (mPlayPauseStatus == 1) {
                    mPlayControllerCallback.onPause();
                }
            }
        } else if (mAddVolumeRegion != null && mAddVolumeRegion.contains(x, y)) {
            if (mPlayControllerCallback != null && mAddVolumeStatus == DrawStatus.DRAW_ENABLED) {
                mPlayControllerCallback.onAddVolume();
            }
        } else if (mNextPhaseRegion != null && mNextPhaseRegion.contains(x, y)) {
            // The sector buttons fire only when they are DRAW_ENABLED (0).
            if (mPlayControllerCallback != null && mNextPhaseStatus == 0) {
                mPlayControllerCallback.onNextPhase();
            }
        } else if (mReduceVolumeRegion != null && mReduceVolumeRegion.contains(x, y)) {
            if (mPlayControllerCallback != null && mReduceVolumeStatus == DrawStatus.DRAW_ENABLED) {
                mPlayControllerCallback.onReduceVolume();
            }
        } else if (mUpPhaseRegion != null && mUpPhaseRegion.contains(x, y)) {
            if (mPlayControllerCallback != null && mUpPhaseStatus == 0) {
                mPlayControllerCallback.onUpPhase();
            }
        }
    }

    /**
     * Picks the pressed button on ACTION_DOWN, testing the regions in the same order as
     * checkOutArea. The centre counts unless it is gray or the spinner is shown; a sector counts
     * only when it is DRAW_ENABLED. A touch anywhere else, or on a disabled button, sets -1, so
     * the following ACTION_UP is ignored and no callback fires.
     */
    private void checkTouchArea(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (mPlayPauseRegion != null && mPlayPauseRegion.contains(x, y)
                && mPlayPauseStatus != ControllerView.DrawPlayStatus.DRAW_GRAY && mLottieStatus == 1) {
            mTouchFlag = TOUCH_PLAY_PAUSE;
        } else if (mAddVolumeRegion != null && mAddVolumeRegion.contains(x, y)
                && mAddVolumeStatus == ControllerView.DrawStatus.DRAW_ENABLED) {
            mTouchFlag = TOUCH_ADD_VOLUME;
        } else if (mNextPhaseRegion != null && mNextPhaseRegion.contains(x, y)
                && mNextPhaseStatus == ControllerView.DrawStatus.DRAW_ENABLED) {
            mTouchFlag = TOUCH_NEXT;
        } else if (mReduceVolumeRegion != null && mReduceVolumeRegion.contains(x, y)
                && mReduceVolumeStatus == ControllerView.DrawStatus.DRAW_ENABLED) {
            mTouchFlag = TOUCH_REDUCE;
        } else if (mUpPhaseRegion != null && mUpPhaseRegion.contains(x, y)
                && mUpPhaseStatus == ControllerView.DrawStatus.DRAW_ENABLED) {
            mTouchFlag = TOUCH_UP;
        } else {
            mTouchFlag = -1;
        }
        // Redraws so drawIconPaths paints the highlight for the new flag.
        postInvalidate();
    }

    /**
     * 画背后的
     */
    private void drawBackBg(Canvas canvas, int measuredWidth, int measuredHeight, float cx, float cy) {
        if (mOutArcStatus == DrawSelectStatus.DRAW_ENABLED) {
            float radius = cx - mOutMarginSize;
            canvas.drawCircle(cx, cy, radius, mProgressOutPaint);
        }
    }

    /**
     * Draws the icons above the highlights and, on its first run, records the guide locations.
     * radius is half an icon, so each side icon fills an mIconSize square; in a 1000 px view the
     * top icon spans x 457.2..542.8 and y 187.2..272.8. dispatchDraw passes the same half-icon
     * value as playRadius, so the centre bitmap is drawn at that size too.
     */
    private void drawIconBitmaps(Canvas canvas, int measuredWidth, int measuredHeight, float cx, float cy, float radius, float playRadius) {
        // Brings the ProgressBar child's visibility in line with mLottieStatus on each draw, so a
        // status change shows once the view redraws.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ProgressBar) {
                //只允许一个
                if (mLottieStatus == 0) {
                    child.setVisibility(VISIBLE);
                } else if (mLottieStatus == 1) {
                    child.setVisibility(GONE);
                }
            }
        }

        // When mLottieStatus is 0, none of these branches runs and the spinner child takes the
        // place of the centre icon.
        if (mPlayPauseStatus == DrawPlayStatus.DRAW_PLAY && mLottieStatus == 1) {
            mBitmapPaint.setAlpha(255);
            canvas.drawBitmap(mPlayBitmap, null, new RectF(cx - playRadius, cy - playRadius, cx + playRadius, cy + playRadius), mBitmapPaint);
        } else if (mPlayPauseStatus == DrawPlayStatus.DRAW_PAUSE && mLottieStatus == 1) {
            mBitmapPaint.setAlpha(255);
            canvas.drawBitmap(mPauseBitmap, null, new RectF(cx - playRadius, cy - playRadius, cx + playRadius, cy + playRadius), mBitmapPaint);
        } else if (mPlayPauseStatus == DrawPlayStatus.DRAW_GRAY && mLottieStatus == 1) {
            mBitmapPaint.setAlpha(18);
            canvas.drawBitmap(mPauseBitmap, null, new RectF(cx - playRadius, cy - playRadius, cx + playRadius, cy + playRadius), mBitmapPaint);
        }

        //上边
        if (mAddVolumeStatus == DrawStatus.DRAW_ENABLED) {
            // The paint's alpha carries over from one icon to the next, so it is set again before
            // each icon.
            mBitmapPaint.setAlpha(255);
        } else if (mAddVolumeStatus == DrawStatus.DRAW_GRAY) {
            mBitmapPaint.setAlpha(26);
        }
        canvas.drawBitmap(mAddVolumeBitmap, null, new RectF(cx - radius, mControllerIconsMarginSize, cx + radius, mControllerIconsMarginSize + mIconSize), mBitmapPaint);

        //下边
        if (mReduceVolumeStatus == DrawStatus.DRAW_ENABLED) {
            mBitmapPaint.setAlpha(255);
        } else if (mReduceVolumeStatus == DrawStatus.DRAW_GRAY) {
            mBitmapPaint.setAlpha(26);
        }
        canvas.drawBitmap(mReduceVolumeBitmap, null, new RectF(cx - radius, measuredHeight - mControllerIconsMarginSize - mIconSize, cx + radius, measuredHeight - mControllerIconsMarginSize), mBitmapPaint);

        //右边
        if (mNextPhaseStatus == DrawStatus.DRAW_ENABLED) {
            mBitmapPaint.setAlpha(255);
        } else if (mNextPhaseStatus == DrawStatus.DRAW_GRAY) {
            mBitmapPaint.setAlpha(26);
        }
        canvas.drawBitmap(mNextPhaseBitmap, null, new RectF(measuredWidth - mControllerIconsMarginSize - mIconSize, cy - mIconSize / 2f, measuredWidth - mControllerIconsMarginSize, cy + mIconSize / 2f), mBitmapPaint);

        //左边
        if (mUpPhaseStatus == DrawStatus.DRAW_ENABLED) {
            mBitmapPaint.setAlpha(255);
        } else if (mUpPhaseStatus == DrawStatus.DRAW_GRAY) {
            mBitmapPaint.setAlpha(26);
        }
        canvas.drawBitmap(mUpPhaseBitmap, null, new RectF(mControllerIconsMarginSize, cy - radius, mControllerIconsMarginSize + mIconSize, cy + radius), mBitmapPaint);

        // View 完成绘制，需要返回数据初始化新手引导
        if (!mLocationRecorded) {
            mLocationRecorded = true;
            final int btnWidthAndHeight = DensityUtils.dp2px(getContext(), 44);
            // 计算 item-location，准备数据
            final int[] locations = new int[2];
            // locations[1] is the view's top edge on screen; each y value below adds an offset
            // inside the view to it.
            this.getLocationOnScreen(locations);

            float standardMargin = DensityUtils.dp2pxFloat(getContext(), 22);
            float standardDistance = DensityUtils.dp2pxFloat(getContext(), 142);
            // Each entity gets a 44 dp square and a y value made positive with Math.abs. That y is
            // the screen position minus 142 dp; the side icons subtract 22 dp more, and the bottom
            // icon subtracts nothing. It also gets a horizontal offset from the centre, the 142 dp
            // distance and a key that names the button.
            mTopGuideViewLocation = new ControlGuideLocationEntity(
                    btnWidthAndHeight, btnWidthAndHeight,
                    (int) Math.abs(locations[1] + mControllerIconsMarginSize - standardDistance), 0,
                    (int) standardDistance, "ADD_VOLUME_KEY");
            mBtmGuideViewLocation = new ControlGuideLocationEntity(
                    btnWidthAndHeight, btnWidthAndHeight,
                    (int) Math.abs(locations[1] + measuredHeight - mControllerIconsMarginSize), 0,
                    (int) standardDistance, "REDUCE_VOLUME_KEY");
            mLeftGuideViewLocation = new ControlGuideLocationEntity(
                    btnWidthAndHeight, btnWidthAndHeight,
                    (int) Math.abs(locations[1] + cy - mIconSize / 2f - standardDistance - standardMargin),
                    -(int) (cx - mControllerIconsMarginSize - mIconSize / 2f),
                    (int) standardDistance, "PRE_PHASE_KEY");
            mRightGuideViewLocation = new ControlGuideLocationEntity(
                    btnWidthAndHeight, btnWidthAndHeight,
                    (int) Math.abs(locations[1] + cy - mIconSize / 2f - standardDistance - standardMargin),
                    (int) (cx - mControllerIconsMarginSize - mIconSize / 2f),
                    (int) standardDistance, "NEXT_PHASE_KEY");
            mPlayGuideViewLocation = new ControlGuideLocationEntity(
                    btnWidthAndHeight, btnWidthAndHeight,
                    (int) Math.abs(locations[1] + cy - mPlayIconSize / 2f - standardDistance), 0,
                    (int) standardDistance, "CONTINUE_PLAY_KEY");
        }
    }

    /**
     * Builds the tap regions and paints the pressed highlight and the centre disc; radius here is
     * half the play icon size. The add-volume sector is a quarter ring from 225° to 315°, which is
     * the top, since Android angles run clockwise from 3 o'clock. Its inner radius is radius / 2
     * and its outer radius is cx - mOutMarginSize; in a 1000 px view those are 80.2 px and 387.7
     * px. The other sectors are copies rotated 90° (right, next phase), 180° (bottom, reduce
     * volume) and 270° (left, previous phase).
     */
    private void drawIconPaths(Canvas canvas, int measuredWidth, int measuredHeight, float cx, float cy, float radius) {
        // The clip keeps the size of the first draw, and so do the sector regions built below from
        // it.
        if (mTotalRegion == null) {
            mTotalRegion = new Region(0, 0, measuredWidth, measuredHeight);
        }


        //画圆的高亮区域
        mPlayPauseOutHighLightPath.reset();
        // Its radius of 160.4 px in a 1000 px view is larger than the sectors' 80.2 px inner
        // radius, which is why both touch checks test this circle first.
        mPlayPauseOutHighLightPath.addCircle(cx, cy, radius, Path.Direction.CCW);
        mPlayPauseOutHighLightPath.close();
        mPlayPauseRegion.setPath(mPlayPauseOutHighLightPath, mTotalRegion);


        if (mAddVolumePath == null) {
            float outRadius = cx - mOutMarginSize;
            float inRadius = radius / 2f;

            //加号点击区域
            mAddVolumePath = new Path();
            RectF inRectF = new RectF(cx - inRadius, cy - inRadius, cx + inRadius, cy + inRadius);
            // The inner arc runs clockwise from 225° to 315°. The rect then grows to the outer
            // radius, and arcTo runs back from 315° (-45) to 225°, so close() joins both ends into
            // one sector outline.
            mAddVolumePath.addArc(inRectF, 225, 90);
            inRectF.inset(-(outRadius - inRadius), -(outRadius - inRadius));
            mAddVolumePath.arcTo(inRectF, -45, -90);
            mAddVolumePath.close();
            mAddVolumeRegion = new Region();
            mAddVolumeRegion.setPath(mAddVolumePath, mTotalRegion);
        }

        if (mTouchFlag == TOUCH_ADD_VOLUME) {
            // Clears the color and alpha that the centre-disc drawing left on the shared paint;
            // without this the sector would be drawn with them.
            resetHighLightPaint();
            canvas.drawPath(mAddVolumePath, mHighLightPaint);
            mHighLightDrawFlag = true;
        } else {
            mHighLightDrawFlag = false;

        }

        if (mNextPhasePath == null) {
            mHighLightMatrix.reset();
            // Copied from the add-volume sector, so that sector has to be built first.
            mNextPhasePath = new Path(mAddVolumePath);
            mHighLightMatrix.postRotate(90, cx, cy);
            mNextPhasePath.transform(mHighLightMatrix);
            mNextPhaseRegion = new Region();
            mNextPhaseRegion.setPath(mNextPhasePath, mTotalRegion);
        }
        if (mTouchFlag == TOUCH_NEXT) {
            resetHighLightPaint();
            canvas.drawPath(mNextPhasePath, mHighLightPaint);
            mHighLightDrawFlag = true;
        } else {
            mHighLightDrawFlag = false;
        }

        if (mReduceVolumePath == null) {
            mHighLightMatrix.reset();
            mReduceVolumePath = new Path(mAddVolumePath);
            mHighLightMatrix.postRotate(180, cx, cy);
            mReduceVolumePath.transform(mHighLightMatrix);
            mReduceVolumeRegion = new Region();
            mReduceVolumeRegion.setPath(mReduceVolumePath, mTotalRegion);
        }
        if (mTouchFlag == TOUCH_REDUCE) {
            resetHighLightPaint();
            canvas.drawPath(mReduceVolumePath, mHighLightPaint);
            mHighLightDrawFlag = true;
        } else {
            mHighLightDrawFlag = false;
        }

        if (mUpPhasePath == null) {
            mHighLightMatrix.reset();
            mUpPhasePath = new Path(mAddVolumePath);
            mHighLightMatrix.postRotate(270, cx, cy);
            mUpPhasePath.transform(mHighLightMatrix);
            mUpPhaseRegion = new Region();
            mUpPhaseRegion.setPath(mUpPhasePath, mTotalRegion);
        }
        if (mTouchFlag == TOUCH_UP) {
            resetHighLightPaint();
            canvas.drawPath(mUpPhasePath, mHighLightPaint);
            mHighLightDrawFlag = true;
        } else {
            mHighLightDrawFlag = false;
        }

        // Without the skin the centre disc is painted: white at alpha 61 while pressed, otherwise
        // the highlight-circle color at alpha 51 when gray and 255 when not.
        if (!SkinManager.isTmSkin()) {
            if (mTouchFlag == TOUCH_PLAY_PAUSE) {
                mHighLightPaint.setColor(ContextCompat.getColor(getContext(), unnamed.R.color.key_white));
                mHighLightPaint.setAlpha(61);
                canvas.drawPath(mPlayPauseOutHighLightPath, mHighLightPaint);
                mHighLightDrawFlag = true;
            } else {
                mHighLightPaint.setColor(ContextCompat.getColor(getContext(), unnamed.R.color.key_color_high_light_circle));
                if (mPlayPauseStatus == DrawPlayStatus.DRAW_GRAY) {
                    mHighLightPaint.setAlpha(51);

                } else {
                    mHighLightPaint.setAlpha(255);
                }
                canvas.drawPath(mPlayPauseOutHighLightPath, mHighLightPaint);
                mHighLightDrawFlag = false;
            }
        } else {
            // 皮肤使用中间按钮图片
            if (mTouchFlag == TOUCH_PLAY_PAUSE) {
                // The skin bitmaps replace the disc and swap while the button is pressed;
                // mHighLightDrawFlag is not touched in this branch.
                canvas.drawBitmap(mBackPlayUnNormal, null, new RectF(cx - radius, cy - radius, cx + radius, cy + radius), mBitmapPaint);
            } else {
                canvas.drawBitmap(mBackPlayNormal, null, new RectF(cx - radius, cy - radius, cx + radius, cy + radius), mBitmapPaint);
            }
        }
    }

    /**
     * Draws the arc clockwise from 12 o'clock (-90°) over mProgress of a full turn; 0.25 gives
     * 90°, ending at 3 o'clock. The oval is inset by the outer margin plus the progress margin,
     * which is 112.3 + 2.0 px in a 1000 px view.
     */
    private void drawProgress(Canvas canvas, int measuredWidth, int measuredHeight, float cx, float cy) {
        if (mProgressStatus != DrawStatus.NO_DRAW) {
            // Clearing the shader makes the null check below always true. The gradient is
            // therefore rebuilt at the current size on each draw, and in the gray state the plain
            // gray color shows.
            mProgressPaint.setShader(null);
            mProgressPaint.setStrokeWidth(mProgressWidth);
            float sweepAngle = mProgress * 360f;
            if (sweepAngle > 360) {
                sweepAngle = 360;
            }
            //画进度条
            if (mProgressStatus == DrawStatus.DRAW_ENABLED) {
                // When enabled, the arc is drawn twice: first with an OUTER blur that paints only
                // a glow outside the stroke, then below without the filter for the sharp line on
                // top.
                BlurMaskFilter blurMaskFilter = new BlurMaskFilter(mProgressHighLightRadius, BlurMaskFilter.Blur.OUTER);
                mProgressPaint.setMaskFilter(blurMaskFilter);
                if (mProgressPaint.getShader() == null) {
                    // Horizontal gradient across the oval's width, with the start color at the
                    // left edge and the end color at the right.
                    LinearGradient linearGradient = new LinearGradient(mOutMarginSize + mOutCircleProgressMargin,
                            mOutMarginSize + mOutCircleProgressMargin,
                            measuredWidth - mOutMarginSize - mOutCircleProgressMargin,
                            mOutMarginSize + mOutCircleProgressMargin, new int[]{
                            ContextCompat.getColor(getContext(), unnamed.R.color.key_color_controller_progress_start),
                            ContextCompat.getColor(getContext(), unnamed.R.color.key_color_controller_progress_end),
                    }, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    mProgressPaint.setShader(linearGradient);
                }

                canvas.drawArc(mOutMarginSize + mOutCircleProgressMargin, mOutMarginSize + mOutCircleProgressMargin
                        , measuredWidth - mOutMarginSize - mOutCircleProgressMargin, measuredHeight - mOutMarginSize - mOutCircleProgressMargin, -90, sweepAngle, false, mProgressPaint);
            } else if (mProgressStatus == DrawStatus.DRAW_GRAY) {
                // In the gray state only the unblurred arc is drawn, in this color.
                mProgressPaint.setColor(ContextCompat.getColor(getContext(), unnamed.R.color.key_color_unNormal_icon));
            }
            mProgressPaint.setMaskFilter(null);
            canvas.drawArc(mOutMarginSize + mOutCircleProgressMargin, mOutMarginSize + mOutCircleProgressMargin
                    , measuredWidth - mOutMarginSize - mOutCircleProgressMargin, measuredHeight - mOutMarginSize - mOutCircleProgressMargin, -90, sweepAngle, false, mProgressPaint);
        }
    }

    /**
     * Decodes every icon once, here only; recycleBitmaps frees six of them on detach, and the two
     * skin bitmaps are not among those six.
     */
    private void initBitmap() {
        mBackPlayNormal = BitmapFactory.decodeResource(getResources(), SkinManager.getResId("key_icon_middle_normal", -1));
        mBackPlayUnNormal = BitmapFactory.decodeResource(getResources(), SkinManager.getResId("key_icon_middle_pressed", -1));
        mPlayBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_play_btn);
        mPauseBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_pause_btn);
        mAddVolumeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_addvolume_btn);
        mNextPhaseBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_nextphase_btn);
        mReduceVolumeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_reducevolume_btn);
        mUpPhaseBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_upperphase_btn);
    }

    /**
     * Stroke widths that depend on size are set later, in initWidths. The highlight alpha of 51 is
     * 20% of 255.
     */
    private void initPaints(Context context) {
        mProgressOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressOutPaint.setStrokeWidth(DensityUtils.dp2px(context, 2));
        mProgressOutPaint.setDither(true);
        mProgressOutPaint.setStyle(Paint.Style.STROKE);
        mProgressOutPaint.setColor(ContextCompat.getColor(context, SkinManager.getResId("key_color_controller_view_back_line", unnamed.R.color.key_color_controller_view_back_line)));

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setDither(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(ContextCompat.getColor(context, unnamed.R.color.key_color_circle_progress_begin));

        mHighLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighLightPaint.setDither(true);
        mHighLightPaint.setStyle(Paint.Style.FILL);
        mHighLightPaint.setColor(ContextCompat.getColor(context, unnamed.R.color.key_color_high_light));
        mHighLightPaint.setAlpha(51);

        mHighLightMatrix = new Matrix();

        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setDither(true);
        mBitmapPaint.setFilterBitmap(true);
    }

    /**
     * Adds the spinner as child 0, which onLayout places at the centre. It starts GONE because
     * mLottieStatus starts at 1.
     */
    private void initViews(Context context) {
        ProgressBar lavView = new ProgressBar(context);
        Drawable indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.play_controller_black_rotate);
        lavView.setIndeterminateDrawable(indeterminateDrawable);
        if (mLottieStatus == 1) {
            lavView.setVisibility(View.GONE);
        }
        addView(lavView);
    }

    /**
     * Turns the size fractions into pixels from the measured width. It runs from onLayout, after
     * onMeasure has set the width, and only once, so later width changes keep the first sizes.
     */
    private void initWidths() {
        if (!mWidthInitialed) {
            mWidthInitialed = true;
            int width = getMeasuredWidth();

            mOutArcSize = width * OUT_ARC_PERCENT;
            mOutMarginSize = width * OUT_MARGIN_PERCENT;

            mControllerMarginSize = width * CONTROLLER_MARGIN_PERCENT;
            mOutCircleProgressMargin = width * OUT_CIRCLE_PROGRESS_MARGIN_PERCENT;
            mControllerIconsMarginSize = width * CONTROLLER_ICONS_MARGIN_PERCENT;
            mIconSize = width * ICON_PERCENT;
            mProgressWidth = width * PROGRESS_WIDTH_PERCENT;
            mPlayPauseHighLightSize = width * PLAY_PAUSE_HIGH_LIGHT_PERCENT;
            mPlayIconSize = width * PLAY_ICON_PERCENT;
            mProgressHighLightRadius = width * PROGRESS_MASK_FILTER_RADIUS;
            mPlayOutHighLightWidth = width * PLAY_HIGH_LIGHT_CIRCLE_WIDTH;
            mProgressPaint.setStrokeWidth(mProgressWidth);
        }
    }

    /**
     * True only when learn info is set and reports learning. While it is true, the two phase
     * buttons follow updateLearnView and their setters are ignored.
     */
    private boolean isLearnModel() {
        return mLearnInfo != null && mLearnInfo.getLearning();
    }

    /**
     * Frees the six icon bitmaps and skips any that are null or already freed, so a second call
     * does nothing more.
     */
    private void recycleBitmaps() {
        if (mPlayBitmap != null && !mPlayBitmap.isRecycled()) {
            mPlayBitmap.recycle();
        }
        if (mPauseBitmap != null && !mPauseBitmap.isRecycled()) {
            mPauseBitmap.recycle();
        }
        if (mAddVolumeBitmap != null && !mAddVolumeBitmap.isRecycled()) {
            mAddVolumeBitmap.recycle();
        }
        if (mReduceVolumeBitmap != null && !mReduceVolumeBitmap.isRecycled()) {
            mReduceVolumeBitmap.recycle();
        }
        if (mNextPhaseBitmap != null && !mNextPhaseBitmap.isRecycled()) {
            mNextPhaseBitmap.recycle();
        }
        if (mUpPhaseBitmap != null && !mUpPhaseBitmap.isRecycled()) {
            mUpPhaseBitmap.recycle();
        }
    }

    /**
     * Returns the shared highlight paint to a plain fill at alpha 51 in the highlight color,
     * clearing any shader or stroke width left by the play-circle helpers.
     */
    private void resetHighLightPaint() {
        mHighLightPaint.setShader(null);
        mHighLightPaint.setStrokeWidth(0);
        mHighLightPaint.setStyle(Paint.Style.FILL);
        mHighLightPaint.setColor(ContextCompat.getColor(getContext(), SkinManager.getResId("key_color_high_light", unnamed.R.color.key_color_high_light)));
        mHighLightPaint.setAlpha(51);
    }


    /**
     * Fills with a diagonal gradient from (0.452w, 0.366h) to (0.551w, 0.636h), both close to the
     * centre; in a 1000 px view that is (451.9, 366.3) to (550.8, 636.4).
     */
    private void setPlayCircleHighLightPaint(int measuredWidth, int measuredHeight) {
        mHighLightPaint.setStrokeWidth(0);
        mHighLightPaint.setAlpha(255);

        mHighLightPaint.setStyle(Paint.Style.FILL);
        LinearGradient linearGradient = new LinearGradient(measuredWidth * 0.45187166f,
                measuredHeight * 0.36631015f, measuredWidth * 0.5508021f,
                measuredHeight * 0.6363636f, new int[]{
                ContextCompat.getColor(getContext(), unnamed.R.color.key_color_high_light),
                ContextCompat.getColor(getContext(), unnamed.R.color.key_color_play_high_light_end),}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        mHighLightPaint.setShader(linearGradient);
    }

    /**
     * Uses the same gradient line as the fill helper, but draws it as a stroke of
     * mPlayOutHighLightWidth, starting from the outer highlight color.
     */
    private void setPlayOutCircleHighLightPaint(int measuredWidth, int measuredHeight) {
        mHighLightPaint.setStrokeWidth(mPlayOutHighLightWidth);
        mHighLightPaint.setAlpha(255);

        mHighLightPaint.setStyle(Paint.Style.STROKE);
        LinearGradient linearGradient = new LinearGradient(measuredWidth * 0.45187166f,
                measuredHeight * 0.36631015f, measuredWidth * 0.5508021f,
                measuredHeight * 0.6363636f, new int[]{
                ContextCompat.getColor(getContext(), unnamed.R.color.key_color_play_out_high_light),
                ContextCompat.getColor(getContext(), unnamed.R.color.key_color_play_high_light_end),}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        mHighLightPaint.setShader(linearGradient);
    }

    /**
     * In learn mode the previous-phase button is always gray, and the next-phase button is gray
     * only at index 1. Callers check isLearnModel first, so mLearnInfo is not null here.
     */
    private void updateLearnView() {
        mUpPhaseStatus = DrawStatus.DRAW_GRAY;
        if (mLearnInfo.getIndex() == 1) {
            mNextPhaseStatus = DrawStatus.DRAW_GRAY;
        } else {
            mNextPhaseStatus = DrawStatus.DRAW_ENABLED;
        }
        postInvalidate();
    }

    /**
     * Draws nothing until updateControllerStatus has run. Children are drawn last, through
     * super.dispatchDraw, so the spinner sits on top of the painted controller.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mViewInitialed) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            float radius = mIconSize / 2f;
            float playRadius = mPlayIconSize / 2f;
            float cx = measuredWidth / 2f;
            float cy = measuredHeight / 2f;

            drawBackBg(canvas, measuredWidth, measuredHeight, cx, cy);

            drawProgress(canvas, measuredWidth, measuredHeight, cx, cy);

            // playRadius sets both the centre tap circle and the inner radius of the sectors.
            drawIconPaths(canvas, measuredWidth, measuredHeight, cx, cy, playRadius);

            drawIconBitmaps(canvas, measuredWidth, measuredHeight, cx, cy, radius, radius);

            super.dispatchDraw(canvas);
        }
    }

    public ControlGuideLocationEntity getBtmGuideViewLocation() {
        return mBtmGuideViewLocation;
    }

    public int getCurrentControllerType() {
        return mCurrentControllerType;
    }

    public ControlGuideLocationEntity getLeftGuideViewLocation() {
        return mLeftGuideViewLocation;
    }

    public ControlGuideLocationEntity getPlayGuideViewLocation() {
        return mPlayGuideViewLocation;
    }

    public int getPlayPauseStatus() {
        return mPlayPauseStatus;
    }

    public ControlGuideLocationEntity getRightGuideViewLocation() {
        return mRightGuideViewLocation;
    }

    public ControlGuideLocationEntity getTopGuideViewLocation() {
        return mTopGuideViewLocation;
    }

    /**
     * Cancels a pending highlight clear, drops the callback so no event reaches it after detach,
     * and frees the icon bitmaps; those are decoded only in the constructors and are not reloaded
     * on a later attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mReleaseTouch != null) {
            removeCallbacks(mReleaseTouch);
        }
        mPlayControllerCallback = null;
        recycleBitmaps();
    }

    /**
     * Computes the sizes first, since they need the measured width. It then places child 0, the
     * spinner, in an mIconSize square at the centre, covering 457..542 px on both axes in a 1000
     * px view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        initWidths();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                child.layout((int) (getMeasuredWidth() / 2 - mIconSize / 2), (int) (getMeasuredHeight() / 2 - mIconSize / 2), (int) (getMeasuredWidth() / 2 + mIconSize / 2), (int) (getMeasuredHeight() / 2 + mIconSize / 2));
            }
        }
    }

    /**
     * Always square: the height is set to the size from the width spec, whatever the height spec
     * says. Children are measured with the parent's specs, although onLayout gives child 0 only an
     * icon-sized box.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        //measure 阶段设置高度
        setMeasuredDimension(measuredWidth, measuredWidth);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            childAt.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Receives the button and loading events; it is cleared on detach.
     */
    private ControllerView.PlayControllerCallback mPlayControllerCallback;

    /**
     * Consumes every event, so MOVE and any other actions are swallowed without effect. A press is
     * a DOWN on a pressable button followed by an UP. A DOWN that arrives while an earlier press
     * or its delayed clear is still pending is ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mTouchFlag == -1) {
                    checkTouchArea(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchFlag != -1) {
                    actionFinishDraw(event);
                }
                break;
            // CANCEL drops the press and its highlight without firing any callback.
            case MotionEvent.ACTION_CANCEL:
                mTouchFlag = -1;
                postInvalidate();
                break;
        }
        return true;
    }

    /**
     * Only records the type and reports whether it is LOADING. Unlike updateControllerStatus, it
     * leaves the button states and mViewInitialed as they are.
     */
    public void setCurrentControllerType(int currentControllerType) {
        mCurrentControllerType = currentControllerType;
        if (mPlayControllerCallback != null) {
            mPlayControllerCallback.onLoadingStatus(currentControllerType == ControllerStatus.LOADING);
        }
    }

    /**
     * Leaving learn mode, or passing null, applies the page type's button states again through
     * updateControllerStatus, which also reports loading and lets drawing begin.
     */
    public void setLearnInfo(LearnInfo learnInfo) {
        mLearnInfo = learnInfo;
        if (isLearnModel()) {
            updateLearnView();
        } else {
            updateControllerStatus(mCurrentControllerType);
        }
    }

    /**
     * This setter and the ones below only store the value and request no redraw, so the change
     * shows on the next draw.
     */
    public void setLottieStatus(int status) {
        mLottieStatus = status;
    }

    public void setNextPhaseStatus(int status) {
        // Ignored in learn mode, where updateLearnView controls this state.
        if (!isLearnModel()) {
            mNextPhaseStatus = status;
        }
    }

    public void setOutArcStatus(int status) {
        mOutArcStatus = status;
    }

    public void setPlayControllerCallback(ControllerView.PlayControllerCallback playControllerCallback) {
        mPlayControllerCallback = playControllerCallback;
    }

    public void setPlayPauseStatus(@DrawPlayStatus int status) {
        mPlayPauseStatus = status;
    }

    public void setProgress(float progress) {
        // Values outside 0..1 are dropped and the previous progress is kept; for example, 1.2
        // leaves the arc unchanged.
        if (!(progress > 1 || progress < 0)) {
            mProgress = progress;
        }
    }

    public void setProgressStatus(@DrawStatus int progressStatus) {
        mProgressStatus = progressStatus;
    }

    public void setUpPhaseStatus(int status) {
        if (!isLearnModel()) {
            mUpPhaseStatus = status;
        }
    }

    /**
     * Applies a page type: it records the type, sets the button and spinner states, reports
     * loading to the callback, lets drawing begin and redraws. Learn mode is applied after the
     * switch, so its phase states win over the page's. A branch that does not assign a state keeps
     * its earlier value; LOADING, for example, leaves play and volume as they were.
     */
    public void updateControllerStatus(int status) {
        mCurrentControllerType = status;
        switch (status) {
            case ControllerStatus.LIVE:
            case ControllerStatus.NEWER:
            case ControllerStatus.CHALLENGE:
            case ControllerStatus.PRE_CHECK:
            case ControllerStatus.ACTION_INSTRUCTION:
            case ControllerStatus.SINGLE_MOVEMENT:
            case ControllerStatus.GAME:
            case ControllerStatus.BOILING_STADIUM:
                //换组和播放置灰，音量加减可用
                mNextPhaseStatus = DrawStatus.DRAW_GRAY;
                mUpPhaseStatus = DrawStatus.DRAW_GRAY;
                mPlayPauseStatus = DrawPlayStatus.DRAW_GRAY;
                mAddVolumeStatus = DrawStatus.DRAW_ENABLED;
                mReduceVolumeStatus = DrawStatus.DRAW_ENABLED;
                mLottieStatus = 1;
                break;
            // Shows the spinner instead of the centre icon; with mLottieStatus 0, play/pause taps
            // are ignored as well.
            case ControllerStatus.LOADING:
                //lottie opened
                mUpPhaseStatus = DrawStatus.DRAW_GRAY;
                mNextPhaseStatus = DrawStatus.DRAW_GRAY;
                mLottieStatus = 0;
                break;
            case ControllerStatus.MEASURE:
                mUpPhaseStatus = DrawStatus.DRAW_GRAY;
                mNextPhaseStatus = DrawStatus.DRAW_GRAY;
                mPlayPauseStatus = DrawPlayStatus.DRAW_PAUSE;
                mLottieStatus = 1;
                break;
            // The play state is left as it was, and the spinner is shown.
            case ControllerStatus.TRAIN_ROOM_PREP:
                mUpPhaseStatus = DrawStatus.DRAW_GRAY;
                mNextPhaseStatus = DrawStatus.DRAW_GRAY;
                mAddVolumeStatus = DrawStatus.DRAW_ENABLED;
                mReduceVolumeStatus = DrawStatus.DRAW_ENABLED;
                mLottieStatus = 0;
                break;
            case ControllerStatus.TRAIN_ROOM_PLAYING:
            case ControllerStatus.PLAN_TRAIN_ROOM_REST:
                // 上一组下一组置灰
                // 音量加减可用
                mUpPhaseStatus = DrawStatus.DRAW_GRAY;
                mNextPhaseStatus = DrawStatus.DRAW_GRAY;
                mAddVolumeStatus = DrawStatus.DRAW_ENABLED;
                mReduceVolumeStatus = DrawStatus.DRAW_ENABLED;
                mLottieStatus = 1;
                mPlayPauseStatus = DrawPlayStatus.DRAW_GRAY;
                break;
            // Every side button is gray and the spinner is shown. The play state is left as it
            // was, but with mLottieStatus 0 it is neither drawn nor pressable.
            case ControllerStatus.PLAN_TRAIN_ROOM_SETTLEMENT:
                mUpPhaseStatus = DrawStatus.DRAW_GRAY;
                mNextPhaseStatus = DrawStatus.DRAW_GRAY;
                mAddVolumeStatus = DrawStatus.DRAW_GRAY;
                mReduceVolumeStatus = DrawStatus.DRAW_GRAY;
                mLottieStatus = 0;
                break;
            case ControllerStatus.PLAN_TRAIN_ROOM_TRAINING:
                // 上一组下一组可用
                // 音量加减可用
                mNextPhaseStatus = DrawStatus.DRAW_ENABLED;
                mUpPhaseStatus = DrawStatus.DRAW_ENABLED;
                mAddVolumeStatus = DrawStatus.DRAW_ENABLED;
                mReduceVolumeStatus = DrawStatus.DRAW_ENABLED;
                mLottieStatus = 1;
                break;
            // Also covers NORMAL and any value that has no case of its own.
            default:
                //全部可用，默认为暂停
                mNextPhaseStatus = DrawStatus.DRAW_ENABLED;
                mUpPhaseStatus = DrawStatus.DRAW_ENABLED;
                mPlayPauseStatus = DrawPlayStatus.DRAW_PAUSE;
                mAddVolumeStatus = DrawStatus.DRAW_ENABLED;
                mReduceVolumeStatus = DrawStatus.DRAW_ENABLED;
                mLottieStatus = 1;
                break;
        }
        if (mPlayControllerCallback != null) {
            mPlayControllerCallback.onLoadingStatus(status == ControllerStatus.LOADING);
        }
        // From here on, dispatchDraw draws the view.
        mViewInitialed = true;
        if (isLearnModel()) {
            updateLearnView();
        }
        postInvalidate();
    }

    /**
     * Button events come from checkOutArea on release. onLoadingStatus comes from
     * setCurrentControllerType and updateControllerStatus, and it is true only for LOADING.
     */
    public interface PlayControllerCallback {

        void onLoadingStatus(boolean isLoading);

        void onPlay();

        void onPause();

        void onAddVolume();

        void onReduceVolume();

        void onNextPhase();

        void onUpPhase();
    }

    /**
     * Clears the press and redraws to remove its highlight. It is posted after the pressed-state
     * duration, or run at once when posting fails.
     */
    private final class ReleaseTouch implements Runnable {
        @Override
        public void run() {
            mTouchFlag = -1;
            postInvalidate();
        }
    }
}
