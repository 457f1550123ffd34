/*
 * Draws a posed figure from body-tracking frames by stretching and rotating nine-patch limb images
 * between computed joint positions, and shows a still avatar image when no pose can be drawn.
 * Incoming frames go through drawBody(BodyData, ...), which shifts them vertically, queues at most
 * eight and requests a redraw. onDraw then picks between the avatar and the posed figure. The
 * posed drawing anchors the torso at one joint point, chains each limb end from the previous one
 * with calculatePoint, and records those points in jointXs/jointYs for the off-area check and the
 * vertical offset. setArea must run before any drawing, because it sets the scale, the bench line
 * and every drawable.
 */
package com.sysato.widget.bodyiew.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.sysato.virgo.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stores the pose geometry in fields that initBitmap and setArea fill; drawBody(Canvas) only reads
 * them, so a skin reload changes sizes for the next frame.
 */
public class PicBodyView extends BaseBodyView {

    private Bitmap hipBitmap;
    private NinePatchDrawable headDrawable;
    private NinePatchDrawable legLowerDrawable;
    private NinePatchDrawable armLowerDrawable;
    private NinePatchDrawable legUpperDrawable;
    private NinePatchDrawable armUpperDrawable;
    private NinePatchDrawable bodyCoreDrawable;
    /**
     * Chooses, in drawBody(Canvas), whether a queued frame is consumed (DYNAMIC) or redrawn again.
     */
    private State bodyState;
    /**
     * Checked by drawBody(BodyData) to skip the redraw request while drawables are being replaced.
     */
    private boolean skinChanging = false;
    /**
     * Skin set currently loaded by changeSkin: 1, 2 or 3, cycling back to 1.
     */
    private int skinIndex = 1;
    private int hipWidth;
    private int hipHeight;
    private int uHeight;
    private int uWidth;
    private int vHeight;
    private int vWidth;
    private int wHeight;
    private int wWidth;
    private int xWidth;
    private int xHeight;
    /**
     * Target y line in view pixels; movePoints and moveOffset both measure against it.
     */
    private int benchLine;
    private int areaWidth;
    private int areaHeight;
    /**
     * Side of the square drawing area in pixels; zero until setArea runs, which setBenchLine uses
     * as its guard.
     */
    private int areaSide;
    private float halfXWidth;
    private float halfWWidth;
    private float halfUWidth;
    /**
     * Diagonal of the head image's square box, width times sqrt(2); for width 100 it is about
     * 141.4.
     */
    private float headDiagonal;
    /**
     * Device dpi divided by STANDARD_DPI, for example 480 / 640 = 0.75. It scales the
     * foreshortening thresholds and the head gap.
     */
    private float scaleDensity = 1f;
    /**
     * Canvas scale that maps the area onto the view; set in setArea.
     */
    private float areaScale = 1f;
    private PaintFlagsDrawFilter antiAliasFilter;

    /**
     * One matrix reused by every rotate helper, each of which resets it first, so those helpers
     * must not run concurrently.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Y values of the ten chained limb points from the last drawn frame; moveOffset reads them.
     */
    private final float[] jointYs = new float[10];
    /**
     * X values of the torso, hip, shoulder and limb points (fourteen in all), used to test whether
     * the figure lies wholly outside the area.
     */
    private final float[] jointXs = new float[14];
    private Paint outlinePaint;
    private NinePatchDrawable avatarDrawable;
    private int avatarWidth;
    private int avatarHeight;

    /**
     * Used both as the decode density for nine-patches and as the baseline for scaleDensity.
     */
    private final static int STANDARD_DPI = 640;
    /**
     * A concurrent queue, because frames are offered by drawBody(BodyData) and polled in onDraw,
     * which can run on different threads.
     */
    private final Queue<BodyData> bodyQueue = new ConcurrentLinkedQueue<>();

    public PicBodyView(Context context) {
        super(context);
        init();
    }

    public PicBodyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PicBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Each call advances one step through three resource sets. The flag is set and cleared within
     * this call, so drawBody(BodyData) sees it true only if it runs at the same time on another
     * thread.
     */
    public void changeSkin() {
        skinChanging = true;
        if (skinIndex == 1) {
            initBitmap(R.mipmap.head_2, R.mipmap.hip_2, R.mipmap.leg_lower_2, R.mipmap.arm_lower_2, R.mipmap.leg_upper_2, R.mipmap.arm_upper_2, R.mipmap.bodycore_2);
            skinIndex++;
        } else if (skinIndex == 2) {
            initBitmap(R.mipmap.head_3, R.mipmap.hip_3, R.mipmap.leg_lower_3, R.mipmap.arm_lower_3, R.mipmap.leg_up_3, R.mipmap.arm_upper_3, R.mipmap.body_3);
            skinIndex++;
        } else if (skinIndex == 3) {
            initBitmap(R.mipmap.head, R.mipmap.hip, R.mipmap.leg_lower, R.mipmap.arm_lower, R.mipmap.leg_upper, R.mipmap.arm_upper, R.mipmap.bodycore);
            skinIndex = 1;
        }
        skinChanging = false;

    }

