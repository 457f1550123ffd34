/*
 * Draws a humanoid figure from per-frame BodyData on a square view, or a static background image
 * when no usable pose is available. drawBody may be called from any thread. It passes encoded
 * frame data to the encode listener, shifts the pose onto the bench line, stores it in a one-slot
 * array and invalidates. onDraw reads that slot, draws either the figure or the background, then
 * hands the body to encodeWorker and clears the slot. setArea must run before setBenchLine because
 * it sets areaScale, the background size and the shader. Encoded strings arriving through
 * drawBufferEncodeBody or drawSingleEncodeBody go to a worker that is created on first use.
 */
package com.sysato.widget.bodyiew.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;

import com.sysato.virgo.R;

import unnamed.GeometryUtil;

public class BodyView extends BaseBodyView {

    /**
     * Set to true each time drawBody stores a frame, and reset to false at the end of every onDraw
     * and on detach.
     */
    public boolean bodyDrawn;
    private Paint linePaint;
    /**
     * One-slot hand-off between drawBody and onDraw. A newer frame overwrites an undrawn one.
     */
    private final BodyData[] bodies = new BodyData[1];
    private int area;
    /**
     * Gates only postInvalidate in drawBody. Frames are still stored while it is false. skipDraw
     * and onDetachedFromWindow clear it.
     */
    private boolean drawEnabled = true;

    /**
     * These sizes are in 704-unit pose coordinates and are multiplied once by scaleFactor in init.
     * For example, headRadius 120 becomes 34.224 and benchOffset 51 becomes 14.5452.
     */
    private float headRadius = 120;
    private float shoulderRadius = 57;
    private float handRadius = 45;
    private float elbowRadius = 60;
    private float wristRadius = 60;
    private float benchOffset = 51;
    private float headDistance = 100;
    private Bitmap headIcon;
    private Bitmap titleIcon;
    /**
     * Stays 0 until setArea. setBenchLine refuses to run while it is 0, and startDraw would scale
     * the figure to nothing.
     */
    private float areaScale = 0;
    private final float scaleFactor = 0.2852f;
    private float bodyScale = 1;
    /**
     * Target y for the lowest of the left knee and ankle end points in movePoints. It is set by
     * layoutCenter or setBenchLine, in unscaled pose units.
     */
    private int benchLineY;
    private float headCenterX;
    private float headCenterY;
    private final Path headPath = new Path();
    /**
     * When true, startDraw also scales the canvas by the body's own scaleFactor around the view
     * centre.
     */
    private boolean needDistanceScale;
    /**
     * Frames with minX above this value are treated as off the drawing area; drawBody repeats the
     * same bound as a literal 704.
     */
    private final int referenceSize = 704;

    private final Path torsoPath = new Path();
    private final Path leftArmPath = new Path();
    private final Path rightArmPath = new Path();
    private final Path leftLegPath = new Path();
    private final Path rightLegPath = new Path();

    private final Path shoulderPath = new Path();
    private final Path leftElbowPath = new Path();
    private final Path rightElbowPath = new Path();
    private final Path leftHipPath = new Path();
    private final Path rightHipPath = new Path();

    /**
     * Holds the BitmapShader built in setArea. Before that it has no shader and onDrawBody's
     * rectangle is empty anyway, because imageWidth and imageHeight are 0.
     */
    private final Paint shaderPaint = new Paint();

    private int imageWidth, imageHeight;

    /**
     * Scratch arrays reused on every draw to avoid allocation. Each tangent call overwrites
     * tangentPoints, so its entries must be read before the next call.
     */
    private final PointF[] sortedPoints = new PointF[4];
    private final PointF[] tangentPoints = new PointF[4];
    /**
     * The head outline is drawn only when both the colour and the stroke width are non-zero.
     */
    private int headCircleColor = 0;
    private float headCircleStrokeWidth = 0;
    private Paint headCirclePaint;
    /**
     * Collects encodedData strings separated by "00" until encodeCount reaches frameBufferSize.
     */
    private final StringBuilder encodeBuffer = new StringBuilder();
    private int encodeCount;

    public BodyView(Context context) {
        super(context);
        init();
    }

