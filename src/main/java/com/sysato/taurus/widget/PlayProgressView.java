/*
 * Draws a circular playback progress ring over a filled background disc. With no sub-sections, or
 * only one, it draws a full thin ring with a thicker arc over it for the progress. With several,
 * it splits the ring into one arc per sub-section sized by duration, with a gap before each
 * displayed section after the first, then draws the played part over those arcs. setProgress
 * stores the state and requests a redraw; setProgressPause and setProgressStart swap the progress
 * paint colour.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.SubSection;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DisplayUtils;

/**
 * describe：播放进度
 */

public class PlayProgressView extends View {

    private static final String TAG = "PlayProgressView";

    //画背景
    private Paint mPaintBg;

    private Paint mPaintSelect, mPaintDefalut;//进度描边画笔

    private RectF mRect;

    /**
     * Set in init: mCenter is half of 213dp, and mCenterCircleWidth is the disc radius, half of
     * 197dp.
     */
    private int mCenter = 0, mCenterCircleWidth = 0;


    //当前播放进度
    private float mProgress;

    //小节
    private List<SubSection> mSubSectionList;

    //小节间距
    private int mSubSectionGap = 0;

    //起始角度
    private int mStartAngle;
    //扫描角度
    private int mSweepAngle;

    private int mProgressSelectedPauseColor = Color.GRAY, mProgressSelectedColor = Color.GRAY;

    public PlayProgressView(Context context) {
        super(context);
        init(context);
    }