    /**
     * Replaces only the head image and recomputes its diagonal, so the head gap in drawBody
     * follows the new width; a later changeSkin or setArea loads the regular head again.
     */
    public void changeHead() {
        headDrawable = ninePatch2Bitmap(getContext(), R.mipmap.head_dog);
        headDiagonal = (float) Math.sqrt(Math.pow(headDrawable.getIntrinsicWidth(), 2) * 2);

    }

    private int getDrawableWidth(Drawable drawable) {
        return drawable.getIntrinsicWidth();
    }

    private int getDrawableHeight(Drawable drawable) {
        return drawable.getIntrinsicHeight();
    }

    /**
     * 获取两点之间的距离
     */
    private double calDistance(PointF pointF, PointF pointF2) {
        // Euclidean distance between the points; for (0,0) and (3,4) it returns 5.
        float p1X = pointF.x;
        float p2X = pointF2.x;
        float p1Y = pointF.y;
        float p2Y = pointF2.y;
        return Math.sqrt(Math.abs((p1X - p2X) * (p1X - p2X)) + Math.abs((p1Y - p2Y) * (p1Y - p2Y)));
    }

    /**
     * 根据起点坐标、终点偏移量、偏移角度和方向获取终点坐标
     *
     * @param startX 起点横坐标
     * @param startY 起点纵坐标
     * @param offset 偏移量
     * @param angle  偏移角度
     * @return 终点坐标
     */
    private PointF calculatePoint(float startX, float startY, int offset, int angle) {
        // Angle is in degrees. Every branch works out to the same point, (startX - offset*sin a,
        // startY + offset*cos a). That is where the lower end of a segment of length offset,
        // hanging straight down from the start, lands after canvas.rotate(a). With angle 0 the
        // point is straight below; with angle 90 and offset 100 it is (startX-100, startY). Angles
        // outside 0..360 take the last branch, which uses the same formula.
        PointF pointF = new PointF();
        if (270 < angle && angle < 360) {
            angle = 360 - angle;
            pointF.x = (float) (startX + offset * Math.sin(Math.toRadians(angle)));
            pointF.y = (float) (startY + offset * Math.cos(Math.toRadians(angle)));
        } else if (180 < angle && angle < 270) {
            angle = 270 - angle;
            pointF.x = (float) (startX + offset * Math.cos(Math.toRadians(angle)));
            pointF.y = (float) (startY - offset * Math.sin(Math.toRadians(angle)));
        } else if (90 < angle && angle < 180) {
            angle = 180 - angle;
            pointF.x = (float) (startX - offset * Math.sin(Math.toRadians(angle)));
            pointF.y = (float) (startY - offset * Math.cos(Math.toRadians(angle)));
        } else {
            pointF.x = (float) (startX - offset * Math.sin(Math.toRadians(angle)));
            pointF.y = (float) (startY + offset * Math.cos(Math.toRadians(angle)));
        }
        return pointF;
    }

    private float moveOffset() {
        // Starts at 0, so only positive y values can raise the maximum.
        float delta = 0;
        float minY = areaSide;

        for (int i = 0; i < jointYs.length; i++) {
            if (jointYs[i] > delta)
                delta = jointYs[i];
            if (jointYs[i] <= minY) {
                minY = jointYs[i];
            }
        }
        // Places the lowest chained point plus half a lower-leg width 10 px above benchLine. For
        // example, benchLine 500, lowest y 400 and halfUWidth 15 give 500 - 400 - 15 - 10 = 75.
        float offsetY = benchLine - delta - halfUWidth;
        offsetY -= 10f;
        return offsetY;
    }

    private float[] minxAndMaxX() {
        // Seeding with the first entry keeps negative x values valid as the minimum or maximum;
        // the result is {min, max}.
        float maxX = jointXs[0];
        float minX = jointXs[0];
        for (int i = 0; i < jointXs.length; i++) {
            if (jointXs[i] > maxX)
                maxX = jointXs[i];
            if (jointXs[i] < minX) {
                minX = jointXs[i];
            }
        }
        return new float[]{minX, maxX};
    }


    /**
     * Decodes at the resource's own density; the result is only used for its width and height in
     * drawBody.
     */
    private Bitmap getBitmap(Context context, int id) {
        Resources r = context.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(r, id);
        return bitmap;
    }


    private NinePatchDrawable ninePatch2Bitmap(Context context, int drawableId) {
        // Setting both input and target density to STANDARD_DPI gives a decode scale of 1. The
        // cast throws ClassCastException if the resource is not a nine-patch. The stream is closed
        // after the drawable has been built from it.
        Resources r = getResources();
        InputStream inputStream = r.openRawResource(drawableId);
        BitmapFactory.Options options = new BitmapFactory.Options();
        TypedValue value = new TypedValue();
        options.inTargetDensity = STANDARD_DPI;
        options.inDensity = STANDARD_DPI;
        options.inScaled = true;
        Drawable drawable = Drawable.createFromResourceStream(r, value, inputStream, null, options);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return (NinePatchDrawable) drawable;
    }