    public BodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Marks the start points of the left wrist, shoulder and hip joints with small white circles.
     * It then draws a red point at the last computed head centre and a line to it from the left
     * wrist start, so it depends on drawOri having set headCenterX/Y.
     */
    private void drawJoint(Canvas canvas, BodyData body) {
        linePaint.setColor(Color.WHITE);
        PointF wristJoint = body.leftWristJoint.start;
        canvas.drawCircle(wristJoint.x, wristJoint.y, 6, linePaint);
        PointF shoulderJoint = body.leftShoulderJoint.start;
        canvas.drawCircle(shoulderJoint.x, shoulderJoint.y, 6, linePaint);
        PointF hipJoint = body.leftHipJoint.start;
        canvas.drawCircle(hipJoint.x, hipJoint.y, 6, linePaint);

        // head center point
        linePaint.setColor(Color.RED);
        canvas.drawPoint(headCenterX, headCenterY, linePaint);
        canvas.drawLine(wristJoint.x, wristJoint.y, headCenterX, headCenterY, linePaint);
    }

    /**
     * Each constructor calls this exactly once. Running it again would multiply the radii by
     * scaleFactor a second time.
     */
    private void init() {
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        headRadius *= scaleFactor;
        shoulderRadius *= scaleFactor;
        handRadius *= scaleFactor;
        elbowRadius *= scaleFactor;
        wristRadius *= scaleFactor;
        benchOffset *= scaleFactor;
        headDistance *= scaleFactor;

        // A separate paint keeps the head outline's stroke style, independent of linePaint, which
        // drawOri switches to FILL.
        headCirclePaint = new Paint();
        headCirclePaint.setStyle(Paint.Style.STROKE);
        headCirclePaint.setStrokeWidth(4f);
        headCirclePaint.setAntiAlias(true);
        headCirclePaint.setColor(Color.WHITE);


    }


    /**
     * Moves the pose vertically so that whichever of the left knee end and left ankle end is lower
     * lands on benchLineY. Only the fields listed here are shifted. For example, with benchLineY
     * 541, knee end y 500 and ankle end y 520, offset = min(41, 21) = 21, so the ankle end moves
     * to 541.
     */
    private void movePoints(BodyData body) {
        if (body == null)
            return;
        int height = benchLineY;
        float offset = Math.min(height - body.leftKneeJoint.end.y, height - body.leftAnkleJoint.end.y);

        // head
        body.headJoint.start.y += offset;
        body.headJoint.end.y += offset;

        //neck
        body.neckJoint.end.y += offset;

        body.rightElbowJoint.end.y += offset;
        body.leftElbowJoint.end.y += offset;

        body.rightKneeJoint.end.y += offset;
        body.leftKneeJoint.end.y += offset;

        body.rightAnkleJoint.end.y += offset;
        body.leftAnkleJoint.end.y += offset;

        body.rightWristJoint.end.y += offset;
        body.leftWristJoint.end.y += offset;

        body.rightShoulderJoint.end.y += offset;
        body.rightHipJoint.end.y += offset;
        body.leftShoulderJoint.end.y += offset;
        body.leftHipJoint.end.y += offset;
        body.centerPoint.y += offset;

    }

    /**
     * Thin helper so the segment calls below can pass PointF pairs.
     */
    private void drawLine(Canvas canvas, PointF start, PointF end, Paint paint){
        canvas.drawLine(start.x,start.y,end.x,end.y,paint);
    }

    /**
     * Draws every joint segment as a plain red 4 px stroke, a line from each joint's start to its
     * end.
     */
    private void drawMatchMan(Canvas canvas, BodyData body){
        linePaint.setColor(Color.RED);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);

        drawLine(canvas,body.neckJoint.start,body.neckJoint.end,linePaint);

        // draw hands
        drawLine(canvas,body.rightWristJoint.start,body.rightWristJoint.end,linePaint);
        drawLine(canvas,body.leftWristJoint.start,body.leftWristJoint.end,linePaint);

        // draw body
        drawLine(canvas,body.rightShoulderJoint.start,body.rightShoulderJoint.end,linePaint);
        drawLine(canvas,body.leftShoulderJoint.start,body.leftShoulderJoint.end,linePaint);