    public PlayProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {

        mProgress = 0;

        mPaintBg = new Paint();
        mPaintBg.setAntiAlias(true);
        mPaintBg.setColor(context.getResources().getColor(R.color.fc_181818));
        mPaintBg.setStyle(Paint.Style.FILL);


        //小节进度
        mPaintSelect = new Paint();
        mPaintSelect.setAntiAlias(true);
        mProgressSelectedColor = context.getResources().getColor(R.color.fc_4C4C4C);
        mPaintSelect.setColor(mProgressSelectedColor);//播放进度颜色
        mPaintSelect.setStyle(Paint.Style.STROKE);
        mPaintSelect.setStrokeWidth(DisplayUtils.dp2px(context, 3));

        //暂停时进度颜色
        mProgressSelectedPauseColor = context.getResources().getColor(R.color.fc_D4D4D4);


        //小节默认颜色
        mPaintDefalut = new Paint();
        mPaintDefalut.setAntiAlias(true);
        mPaintDefalut.setColor(context.getResources().getColor(R.color.fc_BCBCBC));//默认颜色
        mPaintDefalut.setStyle(Paint.Style.STROKE);
        mPaintDefalut.setStrokeWidth(DisplayUtils.dp2px(context, 1));


        // The gap is in degrees of arc, not pixels.
        mSubSectionGap = 2;

        // drawArc measures angles clockwise from 3 o'clock, so -90 starts every arc at the top.
        mStartAngle = -90;
        mSweepAngle = 360;

        int r = DisplayUtils.dp2px(getContext(), 210);
        // The ring is drawn in the square running from 5px to 210dp on both axes.
        mRect = new RectF(5, 5, r, r);
        mCenter = DisplayUtils.dp2px(getContext(), 213) / 2;
        mCenterCircleWidth = DisplayUtils.dp2px(getContext(), 197) / 2;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画背景
        canvas.drawCircle(mCenter, mCenter, mCenterCircleWidth, mPaintBg);

        //当前播放进度对应的角度
        int totalSweepAngle = (int) (mSweepAngle * mProgress);
        // The int cast above truncates, so progress 0.5 gives 180 degrees. The clamp keeps the
        // played arc within one full turn.
        if (totalSweepAngle > mSweepAngle) {
            totalSweepAngle = mSweepAngle;
        }
        if (CollectionUtils.isEmpty(mSubSectionList) || mSubSectionList.size() == 1) {
            canvas.drawArc(mRect, mStartAngle, mSweepAngle, false, mPaintDefalut);
            if (mProgress > 0 && totalSweepAngle > 0) {
                canvas.drawArc(mRect, mStartAngle, totalSweepAngle, false, mPaintSelect);
            }
            return;
        }

        // The count starts at 1 for the first section and adds each later section with display
        // set, and one gap is reserved per counted section. For example, three displayed sections
        // leave 360 - 3 * 2 = 354 degrees for the arcs.
        int showSubSectionNum = 1;
        for (int i = 1; i < mSubSectionList.size(); i++) {
            if (mSubSectionList.get(i).display) {
                showSubSectionNum++;
            }
        }
        //计算小节总角度，扣除小节间的间距
        int subSectionSweepAngle = mSweepAngle - (showSubSectionNum * mSubSectionGap);

        //计算每个小节的开始角度以及结束角度
        long totalDuration = 0;
        // totalDuration sums every section, displayed or not, so each arc's share is its duration
        // divided by this total.
        for (SubSection subSection : mSubSectionList) {
            totalDuration += subSection.duration;
        }

        //小节开始角度
        float subSectionStartAngle = mStartAngle;
        // Example: durations 10, 20 and 30, all displayed, give arcs of 59, 118 and 177 degrees
        // starting at -90, -29 and 91.
        for (int i = 0; i < mSubSectionList.size(); ) {
            float arcAngle = (float) (mSubSectionList.get(i).duration * 1.0 / totalDuration) * subSectionSweepAngle;
            canvas.drawArc(mRect, subSectionStartAngle, arcAngle, false, mPaintDefalut);
            i++;
            // A gap is added before the next section only if that section is displayed; otherwise
            // the two arcs touch.
            if (i < mSubSectionList.size()) {
                if (mSubSectionList.get(i).display) {
                    subSectionStartAngle += (arcAngle + mSubSectionGap);
                } else {
                    subSectionStartAngle += arcAngle;
                }
            }
        }

        //画播放角度
        int totalSelectSweepAngle = mStartAngle + totalSweepAngle;
        // The played end above sits in the same angle frame as the arcs; at progress 0.5 it is -90
        // + 180 = 90. This pass repeats the arc layout: an arc is drawn in full if it ends at or
        // before that point, in part if it starts before it, and otherwise not at all.
        subSectionStartAngle = mStartAngle;
        // In the example at 0.5, the first two arcs (ending at -31 and 89) are drawn in full, and
        // the third, starting at 91, gives -1 and is skipped.
        for (int i = 0; i < mSubSectionList.size(); ) {
            float arcAngle = (float) (mSubSectionList.get(i).duration * 1.0 / totalDuration) * subSectionSweepAngle;
            float arcAngleEnd = subSectionStartAngle + arcAngle;

            if (arcAngleEnd <= totalSelectSweepAngle) {
                //未超过播放角度，完全画
                canvas.drawArc(mRect, subSectionStartAngle, arcAngle, false, mPaintSelect);
            } else {
                arcAngle = totalSelectSweepAngle - subSectionStartAngle;
                if (arcAngle > 0) {
                    //未走完
                    canvas.drawArc(mRect, subSectionStartAngle, arcAngle, false, mPaintSelect);
                }
            }
            i++;
            if (i < mSubSectionList.size()) {
                if (mSubSectionList.get(i).display) {
                    subSectionStartAngle = arcAngleEnd + mSubSectionGap;
                } else {
                    subSectionStartAngle = arcAngleEnd;
                }
            }
        }
    }

    /**
     * 设置进度
     */
    public void setProgress(float progress) {
        // Passes null, so the view draws the single ring.
        setProgress(progress, null);
    }

    /**
     * 设置进度
     */
    public void setProgress(float progress, List<SubSection> subSectionList) {
        // Values outside 0 to 1 are ignored, keeping the previous progress and sections.
        if (progress > 1.0 || progress < 0) {
            return;
        }
        mSubSectionList = subSectionList;
        mProgress = progress;
        postInvalidate();
    }


    public void setProgressPause() {
        // Changes the paint colour and requests a redraw so it shows.
        mPaintSelect.setColor(mProgressSelectedPauseColor);
        postInvalidate();
    }

    public void setProgressStart() {
        // Restores the playing colour; it shows on the next redraw, such as one requested by
        // setProgress.
        mPaintSelect.setColor(mProgressSelectedColor);
    }


}