    private void drawRotateBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float degree, float x, float y) {
        // Maps the bitmap point (w/2, w/2) to (x + w/2, y + w/2) and rotates about it, using the
        // width for both axes.
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2, -bitmap.getWidth() / 2);
        matrix.postRotate(degree);

        matrix.postTranslate(x + bitmap.getWidth() / 2, y + bitmap.getWidth() / 2);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private void drawRotateBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float degree, float x, float y, float yScale) {
        // Applies the vertical scale before the translate and rotate, so the squash happens along
        // the bitmap's own axis, not the screen's.
        matrix.reset();
        matrix.postScale(1f, yScale);
        matrix.postTranslate(-bitmap.getWidth() / 2, -bitmap.getWidth() / 2);
        matrix.postRotate(degree);
        matrix.postTranslate(x + bitmap.getWidth() / 2, y + bitmap.getWidth() / 2);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private void drawCenterRotateBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float degree, float x, float y) {
        // Rotates about the bitmap centre and draws it so that, unrotated, its top-left corner
        // would sit at (x, y).
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
        matrix.postRotate(degree);
        matrix.postTranslate(x + bitmap.getWidth() / 2, y + bitmap.getHeight() / 2);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public int getBenchLine() {
        return benchLine;
    }

    /**
     * Called once per tracked frame. Points are shifted before queuing, so the queue holds only
     * adjusted frames. A full queue (eight frames) hands the frame back to encodeWorker instead of
     * keeping it. While skins are reloading, the state update and the redraw are skipped, but the
     * frame is still queued.
     */
    @Override
    public void drawBody(BodyData bodyData, State state, boolean isBodyDetected) {
        hasBody = isBodyDetected;
        if (bodyEncodeListener != null && singleEncodeEnabled) {
            bodyEncodeListener.onSingleBodyEncode(bodyData.encodedData);
            encodeWorker.setSendPoint(true);
        }
        movePoints(bodyData);
        if (bodyQueue.size() < 8) {
            bodyQueue.offer(bodyData);
        } else {
            encodeWorker.releaseObj(bodyData);
        }
        if (skinChanging) {
            return;
        }
        setState(state);
        postInvalidate();
    }

    /**
     * Protected factory, so a subclass can supply its own parser; both entry points below create
     * it lazily.
     */
    protected BodyParser createEncoder() {
        return new BodyParser(this);
    }

    /**
     * Raw joint data goes through the parser, which is created on first use.
     */
    public void startDraw(float[] data, boolean isBodyDetected) {
        if (encodeWorker == null) {
            encodeWorker = createEncoder();
        }
        encodeWorker.drawJoint(data, isBodyDetected);
    }


    @Override
    public void drawSingleEncodeBody(String encodeStr) {
        if (encodeStr == null)
            return;
        if (encodeStr.equals("0000")) {
            encodeStarted = true;
            postInvalidate();
            return;
        }
        encodeStarted = false;
        if (encodeWorker == null) {
            encodeWorker = createEncoder();
        }
        encodeWorker.drawSingleEncode(encodeStr);
    }

    private void movePoints(BodyData data) {
        // Moves the figure down by the smaller distance of the left knee or left ankle end from
        // benchLine. For example, benchLine 600, knee end 450 and ankle end 550 give an offset of
        // 50. Because of abs the offset is never negative, so points only move down or stay put.
        // Only the listed end points, the head start and centerPoint change; other start points
        // keep their values.
        if (data == null)
            return;
        float offsetY = Math.min(Math.abs(data.leftKneeJoint.end.y - benchLine), Math.abs(data.leftAnkleJoint.end.y - benchLine));
        data.headJoint.start.y += offsetY;
        data.headJoint.end.y += offsetY;
        data.neckJoint.end.y += offsetY;
        data.rightElbowJoint.end.y += offsetY;
        data.leftElbowJoint.end.y += offsetY;
        data.rightKneeJoint.end.y += offsetY;
        data.leftKneeJoint.end.y += offsetY;
        data.rightAnkleJoint.end.y += offsetY;
        data.leftAnkleJoint.end.y += offsetY;
        data.rightWristJoint.end.y += offsetY;
        data.leftWristJoint.end.y += offsetY;
        data.rightShoulderJoint.end.y += offsetY;
        data.rightHipJoint.end.y += offsetY;
        data.leftShoulderJoint.end.y += offsetY;
        data.leftHipJoint.end.y += offsetY;
        data.centerPoint.y += offsetY;
    }

    private void init() {
        // Used in onDraw so nine-patch scaling and canvas rotations are drawn with smoothing.
        antiAliasFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Puts the view on a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        outlinePaint = new Paint();
        outlinePaint.setColor(Color.RED);
        outlinePaint.setStyle(Paint.Style.STROKE); // 设置为描边
        outlinePaint.setStrokeWidth(8); // 设置描边宽度
        outlinePaint.setAntiAlias(true); // 打开抗锯齿
        outlinePaint.setFilterBitmap(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must be set before drawing so that every part below is filtered.
        canvas.setDrawFilter(antiAliasFilter);
        startDraw(canvas);
    }

    private void startDraw(Canvas canvas) {
        // Draws the avatar when environment is off or an encode run has started, and the posed
        // figure only when a frame is queued. With environment on, an empty queue and no encode
        // run, nothing beyond the base drawing appears.
        if (!environment) {
            onDrawBody(canvas);
        } else if (bodyQueue.size() > 0 && !encodeStarted) {
            drawBody(canvas);
        } else if (encodeStarted) {
            onDrawBody(canvas);
        }
    }

    private float dp2px(int value) {
        // Converts dp to pixels with the display metrics; setArea uses it for the 120 dp area
        // side.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**********
     * draw
     *********/

    private void drawBody(Canvas canvas) {
        // Draws one queued frame. DYNAMIC state polls it, consuming it and returning it to
        // encodeWorker at the end; any other state peeks, so the same frame is drawn again until
        // the state changes.
        BodyData bodyData;
        boolean polled = bodyState == State.DYNAMIC;
        if (polled) {
            bodyData = bodyQueue.poll();
        } else {
            bodyData = bodyQueue.peek();
        }
        if (bodyData == null)
            return;
        // Lengths below these thresholds count as foreshortened. At 480 dpi the wrist threshold is
        // 40 * 0.75 = 30 px.
        float leftWristStandard = 40 * scaleDensity;
        float rightShoulderStandard = 30 * scaleDensity;
        float leftShoulderStandard = 32 * scaleDensity;
        float rightKneeStandard = 50 * scaleDensity;
        float leftKneeStandard = 45 * scaleDensity;

        // Each factor below shrinks one image's drawn length in proportion to a measured distance:
        // 16 against a threshold of 32 gives 0.5, and 24 gives 0.75. The torso-width factor never
        // drops below 0.7 and the limb factors never below 0.5.
        double wristDistance = calDistance(bodyData.rightWristJoint.end, bodyData.leftWristJoint.end);
        float hipRotateScaleY = 1f;
        if (wristDistance < leftWristStandard) {
            hipRotateScaleY = Math.max(0.7f, (float) wristDistance / leftWristStandard);
        }
        // This factor scales the upper arm drawn at rightOff3. Like the factors below, it belongs
        // with the joint whose angle rotates that segment.
        double leftShoulderDis = calDistance(bodyData.rightShoulderJoint.start, bodyData.rightShoulderJoint.end);
        float leftShoulderRotateScaleY = 1f;
        if (leftShoulderDis < leftShoulderStandard) {
            leftShoulderRotateScaleY = Math.max(0.5f, (float) leftShoulderDis / leftShoulderStandard);
        }

        double rightShoulderDis = calDistance(bodyData.rightHipJoint.start, bodyData.rightHipJoint.end);
        float rightShoulderRotateScaleY = 1f;
        if (rightShoulderDis < rightShoulderStandard) {
            rightShoulderRotateScaleY = Math.max(0.5f, (float) rightShoulderDis / rightShoulderStandard);
        }

        double leftShoestartDis = calDistance(bodyData.leftShoulderJoint.start, bodyData.leftShoulderJoint.end);
        float leftShoestartRotateScaleY = 1f;
        if (leftShoestartDis < leftShoulderStandard) {
            leftShoestartRotateScaleY = Math.max(0.5f, (float) leftShoestartDis / leftShoulderStandard);
        }

        double rightLegDis = calDistance(bodyData.leftHipJoint.start, bodyData.leftHipJoint.end);
        float rightLegRotateScaleY = 1f;
        if (rightLegDis < rightShoulderStandard) {
            rightLegRotateScaleY = Math.max(0.5f, (float) rightLegDis / rightShoulderStandard);
        }

        // The four leg factors pair as follows: rightKneeJoint with the upper leg at hipLeftUpper,
        // leftKneeJoint with the lower leg after it, rightAnkleJoint with the upper leg at
        // hipRightUpper, and leftAnkleJoint with the lower leg after that.
        double leftLegDis = calDistance(bodyData.rightKneeJoint.start, bodyData.rightKneeJoint.end);
        float leftLegRotateScaleY = 1f;
        if (leftLegDis < rightKneeStandard) {
            leftLegRotateScaleY = Math.max(0.5f, (float) leftLegDis / rightKneeStandard);
        }

        double leftLArmDis = calDistance(bodyData.leftKneeJoint.start, bodyData.leftKneeJoint.end);
        float leftLArmRotateScaleY = 1f;
        if (leftLArmDis < leftKneeStandard) {
            leftLArmRotateScaleY = Math.max(0.5f, (float) leftLArmDis / leftKneeStandard);
        }

        double rightKneeDis = calDistance(bodyData.rightAnkleJoint.start, bodyData.rightAnkleJoint.end);
        float rightKneeRotateScaleY = 1f;
        if (rightKneeDis < rightKneeStandard) {
            rightKneeRotateScaleY = Math.max(0.5f, (float) rightKneeDis / rightKneeStandard);
        }

        double leftKneeDis = calDistance(bodyData.leftAnkleJoint.start, bodyData.leftAnkleJoint.end);
        float leftKneeRotateScaleY = 1f;
        if (leftKneeDis < leftKneeStandard) {
            leftKneeRotateScaleY = Math.max(0.5f, (float) leftKneeDis / leftKneeStandard);
        }
        // Distance from one segment pivot to the next. It is the scaled image height minus the
        // image width, so each pivot sits half a width inside both ends of its image. For example,
        // xHeight 200, factor 0.75 and xWidth 40 give 110. Upper legs subtract half the upper-leg
        // width plus half the lower-leg width instead.
        int rightShoulderHeight = (int) (xHeight * leftShoulderRotateScaleY - xWidth);
        int leftShoestartHeight = (int) (xHeight * leftShoestartRotateScaleY - xWidth);
        int rightLegHeight = (int) (vHeight * rightShoulderRotateScaleY - vWidth);
        int leftLegHeight = (int) (vHeight * rightLegRotateScaleY - vWidth);
        int rightLegUpperHeight = (int) (wHeight * leftLegRotateScaleY - uWidth / 2f - wWidth / 2f);
        int leftLegUpperHeight = (int) (wHeight * rightKneeRotateScaleY - uWidth / 2f - wWidth / 2f);
        int rightLegLowerHeight = (int) (uHeight * leftLArmRotateScaleY - uWidth);
        int leftLegLowerHeight = (int) (uHeight * leftKneeRotateScaleY - uWidth);
        // The neck angle orients the whole torso: (sin, -cos) points up the torso and (cos, sin)
        // across it.
        double xAngle = Math.toRadians(bodyData.neckJoint.angle);
        // This joint start is the torso anchor that every other point is derived from.
        float hipLeftX = bodyData.rightElbowJoint.start.x;
        float hipLeftY = bodyData.rightElbowJoint.start.y;

        // Moves up the torso axis by half the difference between the core image height and the hip
        // bitmap height.
        float hipTopX = (float) (hipLeftX + (hipHeight / 2f - hipBitmap.getHeight() / 2f) * Math.sin(xAngle));
        float hipTopY = (float) (hipLeftY - (hipHeight / 2f - hipBitmap.getHeight() / 2f) * Math.cos(xAngle));

        // The neck point lies a further half core height, less half an upper-arm width, up the
        // axis.
        float neckX = (float) ((hipHeight / 2f - halfXWidth) * Math.sin(xAngle)) + hipTopX;
        float neckY = hipTopY - (float) ((hipHeight / 2f - halfXWidth) * Math.cos(xAngle));
        // The two hip points sit across the torso axis at half the width-scaled hip bitmap, pulled
        // in by half an upper-leg width so each leg top lies inside the torso edge.
        float hipLeftUpperX = (float) (hipLeftX + (hipBitmap.getWidth() / 2f * hipRotateScaleY - halfWWidth) * Math.cos(xAngle));
        float hipLeftUpperY = (float) (hipLeftY + (hipBitmap.getWidth() / 2f * hipRotateScaleY - halfWWidth) * Math.sin(xAngle));
        // Only x is recorded for the torso top and neck, so they affect the off-area test but not
        // moveOffset.
        jointXs[0] = hipTopX;
        jointXs[1] = neckX;
        jointYs[0] = hipLeftUpperY;
        jointXs[2] = hipLeftUpperX;

        float hipRightUpperX = (float) (hipLeftX - (hipBitmap.getWidth() / 2f * hipRotateScaleY - halfWWidth) * Math.cos(xAngle));
        float hipRightUpperY = (float) (hipLeftY - (hipBitmap.getWidth() / 2f * hipRotateScaleY - halfWWidth) * Math.sin(xAngle));

        jointYs[1] = hipRightUpperY;
        jointXs[3] = hipRightUpperX;
        // Legs chain from the hip points: upper-leg end, then ankle. Each step uses calculatePoint
        // with the segment length and the rotation angle of the matching image.
        PointF rightUOffsetPointF = calculatePoint(hipLeftUpperX, hipLeftUpperY, rightLegUpperHeight, bodyData.rightKneeJoint.angle);
        // 由此旋转得到右小腿左上方
        float rightLegLowerX = rightUOffsetPointF.x;
        float rightLegLowerY = rightUOffsetPointF.y;

        jointYs[2] = rightLegLowerY;
        jointXs[4] = rightLegLowerX;
        //右脚踝
        PointF rightLegLowerPointF = calculatePoint(rightLegLowerX, rightLegLowerY, rightLegLowerHeight, bodyData.leftKneeJoint.angle);
        jointYs[3] = rightLegLowerPointF.y;
        jointXs[5] = rightLegLowerPointF.x;
        // 左膝盖右上方坐标
        PointF leftUOffsetPointF = calculatePoint(hipRightUpperX, hipRightUpperY, leftLegUpperHeight, bodyData.rightAnkleJoint.angle);
        float leftLegLowerX = leftUOffsetPointF.x;
        float leftLegLowerY = leftUOffsetPointF.y;

        jointYs[4] = leftLegLowerY;
        jointXs[6] = leftLegLowerX;
        // 左小腿脚踝
        PointF leftLegLowerPointF = calculatePoint(leftLegLowerX, leftLegLowerY, leftLegLowerHeight, bodyData.leftAnkleJoint.angle);
        jointYs[5] = leftLegLowerPointF.y;
        jointXs[7] = leftLegLowerPointF.x;

        // 由此旋转得到右大臂肩部左上方坐标
        float rightOff3X = (float) (neckX + (hipWidth * hipRotateScaleY / 2f - halfXWidth) * Math.cos(xAngle)) + 0.5f;
        float rightOff3Y = (float) (neckY + (hipWidth * hipRotateScaleY / 2f - halfXWidth) * Math.sin(xAngle)) - 0.5f;

        jointXs[8] = rightOff3X;
        // 最后 由此旋转计算得出右大臂肘部球心坐标 左上方坐标
        PointF rightArmUperPointF = calculatePoint(rightOff3X, rightOff3Y, rightShoulderHeight, bodyData.rightShoulderJoint.angle);

        float rightArmLowerX = rightArmUperPointF.x;
        float rightArmLowerY = rightArmUperPointF.y;

        jointYs[6] = rightArmLowerY;
        jointXs[9] = rightArmLowerX;

        // 右手腕球心坐标 左上方坐标
        PointF rightWristPointF = calculatePoint(rightArmLowerX, rightArmLowerY, rightLegHeight, bodyData.rightHipJoint.angle);
        jointYs[7] = rightWristPointF.y;
        jointXs[10] = rightWristPointF.x;

        // 由此旋转得到左大臂肩部右上方坐标
        float leftOff3X = (float) (neckX - (hipWidth * hipRotateScaleY / 2f - halfXWidth) * Math.cos(xAngle)) - 0.5f;
        float leftOff3Y = (float) (neckY - (hipWidth * hipRotateScaleY / 2f - halfXWidth) * Math.sin(xAngle)) - 0.5f;

        jointXs[11] = leftOff3X;
        // 最后 由此旋转计算得出左大臂肘部球心坐标 左上方坐标
        PointF leftArmUperPointF = calculatePoint(leftOff3X, leftOff3Y, leftShoestartHeight, bodyData.leftShoulderJoint.angle);

        float leftArmLowerX = leftArmUperPointF.x;
        float leftArmLowerY = leftArmUperPointF.y;

        jointYs[8] = leftArmLowerY;
        jointXs[12] = leftArmLowerX;
        // 左手腕球心坐标 左上方坐标
        PointF leftWristPointF = calculatePoint(leftArmLowerX, leftArmLowerY, leftLegHeight, bodyData.leftHipJoint.angle);
        jointYs[9] = leftWristPointF.y;
        jointXs[13] = leftWristPointF.x;

        // If every x lies right of the area or every x lies left of zero, the avatar is drawn
        // instead. A polled frame is still returned to the parser on these exits.
        float[] minXandMaxX = minxAndMaxX();
        if (minXandMaxX[0] > areaWidth) {
            onDrawBody(canvas);
            if (polled)
                encodeWorker.releaseObj(bodyData);
            return;
        }
        if (minXandMaxX[1] < 0) {
            onDrawBody(canvas);
            if (polled)
                encodeWorker.releaseObj(bodyData);
            return;
        }
        // Reached only when at least part of the figure is inside the area.
        drawStill = false;
        if (bodyStateListener != null)
            bodyStateListener.onBodyStateChange(false);
        // jointY is the top edge of the torso image, since hipTopY is taken as its centre.
        float jointY = hipTopY - hipHeight / 2f;
        // The same vertical offset is added to every part below, so the whole figure moves as one
        // unit.
        float offsetY = moveOffset() + BodyData.globalScale;
        // Head centre distance from the neck: half the head diagonal plus a density-scaled 10 px
        // gap. For a 100 px head at 0.75 it is about 70.7 + 7.5.
        float avatarDistance = headDiagonal / 2 + scaleDensity * 10f;
        // Each part is drawn between its own save and restore, so its rotation does not carry over
        // to the next part. The torso is drawn first and the head last, so the head is painted on
        // top.
        canvas.save();
        canvas.scale(areaScale, areaScale);
        canvas.save();
        // Torso width is scaled by the wrist-distance factor and centred on hipTopX. It rotates
        // about its own centre by the neck angle.
        bodyCoreDrawable.setBounds((int) (hipTopX - hipWidth * hipRotateScaleY / 2), (int) (jointY + offsetY), (int) (hipTopX + hipWidth * hipRotateScaleY / 2), (int) (hipHeight + (jointY + offsetY)));
        canvas.rotate(bodyData.neckJoint.angle, hipTopX, jointY + offsetY + hipHeight / 2f);
        bodyCoreDrawable.draw(canvas);

        canvas.restore();
        canvas.save();
        // Each limb image's top edge is half its width above the pivot, and its length is height
        // times its factor, so canvas.rotate turns it about the centre of its rounded top end.
        legUpperDrawable.setBounds((int) (hipLeftUpperX - halfWWidth), (int) (hipLeftUpperY - halfWWidth + offsetY), (int) (hipLeftUpperX + halfWWidth), (int) (hipLeftUpperY - halfWWidth + offsetY + wHeight * leftLegRotateScaleY));
        canvas.rotate(bodyData.rightKneeJoint.angle, hipLeftUpperX, hipLeftUpperY + offsetY);
        legUpperDrawable.draw(canvas);

        canvas.restore();
        canvas.save();
        legLowerDrawable.setBounds((int) (rightLegLowerX - halfUWidth), (int) (rightLegLowerY - halfUWidth + offsetY), (int) (rightLegLowerX + halfUWidth), (int) (rightLegLowerY - halfUWidth + offsetY + uHeight * leftLArmRotateScaleY));
        canvas.rotate(bodyData.leftKneeJoint.angle, rightLegLowerX, rightLegLowerY + offsetY);
        legLowerDrawable.draw(canvas);

        canvas.restore();
        canvas.save();
        legUpperDrawable.setBounds((int) (hipRightUpperX - halfWWidth), (int) (hipRightUpperY - halfWWidth + offsetY), (int) (hipRightUpperX + halfWWidth), (int) (hipRightUpperY - halfWWidth + offsetY + wHeight * rightKneeRotateScaleY));
        canvas.rotate(bodyData.rightAnkleJoint.angle, hipRightUpperX, hipRightUpperY + offsetY);
        legUpperDrawable.draw(canvas);

        canvas.restore();
        canvas.save();
        legLowerDrawable.setBounds((int) (leftLegLowerX - halfUWidth), (int) (leftLegLowerY - halfUWidth + offsetY), (int) (leftLegLowerX + halfUWidth), (int) (leftLegLowerY - halfUWidth + offsetY + uHeight * leftKneeRotateScaleY));
        canvas.rotate(bodyData.leftAnkleJoint.angle, leftLegLowerX, leftLegLowerY + offsetY);
        legLowerDrawable.draw(canvas);

        canvas.restore();
        canvas.save();
        armUpperDrawable.setBounds((int) (rightOff3X - halfXWidth), (int) (rightOff3Y - halfXWidth + offsetY), (int) (rightOff3X + halfXWidth), (int) (rightOff3Y - halfXWidth + offsetY + xHeight * leftShoulderRotateScaleY));
        canvas.rotate(bodyData.rightShoulderJoint.angle, rightOff3X, rightOff3Y + offsetY);
        armUpperDrawable.draw(canvas);

        canvas.restore();
        canvas.save();
        armLowerDrawable.setBounds((int) (rightArmLowerX - halfXWidth), (int) (rightArmLowerY - halfXWidth + offsetY), (int) (rightArmLowerX + halfXWidth), (int) (rightArmLowerY - halfXWidth + offsetY + vHeight * rightShoulderRotateScaleY));
        canvas.rotate(bodyData.rightHipJoint.angle, rightArmLowerX, rightArmLowerY + offsetY);
        armLowerDrawable.draw(canvas);

        canvas.restore();
        canvas.save();
        armUpperDrawable.setBounds((int) (leftOff3X - halfXWidth), (int) (leftOff3Y - halfXWidth + offsetY), (int) (leftOff3X + halfXWidth), (int) (leftOff3Y - halfXWidth + offsetY + xHeight * leftShoestartRotateScaleY));
        canvas.rotate(bodyData.leftShoulderJoint.angle, leftOff3X, leftOff3Y + offsetY);
        armUpperDrawable.draw(canvas);

        canvas.restore();
        canvas.save();
        armLowerDrawable.setBounds((int) (leftArmLowerX - halfXWidth), (int) (leftArmLowerY - halfXWidth + offsetY), (int) (leftArmLowerX + halfXWidth), (int) (leftArmLowerY - halfXWidth + offsetY + vHeight * rightLegRotateScaleY));
        canvas.rotate(bodyData.leftHipJoint.angle, leftArmLowerX, leftArmLowerY + offsetY);
        armLowerDrawable.draw(canvas);

        canvas.restore();
        canvas.save();
        // The head is centred at avatarDistance up the torso axis from the neck, then turned about
        // its own centre by the neck angle.
        int headDrawLeft = (int) (neckX + avatarDistance * Math.sin(xAngle) - headDrawable.getIntrinsicWidth() / 2f);
        int headDrawTop = (int) (neckY - avatarDistance * Math.cos(xAngle) - headDrawable.getIntrinsicHeight() / 2f + offsetY);
        headDrawable.setBounds(headDrawLeft, headDrawTop, headDrawable.getIntrinsicWidth() + headDrawLeft, headDrawable.getIntrinsicHeight() + headDrawTop);
        canvas.rotate(bodyData.neckJoint.angle, headDrawable.getIntrinsicWidth() / 2f + headDrawLeft, headDrawTop + headDrawable.getIntrinsicHeight() / 2f);
        headDrawable.draw(canvas);

        canvas.restore();
        // Only a polled frame is returned; a peeked frame stays in the queue to be drawn again.
        if (polled)
            encodeWorker.releaseObj(bodyData);
    }

    /**********
     * publish
     *********/
    public void setState(State state) {
        // Read on the next drawBody(Canvas) to decide between poll and peek.
        this.bodyState = state;
    }

    @Override
    public int getAreaHeight() {
        return areaHeight;
    }

    @Override
    public int getAreaWidth() {
        return areaWidth;
    }

    @Override
    protected void onDrawBody(Canvas canvas) {
        super.onDrawBody(canvas);
        canvas.save();
        canvas.scale(areaScale, areaScale, getWidth() / 2f, getHeight() / 2f);
        int left = (getWidth() - avatarWidth) / 2;
        int top = (getHeight() - avatarHeight) / 2;
        int right = (getWidth() + avatarWidth) / 2;
        int bottom = (getHeight() + avatarHeight) / 2;
        avatarDrawable.setBounds(left, top, right, bottom);
        avatarDrawable.draw(canvas);
        canvas.restore();
    }


    @Override
    public void setArea(int width, int height) {
        // The area side is 120 dp, for example 360 px at 480 dpi. The area height is that side
        // times 2 times 0.909090909.
        float areaSideDp = dp2px(120);
        areaSide = areaWidth = (int) areaSideDp;
        areaHeight = (int) (areaSideDp * 2 * 0.909090909f);
        // Uses the view height passed in as the initial bench line; layoutCenter or setBenchLine
        // can replace it later.
        benchLine = height;
        int dpiDensity = getResources().getDisplayMetrics().densityDpi;
        scaleDensity = dpiDensity / (float) STANDARD_DPI;
        // The larger of the two ratios is used. For a 1080 x 720 view with a 360 px side, the
        // ratios are 3 and 2, so areaScale is 3.
        float widthScale = width / areaSideDp;
        float heightScale = height / areaSideDp;
        areaScale = Math.max(widthScale, heightScale);
        // Always loads the first skin set without resetting skinIndex, so the next changeSkin
        // moves on from whatever index was last reached.
        initBitmap(R.mipmap.head, R.mipmap.hip, R.mipmap.leg_lower, R.mipmap.arm_lower, R.mipmap.leg_upper, R.mipmap.arm_upper, R.mipmap.bodycore);
    }

    /**
     * Replaces every drawable and caches its intrinsic size; u, v, w and x sizes come from the
     * lower-leg, lower-arm, upper-leg and upper-arm images. The half widths and the head diagonal
     * are recomputed last, from the new sizes, so drawBody never mixes geometry from two skins.
     */
    private void initBitmap(int headRes, int hipRes, int uRes, int vRes, int wRes, int xRes, int hipCoreRes) {
        headDrawable = ninePatch2Bitmap(getContext(), headRes);
        headDrawable.setFilterBitmap(true);
        hipBitmap = getBitmap(getContext(), hipRes);
        // U
        legLowerDrawable = ninePatch2Bitmap(getContext(), uRes);
        uWidth = getDrawableWidth(legLowerDrawable);
        uHeight = getDrawableHeight(legLowerDrawable);
        legLowerDrawable.setFilterBitmap(true);
        // V
        armLowerDrawable = ninePatch2Bitmap(getContext(), vRes);
        vWidth = getDrawableWidth(armLowerDrawable);
        vHeight = getDrawableHeight(armLowerDrawable);
        armLowerDrawable.setFilterBitmap(true);
        // W
        legUpperDrawable = ninePatch2Bitmap(getContext(), wRes);
        wWidth = getDrawableWidth(legUpperDrawable);
        wHeight = getDrawableHeight(legUpperDrawable);
        legUpperDrawable.setFilterBitmap(true);
        // X
        armUpperDrawable = ninePatch2Bitmap(getContext(), xRes);
        xWidth = getDrawableWidth(armUpperDrawable);
        xHeight = getDrawableHeight(armUpperDrawable);
        armUpperDrawable.setFilterBitmap(true);

        bodyCoreDrawable = ninePatch2Bitmap(getContext(), hipCoreRes);
        bodyCoreDrawable.setFilterBitmap(true);
        hipWidth = getDrawableWidth(bodyCoreDrawable);
        hipHeight = getDrawableHeight(bodyCoreDrawable);
        // The still avatar is reloaded on every call, including skin changes.
        avatarDrawable = ninePatch2Bitmap(getContext(), R.mipmap.stillavatar);
        avatarWidth = avatarDrawable.getIntrinsicWidth();
        avatarHeight = avatarDrawable.getIntrinsicHeight();

        halfXWidth = xWidth / 2f;
        halfWWidth = wWidth / 2f;
        halfUWidth = uWidth / 2f;
        headDiagonal = (float) Math.sqrt(Math.pow(headDrawable.getIntrinsicWidth(), 2) * 2);
    }

    /**
     * Tints the six current figure drawables but not the avatar. initBitmap creates new drawable
     * objects, so setColor has to be called again after a skin change.
     */
    public void setColor(int color) {
        legLowerDrawable.setTint(color);
        armLowerDrawable.setTint(color);
        bodyCoreDrawable.setTint(color);
        armUpperDrawable.setTint(color);
        legUpperDrawable.setTint(color);
        headDrawable.setTint(color);

    }

    @Override
    public void layoutCenter() {
        int averageHeight = headDrawable.getIntrinsicHeight() + 10 + hipHeight + wHeight + uHeight - wWidth;
        setBenchLine((areaSide + averageHeight) / 2);
    }

    @Override
    public void setBenchLine(int benchLine) {
        if (areaSide == 0) {
            throw new IllegalArgumentException("Please set area first");
        }
        this.benchLine = benchLine;
    }

}