        drawLine(canvas,body.rightHipJoint.start,body.rightHipJoint.end,linePaint);
        drawLine(canvas,body.leftHipJoint.start,body.leftHipJoint.end,linePaint);

        // draw arm
        drawLine(canvas,body.rightElbowJoint.start,body.rightElbowJoint.end,linePaint);
        drawLine(canvas,body.leftElbowJoint.start,body.leftElbowJoint.end,linePaint);

        // draw leg
        drawLine(canvas,body.rightKneeJoint.start,body.rightKneeJoint.end,linePaint);
        drawLine(canvas,body.rightAnkleJoint.start,body.rightAnkleJoint.end,linePaint);

        drawLine(canvas,body.leftKneeJoint.start,body.leftKneeJoint.end,linePaint);
        drawLine(canvas,body.leftAnkleJoint.start,body.leftAnkleJoint.end,linePaint);

    }


    /**
     * Winding chosen for the current torso and passed to every tangent call in that branch; it is
     * recomputed on each draw.
     */
    private Path.Direction direction;


    /**
     * 绘制人体
     */
    private void drawOri(BodyData body, Canvas canvas) {

        // Paths are reset before the null check, so a null body also leaves all shapes empty.
        // Everything here is filled with linePaint, whose colour comes from setColor.
        linePaint.setStyle(Paint.Style.FILL);
        headPath.reset();
        torsoPath.reset();
        leftArmPath.reset();
        rightArmPath.reset();
        leftLegPath.reset();
        rightLegPath.reset();
        shoulderPath.reset();
        leftElbowPath.reset();
        rightElbowPath.reset();
        leftHipPath.reset();
        rightHipPath.reset();

        if (body == null) {
            return;
        }
        // Reports through the base listener that a live figure, not the still image, is being
        // drawn.
        drawStill = false;
        if (bodyStateListener != null) {
            bodyStateListener.onBodyStateChange(drawStill);
        }
        // The local names do not match the joint fields they read. For example, leftAnkle is
        // rightAnkleJoint.start and neck is leftWristJoint.start. The names below are used as they
        // stand.
        PointF leftWrist = body.leftWristJoint.end;
        PointF rightWrist = body.rightWristJoint.end;
        PointF leftAnkle = body.rightAnkleJoint.start;
        PointF rightAnkle = body.rightKneeJoint.start;

        // head
        PointF neck = body.leftWristJoint.start;
        // The head centre sits headRadius + headDistance (34.224 + 28.52 = 62.744) from neck, with
        // the angle measured from straight up. At angle 0 with neck (100,200) the centre is
        // (100,137.256); at 90 it is 62.744 to the right of neck.
        double r2d = Math.toRadians(body.neckJoint.angle);
        headCenterX = (float) (neck.x + (headRadius + headDistance) * Math.sin(r2d));
        headCenterY = (float) (neck.y - (headRadius + headDistance) * Math.cos(r2d));
        headPath.addCircle(headCenterX, headCenterY, headRadius, Path.Direction.CCW);

        Bitmap temp = headIcon;
        Bitmap mTitleIcon = titleIcon;
        // The head icon, already cropped round by setHeadIcon, is stretched into the head's
        // bounding square; without an icon a filled circle is drawn instead.
        if (temp != null) {
            canvas.drawBitmap(temp, null, new RectF(headCenterX - headRadius,
                    headCenterY - headRadius,
                    headCenterX + headRadius,
                    headCenterY + headRadius
            ), linePaint);
        } else {
            canvas.drawCircle(headCenterX, headCenterY, headRadius, linePaint);
        }
        if (headCircleColor != 0 && headCircleStrokeWidth != 0) {
            canvas.drawPath(headPath, headCirclePaint);
        }
        if (mTitleIcon != null) {
            float offset = 0;
            // The title box is 2·headRadius tall and sits directly above the head. titleDistance
            // shifts it only while within ±2·headRadius. The default -1 moves it 1 unit up, and
            // setTitleDistance(10) stores -10, moving it 10 up.
            if (titleDistance >= -2 * headRadius && titleDistance <= 2 * headRadius) {
                offset = titleDistance;
            }
            // The box spans from three radii above the centre to the top of the head, so offset 0
            // places it flush on the head circle.
            canvas.drawBitmap(mTitleIcon, null, new RectF(headCenterX - headRadius,
                    headCenterY - 3 * headRadius + offset,
                    headCenterX + headRadius,
                    headCenterY - headRadius + offset
            ), linePaint);
        }

        //leftElbow
        PointF leftElbow = body.rightAnkleJoint.end;
        // Each limb piece is two half-circle arcs (sweep -180°) at the segment's ends, starting at
        // the joint angle and the angle + 180. With forceMoveTo false, arcTo joins them with a
        // line, and close adds the other side, giving a capsule that tapers when the radii differ.
        leftElbowPath.arcTo(leftAnkle.x - elbowRadius, leftAnkle.y - elbowRadius, leftAnkle.x + elbowRadius, leftAnkle.y + elbowRadius, body.rightAnkleJoint.angle, -180, false);
        leftElbowPath.arcTo(leftElbow.x - wristRadius, leftElbow.y - wristRadius, leftElbow.x + wristRadius, leftElbow.y + wristRadius, body.rightAnkleJoint.angle + 180, -180, false);
        leftElbowPath.close();
        canvas.drawPath(leftElbowPath, linePaint);

        // rightElbow
        PointF rightElbow = body.leftAnkleJoint.end;
        // This piece starts at the end circle of the previous one (leftElbow, wristRadius) so the
        // two pieces meet.
        rightElbowPath.arcTo(leftElbow.x - wristRadius, leftElbow.y - wristRadius, leftElbow.x + wristRadius, leftElbow.y + wristRadius, body.leftAnkleJoint.angle, -180, false);
        rightElbowPath.arcTo(rightElbow.x - benchOffset, rightElbow.y - benchOffset, rightElbow.x + benchOffset, rightElbow.y + benchOffset, body.leftAnkleJoint.angle + 180, -180, false);
        rightElbowPath.close();
        canvas.drawPath(rightElbowPath, linePaint);

        // leftHip
        PointF leftHip = body.rightKneeJoint.end;
        leftHipPath.arcTo(rightAnkle.x - elbowRadius, rightAnkle.y - elbowRadius, rightAnkle.x + elbowRadius, rightAnkle.y + elbowRadius, body.rightKneeJoint.angle, -180, false);
        leftHipPath.arcTo(leftHip.x - wristRadius, leftHip.y - wristRadius, leftHip.x + wristRadius, leftHip.y + wristRadius, body.rightKneeJoint.angle + 180, -180, false);
        leftHipPath.close();
        canvas.drawPath(leftHipPath, linePaint);

        // rightHip
        PointF rightHip = body.leftKneeJoint.end;
        rightHipPath.arcTo(leftHip.x - wristRadius, leftHip.y - wristRadius, leftHip.x + wristRadius, leftHip.y + wristRadius, body.leftKneeJoint.angle, -180, false);
        rightHipPath.arcTo(rightHip.x - benchOffset, rightHip.y - benchOffset, rightHip.x + benchOffset, rightHip.y + benchOffset, body.leftKneeJoint.angle + 180, -180, false);
        rightHipPath.close();
        canvas.drawPath(rightHipPath, linePaint);

        // add body
        // jdugle the direction
        if (leftWrist.x < rightWrist.x && leftAnkle.x < rightAnkle.x){
            // The torso joins four circles, wrists with shoulderRadius and ankles with
            // elbowRadius, in left-to-right order. This branch applies when both wrists and both
            // "ankles" are ordered left before right: for example, leftWrist.x 80 < rightWrist.x
            // 140 and leftAnkle.x 90 < rightAnkle.x 130.
            sortedPoints[0] = leftWrist;
            sortedPoints[1] = leftAnkle;
            sortedPoints[2] = rightAnkle;
            sortedPoints[3] = rightWrist;
            // The winding of the ordered quadrilateral decides which side each tangent call works
            // on, so every edge stays outside the same circles.
            direction = GeometryUtil.isClockwise(sortedPoints) ? Path.Direction.CW : Path.Direction.CCW;

            // For each consecutive pair of circles, entries 0 and 2 of tangentPoints are joined.
            // The four calls chain around the loop back to the first circle, and close seals the
            // outline.
            GeometryUtil.getCircleTangentPointOut(tangentPoints,leftWrist,shoulderRadius,leftAnkle,elbowRadius,direction);

            torsoPath.moveTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,leftAnkle,elbowRadius,rightAnkle,elbowRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,rightAnkle,elbowRadius,rightWrist,shoulderRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,rightWrist,shoulderRadius,leftWrist,shoulderRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

        }else if (leftWrist.x > rightWrist.x && leftAnkle.x > rightAnkle.x){
            // Mirror case: both pairs are ordered right before left, so the loop starts from
            // rightWrist.
            sortedPoints[0] = rightWrist;
            sortedPoints[1] = rightAnkle;
            sortedPoints[2] = leftAnkle;
            sortedPoints[3] = leftWrist;
            direction = GeometryUtil.isClockwise(sortedPoints) ? Path.Direction.CW : Path.Direction.CCW;

            GeometryUtil.getCircleTangentPointOut(tangentPoints,rightWrist,shoulderRadius,rightAnkle,elbowRadius,direction);

            torsoPath.moveTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,rightAnkle,elbowRadius,leftAnkle,elbowRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,leftAnkle,elbowRadius,leftWrist,shoulderRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,leftWrist,shoulderRadius,rightWrist,shoulderRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

        }else if (leftWrist.x < rightWrist.x && leftAnkle.x > rightAnkle.x){
            // The wrists are ordered left-right but the "ankles" are crossed, so rightAnkle is
            // visited before leftAnkle.
            sortedPoints[0] = leftWrist;
            sortedPoints[1] = rightAnkle;
            sortedPoints[2] = leftAnkle;
            sortedPoints[3] = rightWrist;
            direction = GeometryUtil.isClockwise(sortedPoints) ? Path.Direction.CW : Path.Direction.CCW;

            GeometryUtil.getCircleTangentPointOut(tangentPoints,leftWrist,shoulderRadius,rightAnkle,elbowRadius,direction);

            torsoPath.moveTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,rightAnkle,elbowRadius,leftAnkle,elbowRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,leftAnkle,elbowRadius,rightWrist,shoulderRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,rightWrist,shoulderRadius,leftWrist,shoulderRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

        }else {
            // Remaining case, including any equal x values: rightWrist first, then leftAnkle,
            // rightAnkle and leftWrist.
            sortedPoints[0] = rightWrist;
            sortedPoints[1] = leftAnkle;
            sortedPoints[2] = rightAnkle;
            sortedPoints[3] = leftWrist;
            direction = GeometryUtil.isClockwise(sortedPoints) ? Path.Direction.CW : Path.Direction.CCW;

            GeometryUtil.getCircleTangentPointOut(tangentPoints,rightWrist,shoulderRadius,leftAnkle,elbowRadius,direction);

            torsoPath.moveTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,leftAnkle,elbowRadius,rightAnkle,elbowRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,rightAnkle,elbowRadius,leftWrist,shoulderRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

            GeometryUtil.getCircleTangentPointOut(tangentPoints,leftWrist,shoulderRadius,rightWrist,shoulderRadius,direction);
            torsoPath.lineTo(tangentPoints[0].x,tangentPoints[0].y);
            torsoPath.lineTo(tangentPoints[2].x,tangentPoints[2].y);

        }

        // The torso is filled before the arms and legs, so they paint over its edges. With a
        // translucent colour the overlaps show darker.
        torsoPath.close();
        canvas.drawPath(torsoPath, linePaint);

        //leftShoulder
        PointF leftShoulder = body.leftShoulderJoint.end;
        // The left arm runs from the torso's left wrist circle to leftShoulderJoint.end, with
        // shoulderRadius at both ends.
        leftArmPath.arcTo(leftWrist.x - shoulderRadius, leftWrist.y - shoulderRadius, leftWrist.x + shoulderRadius, leftWrist.y + shoulderRadius, body.leftShoulderJoint.angle, -180, false);
        leftArmPath.arcTo(leftShoulder.x - shoulderRadius, leftShoulder.y - shoulderRadius, leftShoulder.x + shoulderRadius, leftShoulder.y + shoulderRadius, body.leftShoulderJoint.angle + 180, -180, false);
        leftArmPath.close();
        canvas.drawPath(leftArmPath, linePaint);

        //leftHip
        PointF leftWaist = body.leftHipJoint.end;
        // Continues from that shoulder point, narrowing to handRadius at leftHipJoint.end.
        leftLegPath.arcTo(leftShoulder.x - shoulderRadius, leftShoulder.y - shoulderRadius, leftShoulder.x + shoulderRadius, leftShoulder.y + shoulderRadius, body.leftHipJoint.angle, -180, false);
        leftLegPath.arcTo(leftWaist.x - handRadius, leftWaist.y - handRadius, leftWaist.x + handRadius, leftWaist.y + handRadius, body.leftHipJoint.angle + 180, -180, false);
        leftLegPath.close();
        canvas.drawPath(leftLegPath, linePaint);

        //rightShoulder
        PointF rightShoulder = body.rightShoulderJoint.end;
        rightArmPath.arcTo(rightWrist.x - shoulderRadius, rightWrist.y - shoulderRadius, rightWrist.x + shoulderRadius, rightWrist.y + shoulderRadius, body.rightShoulderJoint.angle, -180, false);
        rightArmPath.arcTo(rightShoulder.x - shoulderRadius, rightShoulder.y - shoulderRadius, rightShoulder.x + shoulderRadius, rightShoulder.y + shoulderRadius, body.rightShoulderJoint.angle + 180, -180, false);
        rightArmPath.close();
        canvas.drawPath(rightArmPath, linePaint);

        //rightHip
        PointF rightWaist = body.rightHipJoint.end;
        rightLegPath.arcTo(rightShoulder.x - shoulderRadius, rightShoulder.y - shoulderRadius, rightShoulder.x + shoulderRadius, rightShoulder.y + shoulderRadius, body.rightHipJoint.angle, -180, false);
        rightLegPath.arcTo(rightWaist.x - handRadius, rightWaist.y - handRadius, rightWaist.x + handRadius, rightWaist.y + handRadius, body.rightHipJoint.angle + 180, -180, false);
        rightLegPath.close();
        canvas.drawPath(rightLegPath, linePaint);

    }

    /**
     * 绘制背景图
     *
     * @param canvas
     */
    @Override
    protected void onDrawBody(Canvas canvas) {
        super.onDrawBody(canvas);
        // Centres the scaled image in the view. For example, a width of 1080 with imageWidth 400
        // and bodyScale 1.988 gives left = (int)((1080 - 795.2) / 2) = 142.
        int left = (int) ((getWidth() - imageWidth * bodyScale) / 2);
        int top = (int) ((getHeight() - imageHeight * bodyScale) / 2);
        // Shader coordinates follow the canvas, so translating before drawing the rectangle keeps
        // the scaled bitmap aligned with it. CLAMP repeats edge pixels past the image.
        canvas.save();
        canvas.translate(left, top);
        canvas.drawRect(0, 0, imageWidth * bodyScale,imageHeight*bodyScale, shaderPaint);
        canvas.restore();
    }

    /**
     * Called only when encodeWorker is still null, so one processor per view is created and
     * reused.
     */
    protected BodyParser createBodyRenderer() {
        return new EncodeBodyProcessor(this, getContext());
    }


    @Override
    public void layoutCenter() {
        // Default bench line, overridden by setBenchLine. With the scaled sizes, sideH = 68.448 +
        // 326.554 + 14.5452 = 409.5472.
        float sideH = 2f * headRadius + 326.554f + benchOffset;
        // The cast applies to sideH before dividing: 409 / 2 = 204.5, plus 352 gives 556.5.
        // Subtracting benchOffset and truncating leaves benchLineY = 541.
        float sideY = ((int) sideH / 2f) + 352;
        int featureValue = (int) (sideY - benchOffset);
        benchLineY = featureValue;
    }

    private void startDraw(Canvas canvas) {
        // Does nothing when detached or when no frame is waiting, so onDraw then draws neither the
        // figure nor the background.
        if (!isAttachedToWindow()) {
            return;
        }
        BodyData body = bodies[0];
        if (body == null)
            return;
        // A pose entirely beyond 704 on the right, or ending before 20 on the left, is replaced by
        // the background image.
        if (body.minX > referenceSize) {
            onDrawBody(canvas);
            return;
        }
        if (body.maxX < 20) {
            onDrawBody(canvas);
            return;
        }
        // 距离缩放系数
        if (needDistanceScale) {
            // This scale is applied outside the save/restore pair below, so it stays on the canvas
            // after restore.
            float distanceScale = body.scaleFactor;
            canvas.scale(distanceScale, distanceScale, getWidth() / 2f, getHeight() / 2f);
        }
        canvas.save();
        // Maps 704-unit pose coordinates to pixels. With area 1080, areaScale is about 1.534, so x
        // = 704 lands at 1080.
        canvas.scale(areaScale, areaScale);

        drawOri(body, canvas);
        canvas.restore();

    }

    @Override
    public void drawBody(BodyData body, State state, boolean hasBody) {
        this.hasBody = hasBody;
        // Encoding uses the same on-screen bounds as startDraw, so off-area frames are neither
        // encoded nor drawn as a figure.
        if (bodyEncodeListener != null && body.minX <= 704 && body.maxX >= 20) {
            if (bufferEncodeEnabled) {
                // With frameBufferSize 3, frames 1 to 3 are appended, and frame 4 sends those
                // three and empties the buffer without being appended itself.
                if (encodeCount == frameBufferSize) {
                    bodyEncodeListener.onBufferBodyEncode(encodeBuffer.toString());
                    encodeBuffer.delete(0, encodeBuffer.length());
                    encodeCount = 0;
                } else {
                    encodeBuffer.append(body.encodedData).append("00");
                    encodeCount++;
                }
                encodeWorker.setSendPoint(true);
            }
            if (singleEncodeEnabled) {
                bodyEncodeListener.onSingleBodyEncode(body.encodedData);
                encodeWorker.setSendPoint(true);
            }
        }
        // The shift must happen before storing, because onDraw draws the stored points as they
        // are.
        movePoints(body);
        bodies[0] = body;
        // postInvalidate schedules onDraw on the UI thread, which lets this method be called from
        // a worker thread.
        if (drawEnabled) {
            postInvalidate();
        }
        bodyDrawn = true;
    }

    @Override
    public void drawBufferEncodeBody(String encode) {
        if (encode == null)
            return;
        // The exact string "0000" sets encodeStarted, so onDraw shows the background instead of a
        // figure. Any other string clears the flag and is decoded by the worker.
        if (encode.equals("0000")) {
            encodeStarted = true;
            postInvalidate();
        } else {
            encodeStarted = false;
            if (encodeWorker == null) {
                encodeWorker = createBodyRenderer();
            }
            encodeWorker.drawBufferEncode(encode);

        }
    }

    @Override
    public void drawSingleEncodeBody(String encode) {
        if (encode == null)
            return;
        // Same handling as the buffered variant, but a single frame is passed to drawSingleEncode.
        if (encode.equals("0000")) {
            encodeStarted = true;
            postInvalidate();
        } else {
            encodeStarted = false;
            if (encodeWorker == null) {
                encodeWorker = createBodyRenderer();
            }
            encodeWorker.drawSingleEncode(encode);
        }
    }

    public float getHeadRadius() {
        return headRadius;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Returns a frame that was never drawn to the worker before the slot is cleared.
        if (bodies[0] != null && encodeWorker != null) {
            encodeWorker.releaseObj(bodies[0]);
        }
        bodyDrawn = false;
        bodies[0] = null;
        // Nothing in this class sets drawEnabled back to true except the callback posted by
        // skipDraw.
        drawEnabled = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // environment false always shows the background. When it is true, encodeStarted decides
        // between the background and the live figure.
        if (!environment) {
            onDrawBody(canvas);
        } else {
            if (!encodeStarted) {
                startDraw(canvas);
            } else {
                onDrawBody(canvas);
            }
        }
        // Every drawn or skipped frame is handed back through releaseObj after one onDraw.
        BodyData body = bodies[0];
        if (body != null) {
            encodeWorker.releaseObj(body);
            // The slot is cleared only if drawBody has not stored a newer frame since it was read,
            // so that frame waits for the next draw.
            if (bodies[0] == body) {
                bodies[0] = null;
            }
        }
        bodyDrawn = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth reflects the last layout, so it is 0 on the first pass and this check only
        // fires once the view has a size.
        if (getWidth() != 0 && getWidth() != getHeight()){
            throw new IllegalArgumentException("OriBodyView width must equal height");
        }
    }

    @Override
    public void setArea(int area, int edge) {
        // The field receives the edge argument, while the area argument drives both scale factors
        // below.
        this.area = edge;

        areaScale = area / 704f;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // inScaled false keeps the resource at its pixel size, so imageWidth and imageHeight are
        // raw bitmap dimensions.
        Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.stillavatar, options);
        imageWidth = temp.getWidth();
        imageHeight = temp.getHeight();
        BitmapShader shader = new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // For example, area 1080 gives bodyScale ≈ 1.988. The shader matrix scales the bitmap by
        // this factor to match onDrawBody's rectangle.
        bodyScale = area * 0.0018408664f;
        matrix.setScale(bodyScale, bodyScale);
        shader.setLocalMatrix(matrix);
        shaderPaint.setShader(shader);
    }

    @Override
    public void setBenchLine(int y) {
        if (areaScale == 0) {
            throw new IllegalArgumentException("please set area first");
        }
        // Converts a pixel y into pose units. With area 1080 (areaScale ≈ 1.534) and y = 800,
        // benchLineY = (800 - 14.5452) / 1.534, about 512.
        benchLineY = (int) ((y - benchOffset) / areaScale);
    }

    public void setColor(int colorRgba) {
        linePaint.setColor(colorRgba);
    }

    public void setHeadCircleStyle(int color, float width) {
        Log.i(tag, "setHeadCircleStyle, color: " + Integer.toHexString(color) + ", strokeWidth: " + width);
        headCircleStrokeWidth = width;
        headCircleColor = color;
        headCirclePaint.setStrokeWidth(headCircleStrokeWidth);
        headCirclePaint.setColor(headCircleColor);
    }

    public void setHeadIcon(Bitmap headIcon) {
        // A null icon makes drawOri fall back to a filled circle.
        if (headIcon == null) {
            this.headIcon = null;
        } else {
            this.headIcon = toRoundBitmap(headIcon);
        }
    }

    public void setNeedDistanceScale(boolean needDistanceScale) {
        this.needDistanceScale = needDistanceScale;
    }

    private float titleDistance = -1;

    public boolean setTitleDistance(float distance) {
        // Limits are ±2·headRadius, about ±68.45 units. Out-of-range values return false and leave
        // the previous setting.
        if (distance < -2 * headRadius || distance > 2 * headRadius) {
            return false;
        }
        // Stored negated, so a positive distance moves the title box up, since y grows downward.
        titleDistance = -distance;
        return true;
    }

    public void setTitleIcon(Bitmap bitmap) {
        titleIcon = bitmap;
    }

    public void skipDraw() {
        // Only invalidation is paused; frames keep being stored. Each call posts its own
        // re-enable, so the earliest pending one turns drawing back on.
        drawEnabled = false;
        postDelayed(() -> drawEnabled = true, 500);
    }

    private Bitmap toRoundBitmap(Bitmap bitmap) {
        int dpi = bitmap.getDensity();
        int d = 200;
        // Every icon is resampled to 200×200 regardless of its aspect ratio, and the source
        // density is carried over.
        bitmap = Bitmap.createScaledBitmap(bitmap, d, d, true);
        Bitmap roundBitmap = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
        roundBitmap.setDensity(dpi);
        Canvas canvas = new Canvas(roundBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Draws an opaque disc that fills the square.
        canvas.drawCircle((float) d / 2, (float) d / 2, (float) d / 2, paint);
        paint.reset();
        // SRC_IN keeps bitmap pixels only where the disc is opaque, leaving the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return roundBitmap;
    }

}
