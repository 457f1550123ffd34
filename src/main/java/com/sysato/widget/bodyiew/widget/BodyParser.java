/*
 * BodyParser turns a flat array of normalized joint coordinates, read as x,y pairs, into a
 * BodyData that a BaseBodyView can draw. drawJoint and drawSingleEncode queue work on one
 * background thread. parseAnimatedJoint scales each pair to area pixels and builds a zoom matrix
 * around a box of four joints. createJoint maps every point through that matrix and links the
 * points into segments. When sendPoint is set, it also writes a copy of the joints into a
 * 30-character string that decodeFloats can read back. BodyData and JointPoints objects come from
 * small pools, and the caller hands them back through releaseObj.
 */
package com.sysato.widget.bodyiew.widget;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import unnamed.BodyPartsUtils;
import unnamed.MathUtils;
import unnamed.NamedThreadFactory;
import unnamed.Segment;

/**
 * 解析人体关节数据，生成用于绘制的 BodyData，并可编码/解码关节坐标
 */
public class BodyParser {
    private final int jointCount = 62;
    /**
     * Copied from the view once, in the constructor, and used to turn normalized coordinates into
     * pixels; with the no-argument constructor both stay 0, so every parsed point collapses onto x
     * = offset, y = 0.
     */
    protected int areaWidth = 0, areaHeight = 0;
    protected final String tag = getClass().getSimpleName();
    /**
     * A single worker runs queued parses one at a time in submission order, so jobs queued by the
     * draw methods never touch the shared matrix and encodeBuilder at the same moment.
     */
    protected final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("aiBodyParse"));
    protected Pools.SimplePool<ArrayList<BodyData.BodyJoint>> listPool = new Pools.SimplePool<>(10);
    protected StringBuilder encodeBuilder = new StringBuilder();
    /**
     * When true, createJoint also fills BodyData.encodedData, unless the caller passes
     * justGetJoint.
     */
    protected boolean sendPoint;
    private BaseBodyView bodyView = null;
    /**
     * dpiScale is densityDpi divided by DENSITY_XXXHIGH (640), so a 480 dpi screen gives 0.75; it
     * sets both the height and the duration of the jump animation.
     */
    private float dpiScale = 0, originX = 0, originY = 0, rotation = 0, distance = 0;
    /**
     * Rebuilt by each parseAnimatedJoint call and then applied by mapPoint to every joint in
     * createJoint.
     */
    protected final Matrix matrix = new Matrix();
    /**
     * Multiplies the zoom so the left hip to left shoulder distance always maps to about 473 ×
     * 0.2852 ≈ 134.9 pixels.
     */
    protected final float jointScale = 0.2852f;
    /**
     * Both pools hold at most 10 idle objects; acquire returns null when a pool is empty, and the
     * callers then allocate a new object.
     */
    protected Pools.SimplePool<BodyData> bodyPool = new Pools.SimplePool<>(10);
    protected Pools.SimplePool<BodyData.JointPoints> bodyPartsPool = new Pools.SimplePool<>(10);

    public BodyParser(BaseBodyView bodyView) {
        this.areaWidth = bodyView.getAreaWidth();
        this.areaHeight = bodyView.getAreaHeight();
        this.bodyView = bodyView;
        // Works with the real density, e.g. 320 dpi / 640 = 0.5, which halves the jump height to
        // 30 px and its duration to 175 ms.
        this.dpiScale = (float) bodyView.getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_XXXHIGH;
        Log.d(tag, "缩放缩放PicBodyParse, dpiScaleValue = densityDpi/DENSITY_XXXHIGH = " + bodyView.getContext().getResources().getDisplayMetrics().densityDpi + "/" + DisplayMetrics.DENSITY_XXXHIGH + " = " + dpiScale);
    }

    /**
     * Leaves bodyView null, so the draw methods still parse but never draw.
     */
    public BodyParser() {
    }

    /**
     * Plain Euclidean distance, e.g. from (0,0) to (3,4) it gives 5.
     */
    public static double calDistance(PointF p1, PointF p2) {
        return Math.sqrt(Math.abs((p1.x - p2.x) * (p1.x - p2.x)) + Math.abs((p1.y - p2.y) * (p1.y - p2.y)));
    }

    /**
     * 设置各肢体属性
     *
     * @param body body 对象
     * @param unit 要设置的肢体，如 为null在不会设置创建新的
     * @param p1   第一点
     * @param p2   第二点
     */
    private void setBodyUnit(BodyData body, Segment unit, PointF p1, PointF p2) {
        // A fresh BodyData has no segments, so the first call creates all 14 at once with the same
        // two points; later calls, and any BodyData taken from the pool, go through the else
        // branch and update one segment each.
        if (unit == null) {
            body.headJoint = new Segment(p1, p2);
            body.rightWristJoint = new Segment(p1, p2);
            body.rightShoulderJoint = new Segment(p1, p2);
            body.rightHipJoint = new Segment(p1, p2);
            body.leftWristJoint = new Segment(p1, p2);
            body.leftShoulderJoint = new Segment(p1, p2);
            body.leftHipJoint = new Segment(p1, p2);
            body.neckJoint = new Segment(p1, p2);
            body.rightElbowJoint = new Segment(p1, p2);
            body.rightKneeJoint = new Segment(p1, p2);
            body.leftKneeJoint = new Segment(p1, p2);
            body.leftElbowJoint = new Segment(p1, p2);
            body.rightAnkleJoint = new Segment(p1, p2);
            body.leftAnkleJoint = new Segment(p1, p2);
        } else {
            // The segment holds references to the given PointF objects, not copies, so later
            // changes to those points also move the segment.
            unit.start = p1;
            unit.end = p2;
            unit.calAndSetAngle();
        }
    }

    private ValueAnimator jumpAnimator;

    /**
     * Animates the static BodyData.globalScale from 0 to -60 × dpiScale and back over 350 ×
     * dpiScale ms, which shifts every body that reads it.
     */
    private void startJump() {
        if (jumpAnimator != null && jumpAnimator.isRunning()) return;
        // Posted to the view's thread so the ValueAnimator is created and run on the thread that
        // handles the view's drawing.
        bodyView.post(() -> {
            jumpAnimator = ValueAnimator.ofFloat(0, dpiScale * -60, 0);
            jumpAnimator.setInterpolator(new AccelerateInterpolator());
            jumpAnimator.setDuration((long) (350 * dpiScale));
            jumpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    BodyData.globalScale = (float) jumpAnimator.getAnimatedValue();
                }
            });
            jumpAnimator.start();
        });
    }

    /**
     * 静态人体
     *
     * @param data       data
     * @param centerMove 是否需要根据中心点百分比移动，目前只静态图有
     */
    public void drawJoint(float[] data, boolean centerMove) {
        // The array is read later on the worker thread, so the caller must not change it after
        // this call; after release() the executor rejects the task, and the error is only logged.
        try {
            executor.execute(() -> {
                // justGetJoint is false here, so the result carries encodedData whenever sendPoint
                // is on.
                BodyData processBodyData = parseAnimatedJoint(data, centerMove,false);
                if (bodyView != null && processBodyData != null) {
                    bodyView.drawBody(processBodyData, BaseBodyView.State.STATIC, false);
                }
            });
        } catch (RejectedExecutionException e) {
            Log.e(tag, "drawJoint, RejectedExecutionException: " + e);
        }
    }

    /**
     * 动态单人图
     *
     * @param encode data
     */
    public void drawSingleEncode(String encode) {
        try {
            executor.execute(() -> {
                // Strings under 30 characters decode to null and nothing is drawn.
                float[] data = decodeFloats(encode);
                if (data == null) return;
                // Passes justGetJoint true, so input that has already been encoded is not encoded
                // again.
                BodyData processBodyData = parseAnimatedJoint(data, false,true);
                if (bodyView != null && processBodyData != null) {
                    bodyView.drawBody(processBodyData, BaseBodyView.State.DYNAMIC, true);
                }
            });
        } catch (RejectedExecutionException e) {
            Log.e(tag, "drawSingleEncode, RejectedExecutionException: " + e);
        }
    }

    public void drawBufferEncode(String encode) {

    }


    protected BodyData createJoint(BodyData.JointPoints jointPoints,boolean justGetJoint) {
        BodyData data = bodyPool.acquire();
        if (data == null) {
            data = new BodyData();
        }
        BodyData.JointPoints jointPoints1 = jointPoints;
        // Each point is changed in place, so afterwards the given JointPoints holds screen
        // coordinates, not normalized-scaled ones.
        mapPoint(jointPoints1.footPoint);
        mapPoint(jointPoints1.leftHipPoint);
        // parseAnimatedJoint stores one PointF as both centerPoint and footPoint, so this identity
        // check keeps that point from being scaled twice.
        if (jointPoints1.centerPoint != jointPoints1.footPoint) {
            mapPoint(jointPoints1.centerPoint);
        }
        mapPoint(jointPoints1.neckPoint);
        mapPoint(jointPoints1.leftWristPoint);
        mapPoint(jointPoints1.leftKneePoint);
        mapPoint(jointPoints1.leftElbowPoint);
        mapPoint(jointPoints1.leftAnklePoint);
        mapPoint(jointPoints1.rightHipPoint);
        mapPoint(jointPoints1.leftShoulderPoint);
        mapPoint(jointPoints1.headPoint);
        mapPoint(jointPoints1.rightWristPoint);
        mapPoint(jointPoints1.rightKneePoint);
        mapPoint(jointPoints1.rightElbowPoint);
        mapPoint(jointPoints1.rightAnklePoint);
        mapPoint(jointPoints1.rightShoulderPoint);

        // The body centre is the leftHipPoint object itself, so it moves whenever that point
        // moves.
        data.centerPoint = jointPoints1.leftHipPoint;
        // Each segment spans exactly the two points passed to it, whatever its field name says;
        // this first call, on a new BodyData, creates all 14 segments from footPoint and
        // centerPoint before the calls below reassign them.
        setBodyUnit(data, data.headJoint, jointPoints1.footPoint, jointPoints1.centerPoint);
        setBodyUnit(data, data.rightWristJoint, jointPoints1.leftHipPoint, jointPoints1.rightHipPoint);
        setBodyUnit(data, data.rightShoulderJoint, jointPoints1.rightHipPoint, jointPoints1.leftWristPoint);
        setBodyUnit(data, data.rightHipJoint, jointPoints1.leftWristPoint, jointPoints1.leftAnklePoint);
        setBodyUnit(data, data.leftWristJoint, jointPoints1.leftHipPoint, jointPoints1.rightShoulderPoint);
        setBodyUnit(data, data.leftShoulderJoint, jointPoints1.rightShoulderPoint, jointPoints1.rightWristPoint);
        setBodyUnit(data, data.leftHipJoint, jointPoints1.rightWristPoint, jointPoints1.rightAnklePoint);
        setBodyUnit(data, data.neckJoint, jointPoints1.leftHipPoint, jointPoints1.leftShoulderPoint);
        setBodyUnit(data, data.rightElbowJoint, jointPoints1.leftShoulderPoint, jointPoints1.leftKneePoint);
        setBodyUnit(data, data.rightKneeJoint, jointPoints1.leftKneePoint, jointPoints1.leftElbowPoint);
        setBodyUnit(data, data.leftKneeJoint, jointPoints1.leftElbowPoint, jointPoints1.neckPoint);
        setBodyUnit(data, data.leftElbowJoint, jointPoints1.leftShoulderPoint, jointPoints1.rightKneePoint);
        setBodyUnit(data, data.rightAnkleJoint, jointPoints1.rightKneePoint, jointPoints1.rightElbowPoint);
        setBodyUnit(data, data.leftAnkleJoint, jointPoints1.rightElbowPoint, jointPoints1.headPoint);
        // Kept so that releaseObj can return this JointPoints to bodyPartsPool together with the
        // BodyData.
        data.jointPoints = jointPoints;

        if (sendPoint && !justGetJoint) {
            // Cleared first so the string holds only this body's 15 points, i.e. 30 characters.
            encodeBuilder.delete(0, encodeBuilder.length());
            // Works on a copy so that the rescaling below does not move the points that get drawn.
            BodyData.JointPoints jointPoints2 = new BodyData.JointPoints();
            BodyPartsUtils.copyBodyParts(jointPoints1, jointPoints2);
            BodyPartsUtils.zoomBodyParts(jointPoints2, areaWidth, areaHeight, new PointF(0, 0));
            float left = BodyPartsUtils.getMinXFromBodyParts(jointPoints2);
            float right = BodyPartsUtils.getMaxXFromBodyParts(jointPoints2);
            float top = BodyPartsUtils.getMinYFromBodyParts(jointPoints2);
            float bottom = BodyPartsUtils.getMaxYFromBodyParts(jointPoints2);
            PointF centerPoint = new PointF((left + right) / 2, (top + bottom) / 2);
            float d = (float) calDistance(jointPoints2.leftHipPoint, jointPoints2.leftShoulderPoint);
            // The scale is the hip to shoulder length divided by 0.045, so a length of 0.09 on the
            // copy gives a factor of 2, applied around the centre of its bounding box.
            float scaleValue = d / 0.045f;
            BodyPartsUtils.zoomBodyParts(jointPoints2, scaleValue, scaleValue, centerPoint);
            encodeBodyParts(jointPoints2);
            data.encodedData = encodeBuilder.toString();
        }
        return data;
    }

    /**
     * 编码成2字节的Unicode字符流，一个点在宽为1在精确到千分位; 若点的坐标为负数，则该字符最高位置为1
     *
     * @param jointPoints 要编码的关节点
     */
    protected void encodeBodyParts(BodyData.JointPoints jointPoints) {
        // The order matches the index order in parseAnimatedJoint (head at 0 through centre at
        // 28), so decodeFloats output can go straight back into it.
        appendEncodedValue(jointPoints.headPoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.headPoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.neckPoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.neckPoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.rightElbowPoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.rightElbowPoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.leftElbowPoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.leftElbowPoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.rightKneePoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.rightKneePoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.leftKneePoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.leftKneePoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.rightAnklePoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.rightAnklePoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.leftAnklePoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.leftAnklePoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.rightWristPoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.rightWristPoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.leftWristPoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.leftWristPoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.rightShoulderPoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.rightShoulderPoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.rightHipPoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.rightHipPoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.leftShoulderPoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.leftShoulderPoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.leftHipPoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.leftHipPoint.y, areaHeight, encodeBuilder);

        appendEncodedValue(jointPoints.centerPoint.x, areaWidth, encodeBuilder);
        appendEncodedValue(jointPoints.centerPoint.y, areaHeight, encodeBuilder);
    }

    /**
     * Each char becomes one float: the low 15 bits divided by 1000, negated when bit 15 is set;
     * for example char 0x8064 gives -(0x64) / 1000 = -0.1.
     */
    protected float[] decodeFloats(String str) {
        if (str == null || str.length() < 30) return null;
        char[] datas = str.toCharArray();
        float[] data = new float[datas.length];
        for (int i = 0; i < datas.length; i++) {
            int n = (int) datas[i];
            // Values of 32768 and above have the sign bit set.
            if (n >= 32768) {
                //最高位是1就是负数
                char v = (char) (n & 0x7FFF);
                n = -v;
            }
            data[i] = n / 1000f;
        }
        return data;
    }

    /**
     * Stores the magnitude times 1000 in one char and sets bit 15 for negative values, e.g. -0.25
     * becomes 250 | 0x8000; magnitudes must stay below 32.768 to read back correctly.
     */
    protected void appendEncodedValue(float x, int side, StringBuilder sb) {
        boolean negative = x < 0;
        if (negative) x = Math.abs(x);
        char out = (char) (MathUtils.roundFloat3(x) * 1000);
        if (negative) out = (char) ((1 << 15) | out);
        sb.append(out);
    }

    /**
     * Widens the box so left holds the smallest x and y seen so far and right the largest.
     */
    protected void updateBounds(PointF p, PointF left, PointF right) {
        left.x = p.x < left.x ? p.x : left.x;
        left.y = p.y < left.y ? p.y : left.y;
        right.x = p.x > right.x ? p.x : right.x;
        right.y = p.y > right.y ? p.y : right.y;
    }

    /**
     * Runs a single point through the current matrix and writes the result back into the same
     * PointF.
     */
    protected void mapPoint(PointF point) {
        float[] pts = new float[]{point.x, point.y};
        float[] dst = new float[2];
        matrix.mapPoints(dst, pts);
        point.x = dst[0];
        point.y = dst[1];
    }

    /**
     * Keeps the current p1 to p2 length, clamped to [minDistance, maxDistance], and moves p2 to
     * that distance from p1 at the given angle; 0° points down (+y) and 90° points to -x, so p1
     * (0,0), angle 0, length 50 gives p2 (0,50).
     */
    protected void computeEndPoint(PointF p1, PointF p2, int angle, float maxDistance, float minDistance) {
        double currentDistance = calDistance(p1, p2);
        if (currentDistance > maxDistance) {
            currentDistance = maxDistance;
        } else if (currentDistance < minDistance) {
            currentDistance = minDistance;
        }
        double radian = Math.toRadians(angle);
        float x = (float) (p1.x - Math.sin(radian) * currentDistance);
        float y = (float) (p1.y + Math.cos(radian) * currentDistance);
        p2.x = MathUtils.roundFloat(x);
        p2.y = MathUtils.roundFloat(y);
    }

    /**
     * 解析关节数据
     *
     * @param jointData 关节坐标数据
     * @return data
     */
    public BodyData parseAnimatedJoint(float[] jointData, boolean centerMove,boolean justGetJoint) {
        // Needs at least 30 values (15 pairs) so that every point, including centre and foot at
        // index 28, gets set; a recycled JointPoints would otherwise keep points from an earlier
        // body.
        BodyData.JointPoints jointPoints = bodyPartsPool.acquire();
        if (jointPoints == null) {
            jointPoints = new BodyData.JointPoints();
        }
        BodyData.JointPoints jointPoints1 = jointPoints;
        float offsetX = 0;
        // Index 30 is read as a horizontal fraction that is moved to the middle of the area, e.g.
        // width 1000 and value 0.3 give offsetX = 200.
        if (centerMove && jointData != null && jointData.length > 30) {
            offsetX = areaWidth * (float) (0.5 - jointData[30]);
        }

        PointF preP1 = new PointF(Float.MAX_VALUE, Float.MAX_VALUE);
        PointF preP2 = new PointF(Float.MIN_VALUE, Float.MIN_VALUE);
        for (int i = 0; i < jointData.length; i++) {
            // Only even indices start a pair; a trailing single value, and pairs from index 30 on,
            // match no case and are ignored.
            if (i % 2 == 0 && i + 1 < jointData.length) {
                PointF p = new PointF();
                // Normalized to pixels: x 0.5 with width 1000 and no offset becomes 500.
                p.x = jointData[i] * areaWidth + offsetX;
                p.y = jointData[i + 1] * areaHeight;
                switch (i) {
                    case 0:
                        jointPoints1.headPoint = p;
                        break;
                    case 2:
                        jointPoints1.neckPoint = p;
                        break;
                    case 4:
                        jointPoints1.rightElbowPoint = p;
                        break;
                    case 6:
                        jointPoints1.leftElbowPoint = p;
                        break;
                    case 8:
                        jointPoints1.rightKneePoint = p;
                        // Only the two knees, the right shoulder and the right hip feed the
                        // bounding box, whose centre becomes the zoom pivot.
                        updateBounds(p, preP1, preP2);
                        break;
                    case 10:
                        jointPoints1.leftKneePoint = p;
                        updateBounds(p, preP1, preP2);
                        break;
                    case 12:
                        jointPoints1.rightAnklePoint = p;
                        break;
                    case 14:
                        jointPoints1.leftAnklePoint = p;
                        break;
                    case 16:
                        jointPoints1.rightWristPoint = p;
                        break;
                    case 18:
                        jointPoints1.leftWristPoint = p;
                        break;
                    case 20:
                        jointPoints1.rightShoulderPoint = p;
                        updateBounds(p, preP1, preP2);
                        break;
                    case 22:
                        jointPoints1.rightHipPoint = p;
                        updateBounds(p, preP1, preP2);
                        break;
                    case 24:
                        jointPoints1.leftShoulderPoint = p;
                        break;
                    case 26:
                        jointPoints1.leftHipPoint = p;
                        break;
                    case 28:
                        jointPoints1.centerPoint = p;
                        jointPoints1.footPoint = p;
                        break;
                }
            }
        }

        // 按两点间距离计算缩放比例，以关节包围框中心为缩放中心
        double distance = calDistance(jointPoints1.leftHipPoint, jointPoints1.leftShoulderPoint);
        // A hip to shoulder distance of 100 px gives zoom = 4.73 × 0.2852 ≈ 1.349; if the two
        // points coincide the distance is 0 and the zoom becomes infinite.
        float zoom = (float) (473.0 / distance) * jointScale;
        // The matrix is kept between calls, so without this reset each postScale would add to the
        // previous one.
        matrix.reset();
        matrix.postScale(zoom, zoom, (preP1.x + preP2.x) / 2, (preP1.y + preP2.y) / 2);
        return createJoint(jointPoints1,justGetJoint);
    }


    public void release() {
        // Interrupts a running parse and drops the queued ones; draw calls made after this are
        // rejected and only logged.
        executor.shutdownNow();
    }

    /**
     * The caller must not use the object after this; if it is already in the pool, SimplePool
     * throws, the exception is swallowed, and its jointPoints are then not returned either.
     */
    public void releaseObj(BodyData obj) {
        try {
            if (obj != null) {
                bodyPool.release(obj);
                if (obj.jointPoints != null) {
                    bodyPartsPool.release(obj.jointPoints);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Read by createJoint on the worker thread, so a change affects parses that run after it.
     */
    public void setSendPoint(boolean sendPoint) {
        this.sendPoint = sendPoint;
    }
}
